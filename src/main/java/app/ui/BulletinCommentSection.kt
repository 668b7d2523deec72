/*
 * Builds or inflates a vertical block holding a divider and a row container, then fills that
 * container with comment rows taken from a bulletin item's comment overview. bindItem chooses the
 * rows to show. When the new list has the same item classes in the same order as the bound one, it
 * rebinds the existing row views. Otherwise it returns every row to BulletinViewPools and takes
 * fresh ones. commentList holds what is shown and boundComments holds what the rows were last
 * built from. onRefresh and onBackgroundLoaded reset that state so the next pass rebuilds, and
 * onItemsUpdated publishes changed comments as a replaced list item.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleTextModel
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.CommentTotalClickListener
import kotlin.jvm.internal.AwS555S0100000_28

/**
 * Manages the comment rows shown inside a bulletin card.
 * Row views are taken from and returned to BulletinViewPools.
 */
class BulletinCommentSection(
    stub: ViewStub,
    val commentAbility: BulletinCommentAbility?,
    val commonAbility: BulletinCommonAbility?,
    model: BulletinListViewModel?,
    val enabled: Boolean,
    val profileSubscribeTypeProvider: () -> Int
) : BulletinViewHolder3, BulletinCellListener {

    /**
     * The view model seen through BulletinListCallback. It is null when no model was passed, and
     * then onItemsUpdated computes an update but has nowhere to send it.
     */
    val listStore: BulletinListCallback? = model

    val rootView: android.view.View
    val dividerView: android.view.View
    val container: LinearLayout
    val dividerColorLight: DeferredValue2<Int?>
    val dividerColorDark: DeferredValue2<Int?>
    /**
     * Text style from a dark-mode background. It is copied onto each comment item before binding,
     * and it is null in light mode.
     */
    var textModel: BulletinStyleTextModel? = null
    /**
     * Items currently shown, after filtering. onBackgroundLoaded restyles and rebuilds from this
     * list.
     */
    var commentList: List<DiffItem2>? = null
    /**
     * List the rows were last built from. It is compared by identity and by class sequence to
     * choose between rebinding and rebuilding, and null always forces a rebuild.
     */
    var boundComments: List<BulletinDiffItem>? = null

    /**
     * Attached rows, one list per row class, in display order. rebindViews indexes into them in
     * the same order that addCommentViews filled them.
     */
    val commentViews = ArrayList<BulletinCommentView>()
    val replyViews = ArrayList<BulletinCountView>()
    val otherViews = ArrayList<BulletinCommentEntryView2>()

    override val view: android.view.View
        get() = throw NullPointerException()

    init {
        // With the stub still in a parent, the layout is built in code at the stub's position;
        // otherwise the stub inflates a layout resource. Both paths must provide the two ids
        // looked up below.
        val container_parent = stub.parent as? ViewGroup
        rootView = if (container_parent != null) {
            val index = container_parent.indexOfChild(stub)
            val params = stub.layoutParams
            // The stub is removed before the new layout is added at the same index with the stub's
            // params, so the layout takes the stub's place.
            stub.detachFrom(container_parent)
            val linearLayout = LinearLayout(stub.context).apply {
                id = R.id.cof
                applyLayoutParams(params)
                orientation = LinearLayout.VERTICAL
                clipChildren = false
                clipToPadding = false
                minimumWidth = roundToPx(numberToPixels(150))
            }
            // Divider: MATCH_PARENT width (-1), 1 unit high, 12 units of space below. Its color
            // comes from a theme attribute and falls back to 0 (transparent) when the attribute is
            // unresolved.
            View(stub.context).apply {
                id = R.id.cnv
                updateLayoutParams(
                    LinearLayout.LayoutParams(-1, roundToPx(numberToPixels(1))).apply {
                        bottomMargin = roundToPx(numberToPixels(12))
                    }
                )
                setBackgroundColor(getColorAttr(R.attr.zc, context) ?: 0)
                linearLayout.addView(this)
            }
            // Row container, WRAP_CONTENT (-2) in both directions.
            LinearLayout(stub.context).apply {
                id = R.id.co2
                applyLayoutParams(
                    LinearLayout.LayoutParams(-2, -2)
                )
                orientation = LinearLayout.VERTICAL
                clipChildren = false
                clipToPadding = false
                linearLayout.addView(this)
            }
            container_parent.addView(linearLayout, index)
            linearLayout
        } else {
            stub.layoutResource = R.layout.a3m
            stub.inflate()
        }
        runWhenAttached(CommentTotalClickListener(this, 3), rootView)
        dividerView = rootView.findViewById(R.id.cnv)
        container = rootView.findViewById(R.id.co2)
        // Divider colors are resolved lazily, on first read in onBackgroundLoaded.
        dividerColorLight = deferredOf(AwS555S0100000_28(this, 21))
        dividerColorDark = deferredOf(AwS555S0100000_28(this, 22))
    }

    /**
     * Rows go back to the pools and boundComments is cleared so the next bindItem rebuilds;
     * commentList is kept.
     */
    override fun onRefresh() {
        recycleViews()
        boundComments = null
    }

    override fun bindItem(item: BulletinBaseItem?) {
        // Every path that ends with nothing to show hides the root, recycles the rows and clears
        // both lists, so a later non-empty bind always rebuilds.
        if (EmojiBadgeState.isEmptyState()) {
            hide(rootView)
            recycleViews()
            commentList = null
            boundComments = null
            return
        }
        if (EmojiBadgeState.isCommentListEnabled()) {
            // Only BulletinCommentContentItem entries count here, and at most the first two are
            // kept. For example, [content, total, content, content] gives two content rows, and
            // total or add rows never appear on this path.
            val allComments = item?.getCommentUIOverView()?.comments?.let { ArrayList(it) } ?: ArrayList<Any>()
            val commentContentItems = ArrayList<BulletinCommentContentItem>().apply {
                for (next in allComments) {
                    if (next is BulletinCommentContentItem) {
                        add(next)
                    }
                }
            }
            val list = commentContentItems.take(2)
            if (list.isEmpty()) {
                hide(rootView)
                recycleViews()
                commentList = null
                boundComments = null
                return
            }
            // The current style is set on each item before binding so rows pick up the dark-mode
            // color.
            list.forEach { it.textModel = textModel }
            commentList = list
            show(rootView)
            if (list === boundComments) return
            // If boundComments had the same classes in the same order, rows are rebound in place;
            // otherwise all rows are rebuilt. For example, [content, content] followed by
            // [content, content] rebinds, while [content, content] followed by [content] rebuilds.
            if (areSameTypes(boundComments, list)) rebindViews(list) else {
                recycleViews()
                addCommentViews(list)
            }
            boundComments = list
            return
        }
        val comments = item?.getCommentUIOverView()?.comments
        if (comments.isNullOrEmpty()) {
            hide(rootView)
            recycleViews()
            commentList = null
            boundComments = null
            return
        }
        // On this path the whole overview list is used, and binding stops early when the same list
        // instance is already bound.
        if (comments === boundComments) return

        val commonAbility = commonAbility
        // Add-comment entries are dropped only when a common ability exists and isDeleted is
        // false; otherwise the list passes unchanged. For example, [content, total, add] becomes
        // [content, total].
        val filtered = if (commonAbility != null && !commonAbility.isDeleted) {
            val result = ArrayList<BulletinDiffItem>()
            for (next in comments) {
                if (next !is BulletinCommentAddItem) {
                    result.add(next)
                }
            }
            result
        } else comments

        // A list that held only add entries ends up empty after filtering and hides the section.
        if (filtered.isEmpty()) {
            hide(rootView)
            recycleViews()
            commentList = null
            boundComments = null
            return
        }
        filtered.forEach { element ->
            if (element is BulletinDiffItem) {
                element.setTextModel(textModel)
            }
        }

        commentList = filtered
        show(rootView)
        if (areSameTypes(boundComments, filtered)) rebindViews(filtered) else {
            recycleViews()
            addCommentViews(filtered)
        }
        // The unfiltered list is stored, so the identity check above matches when the same
        // instance arrives again.
        boundComments = comments
    }

    override fun applyPadding(item: BulletinBaseItem?) {
        // Text items get 12 units of top padding with zero sides and the divider shown. Photo
        // items get 12 on every side with no divider. Any class not handled here leaves padding
        // and divider as they were.
        if (item is BulletinTextItem) {
            rootView.setPadding(0, roundToPx(numberToPixels(12)), 0, 0)
            show(dividerView)
            return
        }
        if (item is BulletinPhotoItem) {
            rootView.setPadding(
                roundToPx(numberToPixels(12)),
                roundToPx(numberToPixels(12)),
                roundToPx(numberToPixels(12)),
                roundToPx(numberToPixels(12))
            )
            hide(dividerView)
        } else if (item is app.ui.BulletinHybridCardItem) {
            // Hybrid cards of type 1 or 3 drop the top padding and show the divider. Other card
            // types are padded like photo items.
            if (setOf(1L, 3L).contains(item.hybridCard?.cardType)) {
                rootView.setPadding(
                    roundToPx(numberToPixels(12)),
                    roundToPx(numberToPixels(0)),
                    roundToPx(numberToPixels(12)),
                    roundToPx(numberToPixels(12))
                )
                show(dividerView)
            } else {
                rootView.setPadding(
                    roundToPx(numberToPixels(12)),
                    roundToPx(numberToPixels(12)),
                    roundToPx(numberToPixels(12)),
                    roundToPx(numberToPixels(12))
                )
                hide(dividerView)
            }
        }
    }

    override fun onBackgroundLoaded(textItem: BulletinTextItem?, config: BackgroundConfig3?, isDarkMode: Boolean) {
        // The style is taken from the item only in dark mode and is cleared in light mode. It is
        // stored even while the root is GONE (8), so the next bindItem still uses it.
        if (textItem == null || config == null) return
        if (isDarkMode) {
            textItem.bulletinStyleStruct?.textModel?.let { textModel = it }
        } else {
            textModel = null
        }
        if (rootView.visibility == 8) return
        val color = if (isDarkMode) dividerColorDark.value else dividerColorLight.value
        color?.let { dividerView.setBackgroundColor(it) }

        // Every diff item gets the new style. The rows are then recycled and recreated, and
        // because recycling clears their caches, each row does a full bind with the new color.
        commentList?.mapNotNull { it as? BulletinDiffItem }?.forEach { diffItem ->
            diffItem.setTextModel(textModel)
        }

        commentList?.let { comments ->
            val diffItems = ArrayList<BulletinDiffItem>().apply {
                for (element in comments) {
                    if (element is BulletinDiffItem) {
                        add(element)
                    }
                }
            }
            if (!diffItems.isEmpty()) {
                boundComments = null
                recycleViews()
                addCommentViews(diffItems)
                boundComments = diffItems
            }
        }
    }

    override fun onItemsUpdated(item: BulletinBaseItem?, diffItems: List<DiffItem2>?, position: Int) {
        val existingOverview = item?.getCommentUIOverView()
        val creatorId = item?.let { app.ui.BulletinHelper.authorIdOf(it) }
        val cardId = item?.let { it.getId()?.toString() }
        // The helper returns null when there is nothing to apply. Equal overviews also stop here,
        // so no redundant replace reaches the store.
        val updatedOverview = app.ui.BulletinHelper.withUpdatedComments(
            existingOverview = existingOverview,
            diffItems = diffItems,
            position = position,
            creatorId = creatorId,
            cardId = cardId,
            textModel = textModel
        ) ?: return
        if (item?.getCommentUIOverView() == updatedOverview) return
        // Only text, photo and hybrid card items are copied; any other class is ignored. The
        // section is not rebound here; the store's replacement is what carries the change.
        val updatedItem = when (item) {
            is BulletinTextItem -> item.copy(commentUIOverView = updatedOverview)
            is BulletinPhotoItem -> item.copy(commentUIOverView = updatedOverview)
            is app.ui.BulletinHybridCardItem -> item.copy(commentUIOverView = updatedOverview)
            else -> return
        }
        listStore?.replaceItem(item, updatedItem, BulletinUpdateType.UPDATE)
    }

    /**
     * Each known item takes a pooled view of its class, or creates one, then gets its margin, is
     * appended and is bound. Callers recycle first because the view lists are overwritten without
     * returning old rows. Unknown classes are skipped but still advance the index i used for
     * margins.
     */
    fun addCommentViews(items: List<*>) {
        val ctx = container.context
        val newComments = ArrayList<BulletinCommentView>()
        val newReplies = ArrayList<BulletinCountView>()
        val newOthers = ArrayList<BulletinCommentEntryView2>()

        items.forEachIndexed { i, item ->
            when (item) {
                is BulletinCommentContentItem -> {
                    val commentView = BulletinViewPools.commentPool.pollFirst()
                        ?: BulletinCommentView(ctx).also { ViewCreationState.value }
                    setTopMargin(i, commentView)
                    container.addView(commentView)
                    commentView.bind(item, commentAbility, commonAbility, enabled, profileSubscribeTypeProvider())
                    newComments.add(commentView)
                }

                is BulletinCommentTotalItem -> {
                    val replyView = BulletinViewPools.countPool.pollFirst()
                        ?: BulletinCountView(ctx).also { ViewCreationState.value }
                    setTopMargin(i, replyView)
                    container.addView(replyView)
                    replyView.bind(item, commentAbility, enabled)
                    newReplies.add(replyView)
                }

                is BulletinCommentAddItem -> {
                    val entryView = BulletinViewPools.entryPool.pollFirst()
                        ?: BulletinCommentEntryView2(ctx).also { ViewCreationState.value }
                    setTopMargin(i, entryView)
                    container.addView(entryView)
                    entryView.bind(item, commentAbility, enabled)
                    newOthers.add(entryView)
                }
            }
        }

        commentViews.clear()
        commentViews.addAll(newComments)
        replyViews.clear()
        replyViews.addAll(newReplies)
        otherViews.clear()
        otherViews.addAll(newOthers)
    }

    /**
     * One counter per row class maps the nth item of a class to the nth view of that class. This
     * relies on areSameTypes having matched; a missing view is skipped by getOrNull.
     */
    fun rebindViews(items: List<*>) {
        var commentIdx = 0
        var replyIdx = 0
        var otherIdx = 0
        for (item in items) {
            when (item) {
                is BulletinCommentContentItem -> {
                    commentViews.getOrNull(commentIdx)
                        ?.bind(item, commentAbility, commonAbility, enabled, profileSubscribeTypeProvider())
                    commentIdx++
                }
                is BulletinCommentTotalItem -> {
                    replyViews.getOrNull(replyIdx)
                        ?.bind(item, commentAbility, enabled)
                    replyIdx++
                }
                is BulletinCommentAddItem -> {
                    otherViews.getOrNull(otherIdx)
                        ?.bind(item, commentAbility, enabled)
                    otherIdx++
                }
            }
        }
    }

    fun recycleViews() {
        // Rows are detached and their cached fields cleared, so the next bind on a reused row
        // cannot take BulletinCommentView's early return. They then go to the end of the shared
        // pools, while addCommentViews takes from the front.
        container.clearChildren()
        commentViews.forEach { view ->
            view.cachedName = null
            view.cachedText = null
            view.cachedUri = null
            view.cachedColor = null
            view.cachedType = null
            view.cachedCreator = null
            view.currentItem = null
            view.commentAbility = null
            view.commonAbility = null
            BulletinViewPools.commentPool.addLast(view)
        }
        replyViews.forEach { view ->
            view.lastIndex = -1
            view.cachedName = null
            view.lastStyle = null
            view.cachedIcon = null
            view.cachedCount = null
            BulletinViewPools.countPool.addLast(view)
        }
        otherViews.forEach { view ->
            view.cachedName = null
            view.lastStyle = null
            view.cachedIcon = null
            view.cachedType = null
            BulletinViewPools.entryPool.addLast(view)
        }
        commentViews.clear()
        replyViews.clear()
        otherViews.clear()
    }

    companion object {
        /**
         * Reuses existing LinearLayout params or creates WRAP_CONTENT ones. Every row except index
         * 0 gets 8 units above it.
         */
        fun setTopMargin(i: Int, view: View) {
            val params = view.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(-2, -2)
            params.topMargin = if (i > 0) roundToPx(numberToPixels(8)) else 0
            view.updateLayoutParams(params)
        }

        /**
         * True only when the old list is non-null, the sizes match and each position holds the
         * same runtime class, where two nulls count as a match. Contents are not compared.
         */
        fun areSameTypes(list: List<*>?, list2: List<*>): Boolean {
            if (list == null || list.size != list2.size) {
                return false
            }
            for (i in list2.indices) {
                val r1 = ListProtector.get(list, i)
                val r2 = ListProtector.get(list2, i)
                if ((if (r1 == null) null else r1::class) != (if (r2 == null) null else r2::class)) {
                    return false
                }
            }
            return true
        }
    }
}
