/*
 * Bundles the first category's request, its page of data, the paging cursor, the extension data
 * and any error, in generic form so the fetch callbacks can pass it along untyped.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

data class DefaultCategoryInfo<CATEGORY, DATA, FETCH_DATA_RESULT_EXTRA_DATA, ERROR_DATA>(
    // 请求参数
    val category: CATEGORY,

    // 列表结果
    val dataList: List<DATA>?,
    val nextCursor: Int,
    // 项目拓展数据
    val extraData: FETCH_DATA_RESULT_EXTRA_DATA,
    // 错误信息
    val errorInfo: ERROR_DATA,
    val hasMore: Boolean,
    val requestId: String
) {
    /**
     * Casts the concrete arguments to the generic parameters without a check, so a mismatch only
     * shows up where a field is read. It also fixes hasMore to false.
     */
    constructor(
        category: TemplateCategoryData?,
        dataList: List<DATA>?,
        nextCursor: Int,
        extraData: TemplateGroup?,
        errorInfo: TemplateErrorInfo?,
    ) : this(
        category as CATEGORY,
        dataList,
        nextCursor,
        extraData as FETCH_DATA_RESULT_EXTRA_DATA,
        errorInfo as ERROR_DATA,
        false,
        ""
    )
}
