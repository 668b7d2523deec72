/*
 * Handles a successful create-collection response from the choose-collection sheet. It logs a
 * creation event, marks the panel uids as preselected and tells the sheet's dialog view that the
 * new collection was chosen. Finally it sets the sheet's dismiss callback to SuccessSheetState.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse

class CreateCollectionCallback2<T>(
    val fragment: ChooseCollectionSheetFragment,
    val publicStatus: Int,
    val isNewTag: Boolean,
    val collectionName: String,
    val isAiName: Boolean,
    val itemIds: List<String>
) : Consumer2 {
    override fun accept(obj: Any?) {
        TraceLogger.begin("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateCollection\$createCollection\$1\$1")
        val createResponse = obj as CollectionManageResponse
        // The enter method comes from the fragment arguments; only "click_bubble_more" is
        // rewritten to "click_bubble_more_create", and a missing argument stays null.
        val enterMethod = fragment.arguments?.getString("enterMethod")?.let {
            if (it == "click_bubble_more") "click_bubble_more_create" else it
        }
        CreateNewCollectionEvent().apply {
            enterFrom = fragment.arguments?.getString("enterFrom")
            setIsBlank(0)
            setPublicStatus(publicStatus)
            enterType = "click_feed_favorite_panel"
            collectionId = createResponse.collectionId
            setCollectionType(publicStatus)
            // The boolean flag is logged as 1 or 0.
            isNewTag = if (this@CreateCollectionCallback2.isNewTag) 1 else 0
            this.enterMethod = enterMethod
            groupId = fragment.arguments?.getString("awemeId")
            collectionName = this@CreateCollectionCallback2.collectionName
            isAiName = this@CreateCollectionCallback2.isAiName
            buildAsync()
        }
        CollectionUidHelper.markExistPanelUidsAsPreSelected(itemIds)
        // The creating flag is set before the view hears of the choice. The chosen
        // CollectionDetail is built from the response id, the given name and publicStatus, and the
        // call is skipped when favoriteDialogView is null.
        fragment.creatingCollection = true
        fragment.favoriteDialogView?.onCollectionChosen(
            true,
            CollectionDetail(
                createResponse.collectionId,
                collectionName,
                null,
                CollectionDetail.Status(publicStatus),
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            itemIds,
            true
        )
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState)
        TraceLogger.end("ChooseCollectionSheetFragment@36b3.onClickViewHolderToCreateCollection\$createCollection\$1\$1")
    }
}
