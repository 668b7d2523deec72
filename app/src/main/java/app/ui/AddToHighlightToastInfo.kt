/*
 * Holds a highlight collection's title, cover URLs, id and optional container Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class AddToHighlightToastInfo(
    val collectionTitle: String,
    val coverUrlList: List<String>,
    val collectionId: String,
    val collectionContainerAweme: Aweme?
)
