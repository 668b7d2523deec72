/*
 * Collects the options for a draft query. The defaults are currentUser true, a full (not
 * count-only) query, DraftType.ALL, no subtype filter and checkCanShow false. toString labels the
 * output DraftsInfoQueryParams.
 */
package app.ui

data class DraftQueryParams(
    // 当前用户或者所有用户
    val currentUser: Boolean = true,
    // 仅查询数量
    val inJustQueryCount: Boolean = false,
    // 草稿查询范围
    val draftQueryType: DraftType = DraftType.ALL,
    // 草稿子类型查询参数
    val subTypeQueryParam: DraftFilter? = null,
    // 是否过滤不合要求的草稿
    val checkCanShow: Boolean = false
) {
    /**
     * Builds a count-only query: unlike the primary defaults it sets inJustQueryCount to true, and
     * it keeps currentUser true and checkCanShow false.
     */
    constructor(draftQueryType: DraftType, draftSubTypeQueryParam: DraftFilter) : this(
        currentUser = true,
        inJustQueryCount = true,
        draftQueryType = draftQueryType,
        subTypeQueryParam = draftSubTypeQueryParam,
        checkCanShow = false
    )

    override fun toString(): String {
        return StringBuilder().also {
            it.append("DraftsInfoQueryParams(currentUser=")
            it.append(currentUser)
            it.append(", inJustQueryCount=")
            it.append(inJustQueryCount)
            it.append(", draftQueryType=")
            it.append(draftQueryType)
            it.append(", subTypeQueryParam=")
            it.append(subTypeQueryParam)
            it.append(", checkCanShow=")
            it.append(checkCanShow)
            it.append(')')
        }.toString()
    }
}
