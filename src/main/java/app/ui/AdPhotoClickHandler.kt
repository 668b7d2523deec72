/*
 * Click handler for ad photo cards that binds an ad preview and sends the click-through for its
 * stored feed item back to the assem.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.photo.SearchAdPhotoCardContentAssem
import kotlin.Unit

class AdPhotoClickHandler(
    private val assem: SearchAdPhotoCardContentAssem,
    private val feedItem: FeedItemWrapper
) : Function3<Aweme, String, View, Unit> {
    override fun invoke(aweme: Aweme, name: String, view: View) {
        bindAdPreview(
            aweme = aweme,
            name = name,
            view = view,
            callback = { _, _ ->
                assem.handleClickThrough(feedItem)
            }
        )
    }
}
