/*
 * Bundles a title, a separate voidTag and the list of displayed tags.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.Tag

data class PageTagMeta(
    val title: String,
    val voidTag: Tag,
    val displayTags: List<Tag>
)
