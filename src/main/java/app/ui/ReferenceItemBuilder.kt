/*
 * Turns source references into bridge items for a reference list, pairing each video source with
 * its matching feed item and each web source with its document. Sources of any other type, and
 * sources with no match or no document, add nothing, so the result can be shorter than the input.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceVideoItemBridge
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource

object ReferenceItemBuilder {
    fun buildReferenceItems(
        sourceFromItems: List<RefSource>?,
        awemes: List<Aweme?>?
    ): MutableList<ReferenceItemBridge> {
        val list = mutableListOf<ReferenceItemBridge>()
        // Numbers are 1-based and taken from the source position, so a dropped source leaves a
        // gap: types 1, 2, 2 where the video has no match yield items numbered 2 and 3.
        sourceFromItems?.forEachIndexed { index, item ->
            val index1 = index + 1
            when (item.type) {
                1 -> {
                    // The video's aid must equal the source's video id. The second constructor
                    // argument is 1 here and 0 for link entries. A missing digg count becomes 0
                    // and a missing cover URL list becomes empty.
                    awemes?.find { it?.aid == item.awemeId }?.let {
                        list.add(
                            ReferenceItemBridge(
                                index1, 1, null, ReferenceVideoItemBridge(
                                    item.awemeId ?: "",
                                    it.statistics?.diggCount ?: 0L,
                                    it.video?.cover?.urlList ?: emptyList(),
                                )
                            )
                        )
                    }
                }

                2 -> {
                    // A web source without a document is dropped; each null document field becomes
                    // an empty string.
                    item.webDoc?.let {
                        list.add(
                            ReferenceItemBridge(
                                index1, 0, ReferenceLinkItemBridge(
                                    it.webLink ?: "",
                                    it.webName ?: "",
                                    it.webTitle ?: "",
                                    it.webSummary ?: "",
                                    it.webIcon ?: "",
                                ), null
                            )
                        )
                    }
                }

                else -> null
            }
        }
        return list
    }

}
