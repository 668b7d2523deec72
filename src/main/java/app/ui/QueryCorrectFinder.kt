package app.ui

import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryCorrectComponentInfo
import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryDesc

/**
 * 查询修正/纠错提取器
 */
object QueryCorrectFinder {
    /**
     * Chain stages: search result, header, query correct.
     */
    @JvmStatic
    fun findQueryCorrectInfo(data: SearchApiResult?): QueryCorrectComponentInfo? {
        // Every stage returns null when its value is absent. A missing header, query_correct_info
        // component or bizData gives null, not an exception.
        data ?: return null
        // 1. 遍历顶层 components，找到 type 为 "header" 的 ComponentInfo
        val headerListComponent = data.components?.find { it.type == "header" } ?: return null
        // 2. 从 header 内部的 components 中，找到 type 为 "query_correct_info" 的元素
        val queryCorrectComponent = headerListComponent.components?.find { 
            it.type == "query_correct_info" 
        } ?: return null
        // 3. 取其 bizData 中的 queryCorrectInfo 字段
        return queryCorrectComponent.bizData?.queryCorrectInfo
    }

    /**
     * 根据修正信息和目标类型提取描述项
     */
    @JvmStatic
    fun findQueryDesc(info: QueryCorrectComponentInfo?, type: String?): QueryDesc? {
        if (info == null) return null
        // Returns the first description whose type equals type. A null type matches entries whose
        // type is null.
        return info.queryDescList?.find { it.type == type }
    }
}
