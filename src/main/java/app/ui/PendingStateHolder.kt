/*
 * Drives one message's reaction area: a horizontal reaction bar backed by ReactionListAdapter2, a
 * spacer that reserves room for it, and an optional large aimoji image. updateState is the entry
 * point: Hidden hides everything at once, and any other state refreshes the reaction sheet and
 * touch handling, then calls applyState unless the state equals currentState. applyState cancels
 * every running animator and posted adapter callback, then picks a transition from the pair of
 * previous and new state. Afterwards it records the new state in currentState. Because of this
 * cancel-first order, a new state always interrupts an unfinished transition rather than queueing
 * behind it.
 */
package app.ui

import Y.AAListenerS155S0300000_10
import Y.AAListenerS298S0100000_1
import Y.AAListenerS306S0100000_10
import Y.ARunnableS20S0101000_10
import Y.ATListenerS432S0100000_10
import Y.AUListenerS194S0200000_5
import Y.AUListenerS245S0100000_10

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Space

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.IMPendingReactionViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

/**
 * Construction configures the list and the bar background once. All later changes arrive through
 * updateState, which touches views and starts animators, so it belongs on the main thread.
 */
class PendingStateHolder(
    val context: Context,
    val view: View,
    val bigAimojiView: SmartImageView?,
    val spacer: Space?,
    val compact: Boolean,
    val viewModel: IMPendingReactionViewModel,
    val ability: MessagePowerListAbility,
    val aimojiLoader: AvatarImageLoaderSlot,
) {
    /**
     * Taken from the inflated view rather than the constructor's context; the adapter, the bar
     * background drawables and the gesture detector are built from it.
     */
    val viewContext = view.context

    val reactionAdapter = ReactionListAdapter2(viewContext)
    val reactionBarView = view.findViewById<View>(R.id.msv)
    val recyclerView = view.findViewById<RecyclerView>(R.id.s5_)

    var lastUpdateTime: Long = 0
    var lastChangeTime: Long = 0
    /**
     * Last state handed to applyState, or null before the first one. A null previous state selects
     * the first-bind branches, which size and show views directly without animating.
     */
    var currentState: MessageReactionsState? = null
    /**
     * When set, every non-Hidden updateState launches an UpdateMessageJob for the current message
     * in this sheet's lifecycleScope.
     */
    var reactionListSheet: IMReactionListSheet? = null
    /**
     * Holds the big aimoji alpha animator from showBigAimoji or fadeOutBigAimoji so the next
     * applyState can cancel it.
     */
    var panelAnimator: ValueAnimator? = null
    /**
     * Holds the panel expand or collapse set so the next applyState can cancel it.
     */
    private var panelAnimatorSet: AnimatorSet? = null
    /**
     * Recorded by updateState; the shown code reads it only in the error message from
     * showBigAimoji.
     */
    var messageType: Int = 0

    /**
     * Built on first access: an array of 16dp in pixels, the shadow colour and 2dp in pixels.
     */
    val resourceHelper = LazyFactory2.create {
        arrayOf(
            DpConverter2.dpToPx(16),
            ShadowColorResources2.shadowColor(),
            DpConverter2.dpToPx(2),
        )
    }

    init {
        recyclerView.adapter = reactionAdapter
        // Adds and moves run for 50 ms, removals and changes for 150 ms.
        val itemAnimator = BaseItemAnimator()
        itemAnimator.addDuration = 50L
        itemAnimator.moveDuration = 50L
        itemAnimator.removeDuration = 150L
        itemAnimator.changeDuration = 150L
        recyclerView.itemAnimator = itemAnimator
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.background = null

        // Visibility 8 is View.GONE, 0 is VISIBLE and 4 is INVISIBLE throughout this class.
        ViewUtils5.setVisibility(8, view.findViewById<View>(R.id.s4x))

        // Clipping is turned off on the parent, the view and the list, so children can draw past
        // their own bounds during animations.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
        }
        if (view is ViewGroup) {
            view.clipChildren = false
            view.clipToPadding = false
        }
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false

        // With the flag on, the bar has no background and a fixed 32dp height. With it off, the
        // bar gets a pill of two stacked drawables with 40dp corners. The same flag also decides
        // whether the edge spacing decoration is added below.
        if (FeatureFlags89.isEnabled()) {
            reactionBarView.background = null
            val barParams = reactionBarView.layoutParams as ViewGroup.LayoutParams
            barParams.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(32))
            ViewUtils5.setLayoutParams(reactionBarView, barParams)
        } else {
            val shadowDrawable = GradientDrawableBuilder().apply {
                color = BubbleAttrs.fillColorAttr
                cornerRadius = DpConverter2.dpToPx(40)
            }.build(viewContext)
            val borderDrawable = GradientDrawableBuilder().apply {
                color = R.attr.zc
                cornerRadius = DpConverter2.dpToPx(40)
            }.build(viewContext)
            reactionBarView.background = LayerDrawable(arrayOf(shadowDrawable, borderDrawable))
        }

        if (FeatureFlags89.isEnabled()) {
            recyclerView.addItemDecoration(EdgeSpacingDecoration2())
        }
    }

    /**
     * A Hidden state returns before currentState is written, so the next applyState still diffs
     * against whatever state was applied last.
     */
    fun updateState(message: ChatMessage4, state: MessageReactionsState) {
        if (state is MessageReactionsState.Hidden) {
            ViewUtils5.setVisibility(8, view)
            // The spacer drops to 0 height so the hidden bar leaves no gap.
            spacer?.let {
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.height = 0
                ViewUtils5.setLayoutParams(it, params)
            }
            return
        }

        messageType = message.msgType

        reactionListSheet?.let {
            CoroutineLauncher6.launch(it.lifecycleScope, null, null, UpdateMessageJob(it, message, null), 3)
        }

        // The gesture callback and touch listener are rebuilt on every non-Hidden call, even when
        // the state is unchanged, so touches always act on the latest message object.
        val gestureCallback = AwS404S0200000_10(this, message, 78)
        val gestureDetector = GestureDetectorWrapper(viewContext, GestureListener(gestureCallback), null)

        view.setOnTouchListener(ATListenerS432S0100000_10(gestureDetector, 9))

        // This equality check comes after the touch and sheet setup, so only the visual transition
        // is skipped for a repeated state.
        if (currentState == state) return

        // A pending reaction is passed on only when the new list already contains it, and then its
        // entry is removed from the view model map. For example, a pending X with an incoming list
        // [X, Y] applies with X and clears the entry. A list [Y] applies with NoReaction and keeps
        // X waiting for a later state.
        val pendingReaction = viewModel.pendingReactions[message.uuid] ?: NoReaction.instance
        if (state is MessageReactionsState.ReactionList) {
            for (data in state.reactions) {
                if (data.reaction == pendingReaction) {
                    applyState(state, pendingReaction)
                    viewModel.pendingReactions.remove(message.uuid)
                    return
                }
            }
        }

        applyState(state, NoReaction.instance)
    }

    /**
     * Each branch below covers one pair of previous and new state. A pair matched by no branch
     * changes nothing except currentState.
     */
    fun applyState(state: MessageReactionsState, pendingReaction: ReactionItem) {
        panelAnimator?.cancel()
        panelAnimatorSet?.cancel()
        reactionAdapter.widthAnimator?.cancel()
        // Passing null removes every runnable posted on the adapter handler, including the
        // staggered item removals and the collapse task from the ReactionList to BigAimoji branch.
        reactionAdapter.handler.removeCallbacksAndMessages(null)
        val previousState = currentState

        when {
            // null -> Hidden | NoReactions
            previousState == null &&
                (state == MessageReactionsState.Hidden || state == MessageReactionsState.NoReactions) -> {
                ViewUtils5.setVisibility(8, view)
                spacer?.let {
                    val params = it.layoutParams as ViewGroup.LayoutParams
                    params.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(0))
                    ViewUtils5.setLayoutParams(it, params)
                }
                bigAimojiView?.let { ViewUtils5.setVisibility(8, it) }
                (reactionAdapter.items as ArrayList<*>).clear()
                reactionAdapter.notifyDataSetChanged()
            }

            // null -> ReactionList
            previousState == null && state is MessageReactionsState.ReactionList -> {
                // The spacer is set straight to 22dp, the same height the expand animation ends at
                // in the animated branches.
                ViewUtils5.setVisibility(0, view)
                spacer?.let {
                    val params = it.layoutParams as ViewGroup.LayoutParams
                    params.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(22))
                    ViewUtils5.setLayoutParams(it, params)
                }
                bigAimojiView?.let { ViewUtils5.setVisibility(8, it) }
                ViewUtils5.setVisibility(0, recyclerView)
                // A first bind passes a ViewContainer rather than PendingReactionState, so no
                // pending reaction reaches the adapter here.
                reactionAdapter.submitState(state, ViewContainer(reactionBarView))
            }

            // null -> BigAimoji
            previousState == null && state is MessageReactionsState.BigAimoji -> {
                ViewUtils5.setVisibility(8, view)
                spacer?.let {
                    val params = it.layoutParams as ViewGroup.LayoutParams
                    params.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(0))
                    ViewUtils5.setLayoutParams(it, params)
                }
                showBigAimoji(state.aimoji)
            }

            // Hidden | NoReactions -> Hidden | NoReactions
            (previousState == MessageReactionsState.Hidden || previousState == MessageReactionsState.NoReactions) &&
                (state == MessageReactionsState.Hidden || state == MessageReactionsState.NoReactions) -> {
                (reactionAdapter.items as ArrayList<*>).clear()
                reactionAdapter.notifyDataSetChanged()
                ViewUtils5.setVisibility(8, view)
                bigAimojiView?.let { ViewUtils5.setVisibility(8, it) }
            }

            // Hidden | NoReactions -> ReactionList
            (previousState == MessageReactionsState.Hidden || previousState == MessageReactionsState.NoReactions) &&
                state is MessageReactionsState.ReactionList -> {
                // The 0 to 22dp value and an alpha fade from 0 to 1 run together, linearly, over
                // 200 ms. The set is kept in panelAnimatorSet so a later applyState can cancel it
                // midway.
                val animatorSet = AnimatorSet()

                val expandAnimator = ValueAnimator.ofFloat(
                    0f,
                    DpConverter2.dpToPx(22).toFloat()
                )
                expandAnimator.addUpdateListener(
                    AUListenerS245S0100000_10(this, 9)
                )

                animatorSet.playTogether(
                    expandAnimator,
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                )
                animatorSet.addListener(
                    AAListenerS306S0100000_10(this, 24)
                )
                animatorSet.addListener(
                    AAListenerS306S0100000_10(this, 23)
                )
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.duration = 200
                animatorSet.start()
                panelAnimatorSet = animatorSet

                bigAimojiView?.let {
                    ViewUtils5.setVisibility(8, it)
                }
                ViewUtils5.setVisibility(0, recyclerView)
                // The adapter receives the pending reaction and the previous state together with
                // the new list.
                reactionAdapter.submitState(
                    state,
                    PendingReactionState(
                        currentState = pendingReaction,
                        reactionBarView = reactionBarView,
                        backState = previousState,
                    ),
                )
            }

            // Hidden | NoReactions -> BigAimoji
            (previousState == MessageReactionsState.Hidden || previousState == MessageReactionsState.NoReactions) &&
                state is MessageReactionsState.BigAimoji -> {
                ViewUtils5.setVisibility(8, view)

                // The panel stays gone while the large image fades in.
                showBigAimoji(state.aimoji, animate = true)
            }

            // ReactionList -> Hidden | NoReactions
            previousState is MessageReactionsState.ReactionList &&
                (state == MessageReactionsState.Hidden || state == MessageReactionsState.NoReactions) -> {
                // Mirrors the expand branch: the value runs from 22dp to 0 and alpha from 1 to 0
                // over 200 ms. The view is not set to GONE in this branch itself.
                val animatorSet = AnimatorSet()

                val collapseAnimator = ValueAnimator.ofFloat(
                    DpConverter2.dpToPx(22).toFloat(),
                    0f
                )
                collapseAnimator.addUpdateListener(
                    AUListenerS245S0100000_10(this, 10)
                )

                animatorSet.playTogether(
                    collapseAnimator,
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                )
                animatorSet.addListener(
                    AAListenerS306S0100000_10(this, 25)
                )
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.duration = 200
                animatorSet.start()
                panelAnimatorSet = animatorSet

                bigAimojiView?.let {
                    ViewUtils5.setVisibility(8, it)
                }
            }

            // ReactionList -> ReactionList
            previousState is MessageReactionsState.ReactionList &&
                state is MessageReactionsState.ReactionList -> {
                // Visibility is forced on again in case an interrupted collapse left the view
                // faded or hidden.
                ViewUtils5.setVisibility(0, view)
                bigAimojiView?.let {
                    ViewUtils5.setVisibility(8, it)
                }

                ViewUtils5.setVisibility(0, recyclerView)
                reactionAdapter.submitState(
                    state,
                    PendingReactionState(
                        currentState = pendingReaction,
                        reactionBarView = reactionBarView,
                        backState = previousState,
                    ),
                )
            }

            // ReactionList -> BigAimoji
            previousState is MessageReactionsState.ReactionList && state is MessageReactionsState.BigAimoji -> {
                // Items are removed one by one at 150 ms intervals, multiplied by the system
                // animator duration scale, and the collapse task runs after the last one. With 3
                // items at scale 1, removals fire at 0, 150 and 300 ms and the collapse at 450 ms.
                // At scale 0 all of them fire at once. The width is measured from the previous
                // list, because that is the width the bar collapses from.
                ViewUtils5.setVisibility(0, view)

                val afterCollapse = AwS404S0200000_10(this, state, 77)
                val collapseCallback = AwS537S0100000_10(this, 2039)
                val contentWidth = ReactionListAdapter2.measureContentWidth(
                    previousState.reactions,
                    previousState.withEllipsize,
                )
                // Stagger each item's removal, scaled by the system animator duration scale
                for (index in reactionAdapter.items.indices) {
                    ViewUtils5.postDelayed(
                        (index * 150L * Settings.Global.getFloat(
                            reactionAdapter.context.contentResolver,
                            "animator_duration_scale",
                            1f,
                        )).toLong(),
                        reactionAdapter.handler,
                        ARunnableS20S0101000_10(reactionAdapter, index, 4),
                    )
                }
                ViewUtils5.postDelayed(
                    (reactionAdapter.items.size * 150L * Settings.Global.getFloat(
                        reactionAdapter.context.contentResolver,
                        "animator_duration_scale",
                        1f,
                    )).toLong(),
                    reactionAdapter.handler,
                    ReactionCollapseTask(
                        reactionAdapter,
                        contentWidth,
                        afterCollapse,
                        reactionBarView,
                        recyclerView,
                        collapseCallback,
                    ),
                )
            }

            // BigAimoji -> ReactionList
            previousState is MessageReactionsState.BigAimoji && state is MessageReactionsState.ReactionList -> {
                // The bar width starts at 0, so the width animator below can grow it to the
                // measured content width.
                val barParams = reactionBarView.layoutParams as ViewGroup.LayoutParams
                barParams.width = 0
                ViewUtils5.setLayoutParams(reactionBarView, barParams)

                val expandAnimator = ValueAnimator.ofFloat(
                    0f,
                    DpConverter2.dpToPx(22).toFloat()
                )
                expandAnimator.addUpdateListener(
                    AUListenerS245S0100000_10(this, 11)
                )
                expandAnimator.interpolator = LinearInterpolator()
                expandAnimator.duration = 200
                expandAnimator.start()

                fadeOutBigAimoji()

                // The list stays invisible but keeps its layout while the items are rebuilt and
                // the bar widens.
                ViewUtils5.setVisibility(4, recyclerView)
                reactionAdapter.notifyItemRangeRemoved(0, reactionAdapter.items.size)
                // The cells are rebuilt from the new state. For example, two reactions with
                // withEllipsize set give three cells: two ReactionDataCell entries followed by
                // EllipsisCell.
                val items = reactionAdapter.items as ArrayList<ReactionCell>
                items.clear()
                for (data in state.reactions) {
                    items.add(ReactionDataCell(data, false))
                }
                if (state.withEllipsize) {
                    items.add(EllipsisCell)
                }
                reactionAdapter.notifyItemRangeInserted(0, reactionAdapter.items.size)

                // Grows from 0 to the measured width over 300 ms. It is stored on the adapter so
                // that applyState can cancel it through reactionAdapter.widthAnimator.
                val widthAnimator = ValueAnimator.ofInt(
                    0,
                    ReactionListAdapter2.measureContentWidth(state.reactions, state.withEllipsize)
                )
                widthAnimator.addListener(
                    AAListenerS298S0100000_1(reactionBarView, 0)
                )
                widthAnimator.addUpdateListener(
                    AUListenerS194S0200000_5(
                        reactionBarView,
                        reactionAdapter,
                        32,
                    )
                )
                widthAnimator.addListener(
                    AAListenerS155S0300000_10(
                        reactionAdapter,
                        recyclerView,
                        reactionBarView,
                        2,
                    )
                )
                widthAnimator.duration = 300
                widthAnimator.start()
                reactionAdapter.widthAnimator = widthAnimator
            }

            // BigAimoji -> BigAimoji
            previousState is MessageReactionsState.BigAimoji && state is MessageReactionsState.BigAimoji -> {
                ViewUtils5.setVisibility(8, view)
                // Swapping one aimoji for another shows the new image at once, with no fade.
                showBigAimoji(state.aimoji, false)
            }

            // BigAimoji -> Hidden | NoReactions
            previousState is MessageReactionsState.BigAimoji &&
                (state == MessageReactionsState.Hidden || state == MessageReactionsState.NoReactions) -> {
                ViewUtils5.setVisibility(8, view)
                fadeOutBigAimoji()
                (reactionAdapter.items as ArrayList<*>).clear()
                reactionAdapter.notifyDataSetChanged()
            }
        }
        // The new state is recorded as soon as the transition starts, not when its animations end.
        // The next call therefore compares against the target state even while views are still
        // moving.
        currentState = state
    }

    /**
     * Does nothing without the image view. Otherwise it runs a 1 to 0 value animator over 300 ms
     * and stores it in panelAnimator, so it can be cancelled like the fade-in.
     */
    fun fadeOutBigAimoji() {
        val imageView = bigAimojiView ?: return

        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addListener(
            AAListenerS306S0100000_10(this, 19)
        )
        alphaAnimator.addListener(
            AAListenerS306S0100000_10(this, 18)
        )
        alphaAnimator.addListener(
            AAListenerS306S0100000_10(this, 17)
        )
        alphaAnimator.addUpdateListener(
            AUListenerS245S0100000_10(this, 7)
        )
        val interpolator = LikeDrawables.overshootInterpolator
        alphaAnimator.interpolator = LikeDrawables.standardInterpolator
        alphaAnimator.duration = 300
        alphaAnimator.start()
        this.panelAnimator = alphaAnimator
        BaseItemAnimator()
    }

    /**
     * Without an image view, debug and local test builds throw so the message type appears in the
     * error, while other builds return silently. With one, it loads the aimoji at 72dp and then
     * either fades it in or sizes it directly.
     */
    fun showBigAimoji(aimoji: AiMojiKey, animate: Boolean = false) {
        val imageView = bigAimojiView
        if (imageView == null) {
            if (PerformanceSwitch2.isDebug() || PerformanceSwitch2.isLocalTest()) {
                throw IllegalStateException(
                    buildString {
                        append("if this message (msgType=")
                        append(messageType)
                        append(") does not support big aimoji reaction, ")
                        append("update MessageReactionsState#messageSupportsBigAimoji to exclude this message type.")
                    }
                )
            } else return
        }

        ViewUtils5.setVisibility(0, imageView)
        ViewUtils5.setAlpha(imageView, 1f)

        aimojiLoader.content(aimoji)

        val stickerStyle = StickerStyle.STABLE_STICKER
        // Exactly one URL is loaded directly. Any other count, including an empty list, goes
        // through the URL model conversion.
        val builder = if (aimoji.imageModel.urlList.size == 1) {
            ImageRequestFactory4.fromUrl(aimoji.imageModel.urlList.first())
        } else {
            ImageRequestFactory4.fromUrlModel(toImageUrlModel(toUrlModel(aimoji.imageModel.toUrlStruct())))
        }

        // The decode size matches the 72dp display size set in the non-animated branch.
        val targetWidth = DimensionUtils2.roundToPx(DpConverter2.dpToPx(72))
        val targetHeight = DimensionUtils2.roundToPx(DpConverter2.dpToPx(72))

        builder.resizeWidth = targetWidth
        builder.resizeHeight = targetHeight
        builder.setCallerTag("IMReactionPanel")
        ImageRequestStyles.applyStickerStyle(builder, stickerStyle)
        builder.bitmapConfig = Bitmap.Config.ARGB_8888
        builder.targetView = imageView
        ViewUtils5.loadImage(builder)

        // The animated path starts a 0 to 1 value animator over 300 ms and keeps it in
        // panelAnimator. The other path sets full alpha, visibility and the 72dp size immediately.
        if (animate) {
            val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
            alphaAnimator.addListener(
                AAListenerS306S0100000_10(this, 22)
            )
            alphaAnimator.addListener(
                AAListenerS306S0100000_10(this, 21)
            )
            alphaAnimator.addListener(
                AAListenerS306S0100000_10(this, 20)
            )
            alphaAnimator.addUpdateListener(
                AUListenerS245S0100000_10(this, 8)
            )
            alphaAnimator.interpolator = LikeDrawables.standardInterpolator
            alphaAnimator.duration = 300
            alphaAnimator.start()
            this.panelAnimator = alphaAnimator
        } else {
            ViewUtils5.setAlpha(imageView, 1f)
            ViewUtils5.setVisibility(0, imageView)

            val params = imageView.layoutParams
            params.width = DimensionUtils2.roundToPx(DpConverter2.dpToPx(72))
            params.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(72))
            ViewUtils5.updateLayoutParams(imageView, params)
        }
    }

    /**
     * Searches the ability's messages in order by uuid. It returns the first match, or null when
     * none has the same uuid.
     */
    fun findSameMessage(message: ChatMessage4): ChatMessage4? = ability.getMessages()
        .firstOrNull { it.uuid == message.uuid }
}
