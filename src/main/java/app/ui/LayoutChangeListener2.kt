/*
 * Routes a view's layout-change callback to one of 25 owner-specific reactions, chosen by the kind
 * code; target holds the owner object, which each branch casts to the type it expects. Most
 * branches unregister this listener before acting, so they run once, on the first layout pass
 * after registration. Kinds 0, 3, 15, 21, 22 and 23 stay attached and run again on every layout.
 * The one-shot work finishes panel setup that needs a real measured size: storing heights,
 * applying rounded backgrounds, starting an entrance animation, scrolling to a selection or
 * opening the keyboard. A kind outside 0 to 24 matches no branch and does nothing.
 */
package app.ui

import android.util.Size
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.ranges.IntRange
import unnamed.CornerStyle
import Y.AAListenerS304S0100000_8
import Y.ARunnableS93S0100000_8
import Y.ATListenerS430S0100000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.Unit

/**
 * The target property is typed Any and must hold the type that the kind's branch casts to,
 * otherwise the cast throws ClassCastException when layout fires; kind is fixed at construction,
 * while target can be reassigned.
 */
open class LayoutChangeListener2(
    var target: Any,
    val kind: Int
) : View.OnLayoutChangeListener {

    /**
     * Inside this method the parameter target is the view being laid out and shadows the property,
     * so a bare target means the view and this.target means the owner; no branch reads the new or
     * old edge coordinates.
     */
    final override fun onLayoutChange(
        target: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val routine = this.target as RatioLayoutWatcher
                // The callback fires only when the ratio differs from the stored lastRatio, and
                // lastRatio is updated after the call, so repeated layouts with an unchanged ratio
                // are ignored; kind 15 applies the same rule to a different owner type.
                val heightRatio = routine.ratioNumerator() / routine.ratioDenominator()
                if (heightRatio != routine.lastRatio) {
                    routine.onRatioChanged.invoke(heightRatio)
                    routine.lastRatio = heightRatio
                }
            }

            1 -> {
                // Unregistering first makes this a one-shot: the view is focused and the soft
                // keyboard opened only after its first layout.
                target.removeOnLayoutChangeListener(this)
                val view = this.target as StickerInputView
                view.isCursorVisible = true
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
                val owner = this.target as StickerInputView
                KeyboardUtils.openSoftKeyboard(owner.context, owner)
            }

            2 -> {
                target.removeOnLayoutChangeListener(this)
                val fragment = this.target as IconPanelFragment
                fragment.onPanelLaidOut()
                // A missing duration source gives a duration of 0.
                val duration = (fragment.durationSource?.currentDuration()) ?: 0
                fragment.applyDuration(duration, AwS535S0100000_8(this.target as IconPanelFragment, 267))
                val ge5 = fragment.mView?.findViewById<TuxIconView>(R.id.ge5)
                // The values 0 and 8 are those of View.VISIBLE and View.GONE, so the ge5 icon is
                // shown and the gbn icon hidden; either step is skipped if the fragment has no
                // view or the id is not found.
                ge5?.let { ViewHelpers.applyVisibility(it, 0) }
                val gbn = fragment.mView?.findViewById<TuxIconView>(R.id.gbn)
                gbn?.let { ViewHelpers.applyVisibility(it, 8) }
            }

            3 -> {
                val panel = this.target as SizeAwarePanel
                // The size handler runs only if either component of currentSize() differs from
                // lastSize, but lastSize is overwritten after every layout, so each change is
                // reported once.
                if (panel.currentSize().first != panel.lastSize.first ||
                    panel.currentSize().second != panel.lastSize.second
                ) {
                    panel.handleSizeChange()
                }
                panel.lastSize = panel.currentSize()
            }

            4 -> {
                target.removeOnLayoutChangeListener(this)
                val panel = this.target as BottomSheetPanel
                // The height is read here, after layout, because a view's height is 0 before its
                // first layout.
                val height = target.height.toFloat()
                panel.panelHeight = height
                val routine = panel.panelHost()
                routine?.setShowing(true)
                val shared = panel.panelHost()
                // The host is shown before the layout event carrying the measured height and panel
                // name is dispatched, and the laid-out flag is set before layoutEvents publishes,
                // so subscribers see a panel already marked laid out.
                shared?.dispatchLayout(PanelLayoutEvent(height, panel.getPanelName(), true, false))
                panel.setLaidOut(true)
                val intent = panel.layoutEvents
                intent.publish(Unit)
            }

            5 -> {
                target.removeOnLayoutChangeListener(this)
                val wave = this.target as FloatingPanel
                // Decoration applies only to floating panels; the rounded background is skipped
                // when the view has no context or the panel has its own background, and the touch
                // listener is installed only if interceptTouch returns true at this moment.
                if (wave.isFloating()) {
                    val context = target.context
                    if (context != null && !wave.hasOwnBackground()) {
                        val shape = RoundedBackgroundBuilder()
                        shape.colorAttr = R.attr.bm
                        // Only the two top corners are rounded, each by 12 dp converted to pixels.
                        val corner = DimensUtils.dpToPx(12)
                        shape.topLeftRadius = corner
                        shape.topRightRadius = DimensUtils.dpToPx(12)
                        target.background = shape.build(context)
                    }
                    if (wave.touchConfig.interceptTouch.invoke()) {
                        target.setOnTouchListener(ATListenerS430S0100000_8(wave, 4))
                    }
                }
            }

            6 -> {
                target.removeOnLayoutChangeListener(this)
                val contextual = this.target as ResourcePanel
                val extension = contextual.selectionScroller()
                // Once laid out, the list scrolls to the selected position; nothing happens if
                // selectionScroller() returns null.
                extension?.scrollTo(contextual.selectedPosition(), true)
            }

            7 -> {
                target.removeOnLayoutChangeListener(this)
                val player = this.target as PlayerPanel
                // Kinds 7, 9 and 10 share one pattern: the owner's first-layout hook runs before
                // the panel behavior is marked ready, and a null panelBehavior only skips the
                // second step.
                player.onFirstLayout()
                val request = player.panelBehavior
                request?.setReady(true)
            }

            8 -> {
                target.removeOnLayoutChangeListener(this)
                val tooltips = this.target as TooltipController
                val handler = tooltips.anchorView
                // The work is posted to the anchor view's queue rather than run here, so it runs
                // after the current layout pass; with no anchor view, nothing is posted.
                handler?.let { HandlerHook.viewPost(it, ARunnableS93S0100000_8(tooltips, 61)) }
            }

            9 -> {
                target.removeOnLayoutChangeListener(this)
                val touch = this.target as TouchPanel
                touch.onInitialLayout()
                val request = touch.panelBehavior
                request?.setReady(true)
            }

            10 -> {
                target.removeOnLayoutChangeListener(this)
                val helper = this.target as HelperPanel
                helper.onLayoutReady()
                val request = helper.panelBehavior
                request?.setReady(true)
            }

            11 -> {
                target.removeOnLayoutChangeListener(this)
                val inVisibility = this.target as VisibilityPanel
                val routine = inVisibility.pendingTask
                // The pending task, if present, is run once; a null pendingTask leaves nothing to
                // do.
                routine?.let { LayoutTasks.runTask(it) }
            }

            12 -> {
                target.removeOnLayoutChangeListener(this)
                val owner = this.target as LayoutOwner
                owner.onViewLaidOut()
            }

            13 -> {
                target.removeOnLayoutChangeListener(this)
                val fragment = this.target as DTResourcePanelFragment
                val controller = fragment.panelController
                // Work for the controller's owner is posted 50 ms later; this is skipped when
                // panelController is null.
                controller?.let { MainThreadExecutor.postDelayed(50L, AwS535S0100000_8(it.owner, 1121)) }
                if (fragment.isFloatingPanel()) {
                    val context = target.context
                    if (context != null) {
                        // The radius is 20 dp when CornerStyle.useLargeCorners() is true and 12 dp
                        // otherwise, applied to the two top corners only.
                        val radius = DimensUtils.dpToPx(if (CornerStyle.useLargeCorners()) 20 else 12)
                        val shape = RoundedBackgroundBuilder()
                        shape.colorAttr = R.attr.bm
                        shape.topLeftRadius = radius
                        shape.topRightRadius = radius
                        target.background = shape.build(context)
                    }
                    if (fragment.interceptsOutsideTouch()) {
                        // Touch handling is installed on fragment.view, which need not be the
                        // laid-out target view, and only for floating panels.
                        fragment.view?.setOnTouchListener(ATListenerS430S0100000_8(fragment, 12))
                    }
                }
                // panelHeight must be stored before the animation block, which uses it for both
                // the start offset and the travel distance.
                fragment.panelHeight = target.height
                fragment.setPanelShown(true)
                fragment.panelType()
                if (fragment.shouldAnimateIn()) {
                    val translation = fragment.panelHeight.toFloat()
                    // The start offset is the panel height and translationYBy moves by minus that
                    // height, so a 600 px panel travels 600 px upward toward its laid-out
                    // position.
                    ViewHelpers.applyTranslationY(target, translation)
                    val animator = target.animate().translationYBy(-fragment.panelHeight.toFloat())
                    val duration = when {
                        // The duration is chosen by panel type, in this order: 250 ms if the type
                        // is in shortAnimationTypes, else 300 ms if it is in mediumAnimationTypes,
                        // else 350 ms; a type listed in both sets gets 250 ms because the short
                        // check comes first.
                        fragment.shortAnimationTypes.contains(fragment.panelType()) -> 250L
                        fragment.mediumAnimationTypes.contains(fragment.panelType()) -> 300L
                        else -> 350L
                    }
                    animator.setDuration(duration)
                    animator.setInterpolator(Interpolators.easeOut())
                    animator
                        .setListener(AAListenerS304S0100000_8(fragment, 10))
                }
            }

            14 -> {
                target.removeOnLayoutChangeListener(this)
                val fragment = this.target as CurveSpeedFragment
                fragment.selectCurve(fragment.currentCurve)
                val value = fragment.resourceListPanel()
                val layoutManager = value?.recyclerView?.layoutManager
                // Only a LinearLayoutManager offers the visible-position queries used here; any
                // other layout manager, or a missing panel, skips the visibility pass.
                if (layoutManager is LinearLayoutManager) {
                    // IntRange is inclusive at both ends, so with first visible 2 and last visible
                    // 4, the items at indices 2, 3 and 4 are reported. With nothing shown, both
                    // queries return RecyclerView.NO_POSITION (-1), the range -1..-1 matches no
                    // index, and no item is reported.
                    val visibleItems = IntRange(
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition()
                    )
                    fragment.resourceListPanel()?.resourceListAdapter?.let { adapter ->
                        var index = 0
                        // currentItems() must return an ArrayList of ResourceItem or the casts
                        // throw; index counts list positions from 0 alongside the loop.
                        for (item in adapter.currentItems() as ArrayList<*>) {
                            val resourceItem = item as ResourceItem
                            val first = visibleItems.first
                            if (index <= visibleItems.last && first <= index) {
                                fragment.onItemVisible(resourceItem)
                            }
                            index++
                        }
                    }
                }
            }

            15 -> {
                val routine = this.target as RatioLayoutObserver
                val heightRatio = routine.ratioNumerator() / routine.ratioDenominator()
                if (heightRatio != routine.lastRatio) {
                    routine.onRatioChanged.invoke(heightRatio)
                    routine.lastRatio = heightRatio
                }
            }

            16 -> {
                target.removeOnLayoutChangeListener(this)
                // Kinds 16 and 17 behave the same: a single refreshLayout() call after the first
                // layout.
                val controller = this.target as LayoutController
                controller.refreshLayout()
            }

            17 -> {
                target.removeOnLayoutChangeListener(this)
                val controller = this.target as LayoutController
                controller.refreshLayout()
            }

            18 -> {
                target.removeOnLayoutChangeListener(this)
                val view = this.target as MultiVideoEditPanel
                // The play range is set from the current clip range's start and end, each
                // converted with toInt(); the play position is then moved to that same start as a
                // Long.
                view.editHost.videoEditView.setPlayRange(
                    (view.clipState().current as ClipRange).start.toInt(),
                    (view.clipState().current as ClipRange).end.toInt(),
                    false
                )
                view.editHost.multiVideoVideoModel.playPosition.value =
                    (view.clipState().current as ClipRange).start.toLong()
            }

            19 -> {
                target.removeOnLayoutChangeListener(this)
                val controller = this.target as MultiVideoEditHost
                controller.refresh()
            }

            20 -> {
                val contract = this.target as LayoutContract
                target.removeOnLayoutChangeListener(this)
                // onLayoutDone() runs before updateState is called with the contract, so the state
                // update follows the completed layout.
                contract.onLayoutDone()
                LayoutContract.updateState(contract)
            }

            21 -> {
                val controller = this.target as TextStickerEditor
                // Work is posted only when the model's isVERenderSticker is true and
                // autoAdaptCanvas is false, and the model must be a TextStickerModel or the casts
                // throw; because this branch stays attached, the check repeats on every layout.
                val rendered =
                    ((controller.stickerItem.model as TextStickerModel).isVERenderSticker &&
                        !(controller.stickerItem.model as TextStickerModel).autoAdaptCanvas)
                if (rendered) {
                    HandlerHook.viewPost(controller.textStickerView, ARunnableS93S0100000_8(controller, 129))
                }
            }

            22 -> {
                val module = this.target as PreviewModule
                // This returns from onLayoutChange when previewView is null; otherwise the
                // measured width and height are reported on every layout, even if unchanged, since
                // no previous size is kept.
                val view = module.previewView ?: return
                val state = module.viewModel() as PreviewState
                state.onPreviewSizeChanged.invoke(Size(view.measuredWidth, view.measuredHeight))
            }

            23 -> {
                val owner = this.target as LayoutProvider
                // This branch stays attached, so updateLayout() runs on every layout, while kind
                // 24 unregisters and calls initLayout() once.
                owner.updateLayout()
            }

            24 -> {
                val view = target
                view.removeOnLayoutChangeListener(this)
                val layoutProvider = this.target as LayoutProvider
                layoutProvider.initLayout()
            }
        }
    }
}
