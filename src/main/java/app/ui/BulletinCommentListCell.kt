/*
 * Shows a bulletin item's comment previews in a layout inflated from a ViewStub, and keeps them in
 * step with the highlight style and with comment updates. bindItem picks the comments to show,
 * stores them in boundItems, shows the root and posts a CommentItemsRunnable 50ms later, or hides
 * the root and clears boundItems when there is nothing to show. onBackgroundLoaded sets styleModel
 * from the highlight state and pushes the same boundItems into the deferred comment list's state
 * with the new style. onItemsUpdated turns a changed comment list into a copied item and hands it
 * to listStore. styleModel and boundItems are the state shared between these callbacks.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import app.runnables.CommentItemsRunnable
import app.ui.click2.CommentTotalClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS555S0100000_28

class BulletinCommentListCell(
    stub: ViewStub,
    commentAbility: BulletinCommentAbility,
    listStore: BulletinListViewModel?,
    commonAbility: BulletinCommonAbility?,
    treeEntry: SearchTreeEntry
) : BulletinViewHolder3, BulletinCellListener {
    /**
     * Text style from the last onBackgroundLoaded; null when the background was not highlighted,
     * so bindItem can style comments with whatever was loaded most recently.
     */
    var styleModel: BulletinStyleTextModel? = null
    /**
     * The comments last bound, or null when the root is hidden; onBackgroundLoaded restyles and
     * re-submits only these.
     */
    var boundItems: List<DiffItem2>? = null
    val commentAbility: BulletinCommentAbility = commentAbility
    val listStore: BulletinListStore? = listStore
    val commonAbility: BulletinCommonAbility? = commonAbility
    val treeEntry: SearchTreeEntry = treeEntry
    val rootView: View
    val viewModelHolder: DeferredValue2

    init {
        stub.layoutResource = R.layout.a3m
        val view = stub.inflate()
        // The click listener covers the whole inflated layout, not single rows.
        ViewUtils5.bindListener(CommentTotalClickListener(this, 2), view)
        rootView = view
        viewModelHolder = LazyFactory.create(AwS555S0100000_28(this, 18))
    }

    override fun onRefresh() {}

    override fun bindItem(item: BulletinBaseItem?) {
        if (!EmojiBadgeState.isEmojiHidden()) {
            // Copied into a new list so filtering never touches the item's own list; a null item
            // or overview gives an empty list.
            var comments = item?.getCommentUIOverView()?.getComments()?.let { ArrayList(it) } ?: ArrayList()
            if (EmojiBadgeState.isEmojiMode()) {
                val filtered = comments.filterIsInstance<BulletinCommentContentItem>()
                // In emoji mode only content comments count, and at most the first two of them.
                val taken = ListUtils17.takeFirst(filtered, 2)
                val emojiItems = ArrayList(taken)
                // Clearing boundItems here keeps a later onBackgroundLoaded from re-submitting
                // comments that are no longer shown.
                if (emojiItems.isEmpty()) {
                    ViewVisibilityUtils.hide(rootView)
                    boundItems = null
                    return
                }
                emojiItems.forEach { it.textModel = styleModel }
                boundItems = emojiItems
                ViewVisibilityUtils.show(rootView)
                // The 50ms delayed post passes mode 0 here and mode 1 in the normal branch below.
                HandlerHook.viewPostDelay(rootView, CommentItemsRunnable(emojiItems, this, 0), 50L)
            } else {
                // Add-entries are dropped only when commonAbility exists and is not deleted; with
                // a null commonAbility they stay in the list.
                if (commonAbility != null && !commonAbility.isDeleted()) {
                    comments = ArrayList(comments.filter { it !is BulletinCommentAddItem })
                }
                if (comments.isEmpty()) {
                    ViewVisibilityUtils.hide(rootView)
                    boundItems = null
                    return
                }
                // Applies the current styleModel so comments bound after a highlighted background
                // keep its text style.
                comments.forEach { (it as BulletinDiffItem).updateTextModel(styleModel) }
                boundItems = comments
                ViewVisibilityUtils.show(rootView)
                HandlerHook.viewPostDelay(rootView, CommentItemsRunnable(comments, this, 1), 50L)
            }
        } else {
            // With emoji hidden, the section is hidden whatever the item holds.
            ViewVisibilityUtils.hide(rootView)
            boundItems = null
        }
    }

    override fun updatePadding(item: BulletinBaseItem?) {
        // Null items and other item types keep the current padding and R.id.cnv visibility.
        when (item) {
            is BulletinTextItem -> {
                // Text items get 12dp top padding only, with the R.id.cnv view shown.
                rootView.setPadding(0, DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)), 0, 0)
                ViewVisibilityUtils.show(rootView.findViewById(R.id.cnv))
            }
            is BulletinPhotoItem -> {
                rootView.setPadding(
                    DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                    DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                    DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                    DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12))
                )
                ViewVisibilityUtils.hide(rootView.findViewById(R.id.cnv))
            }
            is BulletinCardItem -> {
                // Cards whose type is 1 or 3 get no top padding and show R.id.cnv; every other
                // card gets 12dp on all sides and hides it, as photo items do.
                val cardTypes = ArrayUtils.toSet(arrayOf(1L, 3L))
                if (ListUtils17.containsValue(
                        cardTypes,
                        item.hybridCard?.getCardType()
                    )
                ) {
                    rootView.setPadding(
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(0)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12))
                    )
                    ViewVisibilityUtils.show(rootView.findViewById(R.id.cnv))
                } else {
                    rootView.setPadding(
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12)),
                        DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(12))
                    )
                    ViewVisibilityUtils.hide(rootView.findViewById(R.id.cnv))
                }
            }
        }
    }

    override fun onBackgroundLoaded(item: BulletinTextItem?, style: BackgroundConfig3?, isHighlight: Boolean) {
        // Both the item and the background config are required, or nothing changes.
        if (item == null || style == null) return
        // The colour comes from a theme context built for the highlight flag, so it differs
        // between highlighted and plain backgrounds.
        val color = ThemeAttrResolver2.resolveColorAttr(
            R.attr.zc,
            ThemeContextFactory.create(rootView.context, isHighlight)
        )
        if (isHighlight) {
            // A highlighted item without a text model leaves the previous styleModel in place.
            item.bulletinStyleStruct?.textModel?.let { styleModel = it }
        } else {
            styleModel = null
        }
        // If the attribute cannot be resolved, the background keeps its current colour.
        if (color != null) {
            rootView.findViewById<View>(R.id.cnv).setBackgroundColor(color)
        }
        // Entries that are not BulletinDiffItem are skipped, not cast.
        boundItems?.forEach { (it as? BulletinDiffItem)?.updateTextModel(styleModel) }
        // Re-submitting the same list with the new style makes the shown comments pick up the
        // changed text model.
        boundItems?.let {
            (viewModelHolder.value as BulletinCommentList).getState().setItems(it, null as Any?)
        }
    }

    override fun onItemsUpdated(item: BulletinBaseItem?, comments: List<DiffItem2>?, commentCount: Int) {
        // A null result from CommentMapper means there is nothing to apply.
        val commentUIOverview = CommentMapper.withUpdatedComments(
            item?.getCommentUIOverView(),
            comments,
            commentCount,
            item?.let { CommentMapper.buildItemKey(it) },
            item?.getId()?.toString(),
            styleModel
        ) ?: return
        // An equal overview means no change, so no replace is sent to the list.
        if (item?.getCommentUIOverView() == commentUIOverview) return
        // Only text, photo and card items can be copied with a new overview; any other type is
        // left alone.
        val updatedItem: BulletinBaseItem = when (item) {
            is BulletinTextItem -> item.copy(commentUIOverView = commentUIOverview)
            is BulletinPhotoItem -> item.copy(commentUIOverView = commentUIOverview)
            is BulletinCardItem -> item.copy(commentUIOverView = commentUIOverview)
            else -> return
        }
        listStore?.replaceItem(item, updatedItem, BulletinUpdateType.UPDATE)
    }

    override fun getContentView(): View {
        throw NullPointerException()
    }
}
