/*
 * Bundles ready-made template data, monitor metrics to merge, and an optional network reuse key
 * for one prefetch.
 */
package app.ui

import com.zenlafen.tasm.TemplateData

/**
 * 预处理结果
 */
data class PrefetchResult(
    val templateData: TemplateData,
    val monitorData: Map<String, Any>,
    val reuseKey: String?,
) {
    override fun toString(): String =
        "PreparedData(templateData=$templateData, monitorData=$monitorData, reuseKey=$reuseKey)"
}
