/*
 * Collects upstream flow values and handles them in one of five ways, chosen by the integer passed
 * at construction. Case 0 pushes a Boolean into the showEnter state of one or two view models.
 * Case 1 takes a loaded page of share messages, resumes a waiting continuation with either a
 * next-page request or a finished result, and then merges the page into view-model state. Cases 2,
 * 3 and 4 each pick one PhotoItemHolder from a RecyclerView and emit its displayState, or null, to
 * a downstream collector held in first. Case 2 also reads and writes lastDelta and itemHolder on
 * its helper, so its choice depends on the order of earlier emissions.
 */
package Y

import X.ApiResult
import X.PhotoGalleryAdapterHelper
import X.PhotoItemHolder
import X.Playable
import X.Recompute
import X.RecyclerViewFlowSource
import X.RecyclerViewScrollFlow
import X.ScrollEvent
import X.ScrollStateChangedEvent
import X.ShareMessageRequest
import X.StringBuilderUtils
import X.dpToPx
import X.finished
import X.pixelsToDp
import X.success

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.otherpage.share.api.LoadShareMessageResponse
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.flow.FlowCollector

/**
 * What first and second hold depends on type, and emit casts them without checks, so a mismatched
 * pair fails with ClassCastException on the first emission.
 */
class ScrollPlayCollector(
    var first: Any?,
    var second: Any?,
    val type: Int,
) : FlowCollector<Any?> {
    /**
     * A type outside 0 to 4 matches no branch, and the value is ignored.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            // The value must be a Boolean; when second is null, only the first view model's state
            // changes.
            0 -> { val booleanValue = value as Boolean; (first as MessageViewModel).setState { copy(showEnter = booleanValue) }; (second as TakoChatBotSharedViewModel?)?.setState { copy(showEnter = booleanValue) } }
            1 -> {
                val response = value as LoadShareMessageResponse
                val vm = first as TakoShareVM
                val cursor = vm.cursor
                val lastMsg = response.messages?.lastOrNull()
                // The request pairs the view model's current cursor with the msgId of this page's
                // last message, and falls back to an empty id when the page has no messages.
                val request = ShareMessageRequest(cursor, lastMsg?.msgId ?: "")
                @Suppress("UNCHECKED_CAST")
                val action = second as Continuation<Any?>
                // The continuation is resumed before the state update below, so the waiting caller
                // gets its paging result before compactMessages holds this page.
                if (response.hasMore) action.resume(ApiResult.success(request = request))
                else action.resume(ApiResult.finished())
                // shareInfo keeps its previous value when the response carries none, and
                // applyMessages combines the current messages with the response.
                vm.setState { copy(shareInfo = response.shareInfo ?: shareInfo, compactMessages = vm.applyMessages(messages, response)) }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val FC = first as FlowCollector<Any?>
                val y = (value as Recompute).cause
                var result: Playable? = null
                val computer = second as PhotoGalleryAdapterHelper
                // Only nonzero values are written, so a zero delta keeps the last recorded
                // direction; for example, deltas 8 then 0 leave lastDelta at 8.
                if (y is ScrollEvent) { val delta = y.delta; if (delta != 0) computer.lastDelta = delta }
                // Scroll-state changes write into the same lastDelta field as scroll deltas, so
                // whichever nonzero value arrives last decides the anchor below.
                if (y is ScrollStateChangedEvent) { val stateValue = y.stateValue; if (stateValue != 0) computer.lastDelta = stateValue }
                // Each branch sets result and leaves early through return@pick; if no branch does,
                // result stays null.
                run pick@ {
                    // At rest at the very top: prefer the first playable item of the first row
                    if (computer.lastDelta == 0) {
                        // This top-of-list path runs only while no nonzero value has been stored
                        // in lastDelta.
                        if (computer.recyclerView.computeVerticalScrollOffset() == 0) {
                            val gM = computer.recyclerView.layoutManager
                            if (gM is GridLayoutManager) {
                                // With spanCount 3, positions 0, 1 and 2 are checked, and the scan
                                // stops at the first PhotoItemHolder that has a displayState.
                                for (position in 0 until gM.spanCount) {
                                    val h = computer.recyclerView.findViewHolderForAdapterPosition(position)
                                    if (h is PhotoItemHolder) {
                                        if (h.displayState != null) {
                                            computer.itemHolder = h
                                            val state = h.displayState
                                            if (state != null) {
                                                result = state
                                                return@pick
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A non-negative lastDelta, zero included, anchors on upperBound; a negative
                    // one, such as -5, anchors on lowerBound.
                    val anchorY = if (computer.lastDelta >= 0) computer.upperBound else computer.lowerBound
                    val gM = computer.recyclerView.layoutManager
                    // With any other layout manager, no holder is picked and null is emitted.
                    if (gM is GridLayoutManager) {
                        val H1 = ArrayList<PhotoItemHolder>()
                        val RV = computer.recyclerView
                        val childCount = RV.childCount
                        // Collect playable holders whose bounds contain the anchor line
                        for (index in childCount - 1 downTo 0) {
                            val item = RV.getChildAt(index)
                            val ap = RV.getChildAdapterPosition(item)
                            if (ap != RecyclerView.NO_POSITION) {
                                val top = item.top.toFloat()
                                val bottom = item.bottom.toFloat()
                                val vh = RV.findViewHolderForAdapterPosition(ap)
                                // The bounds are inclusive: a child spanning 100 to 300 matches an
                                // anchor at exactly 300.
                                if (!(anchorY < top || anchorY > bottom) && vh is PhotoItemHolder) {
                                    if (vh.displayState != null) {
                                        H1.add(vh)
                                    }
                                }
                            }
                        }
                        // A single candidate is taken directly, and it also becomes the remembered
                        // holder for later emissions.
                        if (H1.size == 1) {
                            val tH = ListProtector.get(H1, 0) as PhotoItemHolder?
                            computer.itemHolder = tH
                            if (tH != null) result = tH.displayState
                            return@pick
                        } else if (H1.size > 1) {
                            val iter = H1.iterator()
                            while (iter.hasNext()) {
                                val tH = iter.next()
                                val pos = tH.viewHolder.bindingAdapterPosition
                                // A candidate with span index 0 wins when its center lies below
                                // the anchor, and any other candidate wins when its center is at
                                // or above it. With bounds 100 to 300 (center 200) and an anchor
                                // at 150, only the span-index-0 item qualifies.
                                var isFirstRow = gM.spanSizeLookup.getSpanIndex(pos, gM.spanCount) == 0
                                val centerY = (tH.view.top.toFloat() + tH.view.bottom) / 2f
                                val cond = if (isFirstRow) centerY > anchorY else centerY <= anchorY
                                if (cond) {
                                    computer.itemHolder = tH
                                    result = tH.displayState
                                    return@pick
                                }
                            }
                        }
                        // Keep the previous holder while it stays inside the visible area above the 76dp inset
                        val ih = computer.itemHolder
                        if (ih != null) {
                            val vh = ih.viewHolder
                            val topV = vh?.itemView
                            if (vh == null || topV == null) {
                                result = computer.itemHolder?.displayState
                                return@pick
                            }
                            val top = topV.top.toFloat()
                            val bot = topV.bottom.toFloat()
                            val bottom = 76.dpToPx().pixelsToDp()
                            val rH = RV.height - bottom
                            // The remembered holder is dropped, and null is emitted, once its top
                            // goes above 0 or its bottom passes the RecyclerView height minus the
                            // inset.
                            if (top < 0 || bot > rH) {
                                computer.itemHolder = null
                                return@pick
                            }
                        }
                        // This is also reached with no remembered holder, which gives null.
                        result = computer.itemHolder?.displayState
                    }
                }
                // Exactly one value, possibly null, is emitted per upstream value.
                FC.emit(result)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val FC = first as FlowCollector<Any?>
                val computer = second as RecyclerViewFlowSource
                // The provider must return a Number, and toInt truncates it; for example, 4.7
                // becomes position 4.
                val pos = computer.positionProvider.invoke() as Number
                val position = pos.toInt()
                val resultY = run {
                    // Three lookups are tried in order, by adapter position, then by layout
                    // position, then through the layout manager's view, and the first non-null
                    // holder is used.
                    val byAdapter = computer.recyclerView.findViewHolderForAdapterPosition(position)
                    if (byAdapter != null) byAdapter
                    else {
                        val byLayout = computer.recyclerView.findViewHolderForLayoutPosition(position)
                        if (byLayout != null) byLayout
                        else {
                            val viewAtPos = computer.recyclerView.layoutManager?.findViewByPosition(position)
                            if (viewAtPos != null) computer.recyclerView.getChildViewHolder(viewAtPos) else null
                        }
                    }
                }
                // A holder of another type, or no holder at all, is logged and leads to null being
                // emitted.
                val holderCast = resultY as? PhotoItemHolder
                val status = if (holderCast != null) {
                    val state = holderCast.displayState
                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("template strategy pick: pos=").append(position).append(", playable=").append(state?.javaClass?.simpleName))
                    state
                } else {
                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("template strategy: holder not CheckItem or null, pos=").append(position).append(", holder=").append(resultY?.javaClass?.simpleName))
                    null
                }
                FC.emit(status)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val FC = first as FlowCollector<Any?>
                val computer = second as RecyclerViewScrollFlow
                val RV = computer.recyclerView
                val holders = mutableListOf<PhotoItemHolder>()
                val cchild = RV.childCount
                // Only currently attached children are considered, and they are gathered in child
                // order.
                repeat(cchild) { idx ->
                    val ch = RV.getChildAt(idx)
                    if (ch != null) {
                        val th = RV.getChildViewHolder(ch)
                        if (th is PhotoItemHolder) {
                            holders += th
                        }
                    }
                }
                val playableHolders = mutableListOf<PhotoItemHolder>()
                for (th in holders) {
                    val anchor = th.view
                    val view = th.viewHolder.itemView
                    val parentView = computer.recyclerView
                    val derivedParent = computer.rectHolder.value
                    // Map the anchor's bounds into the item view's coordinates
                    anchor.getDrawingRect(derivedParent)
                    if (view is ViewGroup) {
                        view.offsetDescendantRectToMyCoords(anchor, derivedParent)
                    }
                    // With clipToPadding, the visible band excludes padding. For example, height
                    // 1000 with paddings 20 and 40 gives a band from 20 to 960, and holders whose
                    // anchor is not fully inside that band are skipped.
                    val paddingTop = if (parentView.clipToPadding) parentView.paddingTop else 0
                    val paddingBottom = if (parentView.clipToPadding) parentView.height - parentView.paddingBottom else parentView.height
                    if ( (view.top + derivedParent.top) < paddingTop || (view.top + derivedParent.bottom) > paddingBottom ) continue
                    val state = th.displayState
                    // Every fully visible holder is logged, including those without a
                    // displayState, but only holders with a state stay in the candidate list.
                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("strategy pick: pos=").append(th.position).append(", playable=").append(state?.javaClass?.simpleName))
                    if (state != null) playableHolders += th
                }
                if (playableHolders.size > 1) {
                    // After sorting with ItemComparator(19), the first holder's state is emitted,
                    // or null when no holder qualified.
                    if (playableHolders.size > 1) playableHolders.sortWith(ItemComparator(19))
                }
                val chosen = playableHolders.firstOrNull()
                val playable = chosen?.displayState
                FC.emit(playable)
            }
        }
    }
}
