/*
 * Describes data handed to a Lynx page: a data map, notes on cached sources, real-time or cache
 * origin, and optional template data.
 */
package app.ui

import com.zenlafen.tasm.TemplateData

data class PrefetchConfig(
    val dataMap: Map<String, Any>,
    val dataInfo: Map<String, String>,
    val type: PrefetchEventType,
    val templateData: TemplateData? = null
) {
    override fun toString(): String = with(LynxViewRegistry) {
        "type:$type,dataMap:${dataMap.formatMap()}," +
                "templateData:${templateData?.let { "{present:true}" } ?: "null"}" +
                ",dataInfo: ${dataInfo.formatMap()}"
    }
}
