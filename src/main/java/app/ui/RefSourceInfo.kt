/*
 * Holds flattened lookup maps of reference sources and quote blocks, keyed by id, so
 * collectRefIndexes can turn a quote block's refList into 1-based positions inside a caller's data
 * list.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.pov.model.QuoteBlock

data class RefSourceInfo(
    val flattenRefSourceMap: LinkedHashMap<String, RefSource>?,
    val flattenQuoteBlockMap: LinkedHashMap<String, QuoteBlock>?,
) {
    /**
     * Returns null when dataList is null, when either map is null or empty, when
     * optPovReferenceGet is off, or when the block has no refList. Otherwise it returns a list
     * that may be empty. Ref ids with no source are skipped, and so are sources that indexOf
     * cannot find in dataList. Example: refList [a, b] where a's source is at index 2 and b has no
     * source gives ["3"].
     */
    fun collectRefIndexes(sourceId: String, dataList: List<Any>?): List<String>? {
        if (dataList == null) {
            return null
        }
        val refSourceMap = flattenRefSourceMap
        if (refSourceMap?.isNotEmpty() == true) {
            val quoteBlockMap = flattenQuoteBlockMap
            if (quoteBlockMap?.isNotEmpty() == true) {
                if (!ProtectionConfigHolder.getProtectionConfig().optPovReferenceGet) {
                    return null
                }
                val refList = quoteBlockMap.getValueOrNull(sourceId)?.refList
                if (refList != null) {
                    val indexList = mutableListOf<String>()
                    for (refId in refList) {
                        val refSource = refSourceMap.getValueOrNull(refId)
                        if (refSource != null) {
                            val index = dataList.indexOf(refSource)
                            if (index >= 0 && index < dataList.size) {
                                // 1-based position of the referenced source
                                index.inc().toString().let(indexList::add)
                            }
                        }
                    }
                    return indexList
                }
            }
        }
        return null
    }
}
