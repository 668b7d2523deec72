/*
 * Receives a collection list result and builds the quick-favorite panel held in
 * FavoriteManager.quickFavoriteDialog. It picks QuickFavoritePanelDialog when bubbleStyle is 1 and
 * QuickFavoritePanel otherwise. It then feeds the items to the panel, clears
 * FavoriteManager.isLoading and posts a FavoriteBubbleShowEvent, all inside one trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS15S1210000_12
import kotlin.jvm.internal.AwS18S1210000_12

class QuickFavoriteDialogAction<T>(
    private val context: Context,
    private val location: IntArray,
    private val enterFrom: String,
    private val hasAwemeEnterAnimation: Boolean,
    private val aweme: Aweme
) : Consumer<T> {
    override fun accept(t: T) {
        TraceLogger.begin("QuickFavoriteManager@2914.showQuickFavoriteDialog\$1")

        // The emitted value must be a CollectionListResponse; anything else throws
        // ClassCastException before a dialog is built.
        val collectionList = t as CollectionListResponse
        FavoriteManager.quickFavoriteDialog = if ((GroupIdExperiment.bubbleStyle.value as Number).toInt() == 1) {
            QuickFavoritePanelDialog(
                context = context,
                location = location,
                openSelectPanel = AwS15S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 0),
                onCollectionsSelected = AwS18S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 0),
                openCreatePanel = AwS15S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 1),
                enterFrom = enterFrom,
                hasAwemeEnterAnimation = hasAwemeEnterAnimation
            )
        } else {
            QuickFavoritePanel(
                context = context,
                location = location,
                openSelectPanel = AwS15S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 2),
                onCollectionsSelected = AwS18S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 1),
                openCreatePanel = AwS15S1210000_12(context, aweme, enterFrom, hasAwemeEnterAnimation, 3),
                enterFrom = enterFrom
            )
        }

        // The new dialog overwrites any earlier one held in the shared FavoriteManager field
        // before the listener and items are attached.
        FavoriteManager.quickFavoriteDialog?.setOnDismissListener(QuickFavoriteDismissListener())
        FavoriteManager.quickFavoriteDialog?.onCollectionsLoaded(collectionList.items)
        FavoriteManager.quickFavoriteDialog?.onLoadingChanged(true)
        FavoriteManager.isLoading = false

        // bubbleStyle is read again here, so value 1 pairs QuickFavoritePanelDialog with
        // ver_bubble, and any other value pairs QuickFavoritePanel with hor_bubble.
        val uiVersion = if ((GroupIdExperiment.bubbleStyle.value as Number).toInt() == 1) "ver_bubble" else "hor_bubble"
        FavoriteBubbleShowEvent().apply {
            this.enterFrom = this@QuickFavoriteDialogAction.enterFrom
            groupId = aweme.aid
            bubbleType = uiVersion
            // Null items are reported as a count of 0.
            collectionCount = collectionList.items?.size ?: 0
            post()
        }

        TraceLogger.end("QuickFavoriteManager@2914.showQuickFavoriteDialog\$1")
    }
}
