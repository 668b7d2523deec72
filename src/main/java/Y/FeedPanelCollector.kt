/*
 * Pushes flow values into share-contact rows, a feed input view's fade state and an effect-list
 * notice banner, with branchIndex choosing the case. For branches 0 to 2, the first slot is a
 * coroutine context that must be active before the row is touched. Each of those updates is also
 * recorded in a StateRegistry map under the contact's display name. Branch 3 keeps its running
 * spring motion and alpha animator in two ValueBox slots that persist across emissions. Branch 4
 * builds a banner and hands its notice handle to a callback.
 */
package Y

import app.ui.BaseBannerHolder
import app.ui.CoroutineContextHolder
import app.ui.CoroutineScopeFactory2
import app.ui.EffectListPageNoticeData
import app.ui.FlowCollector
import app.ui.FloatingNoticeHandle
import app.ui.GrayOutOptions
import app.ui.IconState3
import app.ui.InterpolatorFactory3
import app.ui.ListUtils16
import app.ui.MotionController
import app.ui.MotionFloatValue
import app.ui.MotionModel
import app.ui.NoticeCallback
import app.ui.ScaleXRange
import app.ui.ScaleYRange
import app.ui.ShareContactViewHolder2
import app.ui.SpringParam
import app.ui.SpringType
import app.ui.StateRegistry
import app.ui.StringBuilderUtils
import app.ui.TUXMotionStateParam
import app.ui.TooltipDismissListener3
import app.ui.ValueBox
import app.ui.ViewUpdateTask
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedAssemInputView
import com.ss.android.ugc.profile.business.effect.EffectProfileListViewModel

class FeedPanelCollector(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    val branchIndex: Int
) : FlowCollector<Any?> {

    // Branches 0 and 2 expect the view holder second; the others expect the contact second.
    constructor(contact: IMContact, viewHolder: ShareContactViewHolder2, contextHolder: CoroutineContextHolder, i: Int) : this(
        contextHolder,
        if (i == 0 || i == 2) viewHolder else contact,
        if (i == 0 || i == 2) contact else viewHolder,
        i
    )

    /**
     * The slots must hold the types that the chosen branch casts to, and an index outside 0 to 4
     * ignores the value.
     */
    override suspend fun emit(value: Any?) = when (this.branchIndex) {
        0 -> emitLoading(this, value)
        1 -> emitIconState(this, value)
        2 -> emitGrayOut(this, value)
        3 -> emitFade(this, value)
        4 -> emitPanel(this, value)
        else -> Unit
    }

    companion object {
        /**
         * The row receives the negated value, while the registry receives the emitted value
         * itself. A null or empty display name still updates the row but is not recorded.
         */
        fun emitLoading(s: FeedPanelCollector, o: Any?) {
            val booleanValue = o as Boolean
            val loading = booleanValue
            if (CoroutineScopeFactory2.isActive(s.captured0 as CoroutineContextHolder)) {
                val viewHolder = s.captured1 as ShareContactViewHolder2
                viewHolder.loading = !booleanValue
                val contact = s.captured2 as IMContact
                val displayName = contact.getDisplayName()
                if (displayName != null && displayName.length != 0) {
                    StateRegistry.loadingStates.put(displayName, loading)
                }
            }
        }

        /**
         * The row shows or hides its item according to the icon state. The state is stored under
         * the contact's name only if the context is still active at the second check and the name
         * is non-empty.
         */
        fun emitIconState(s: FeedPanelCollector, o: Any?) {
            val iconState = o as IconState3
            if (CoroutineScopeFactory2.isActive(s.captured0 as CoroutineContextHolder)) {
                val sb = StringBuilderUtils.newBuilder()
                sb.append("concat: ")
                sb.append((s.captured1 as IMContact).getDisplayName())
                sb.append(" iconState\uff1a")
                sb.append(iconState).append(' ')
                StringBuilderUtils.buildString(sb)
                val viewHolder = s.captured2 as ShareContactViewHolder2
                viewHolder.bindItemVisibility(iconState)
                if (CoroutineScopeFactory2.isActive(s.captured0 as CoroutineContextHolder)) {
                    val contact = s.captured1 as IMContact
                    val displayName = contact.getDisplayName()
                    if (displayName != null && displayName.length != 0) {
                        StateRegistry.iconStates.put(displayName, iconState)
                    }
                }
            }
        }

        fun emitGrayOut(s: FeedPanelCollector, o: Any?) {
            val options = o as GrayOutOptions
            if (CoroutineScopeFactory2.isActive(s.captured0 as CoroutineContextHolder)) {
                val viewHolder = s.captured1 as ShareContactViewHolder2
                val avatarSizePx = ShareContactViewHolder2.avatarSizePx
                viewHolder.updateDimState(options, null)
                val contact = s.captured2 as IMContact
                val displayName = contact.getDisplayName()
                val selected = (s.captured1 as ShareContactViewHolder2).isSelected
                // The stored options keep the emitted avatar and name gray flags but take the
                // row's current selection. The registry therefore reflects the selection as it was
                // at this emission.
                val updatedOptions = GrayOutOptions(options.needGrayAvatar, options.needGrayName, selected)
                if (displayName != null && displayName.length != 0) {
                    StateRegistry.grayOutStates.put(displayName, updatedOptions)
                }
            }
        }

        /**
         * Both the scale view and the fade view must be present. If either is null, the emission
         * is dropped and any running motion or animator is left untouched.
         */
        fun emitFade(s: FeedPanelCollector, o: Any?) {
            val booleanValue = o as Boolean
            val fade = booleanValue
            val commonFeedAssemInputView = s.captured0 as CommonFeedAssemInputView
            val scaleViewNullable = commonFeedAssemInputView.scaleView
            if (scaleViewNullable == null) {
                return
            }
            val scaleView = scaleViewNullable
            val fadeViewNullable = commonFeedAssemInputView.fadeView
            if (fadeViewNullable == null) {
                return
            }
            val fadeView = fadeViewNullable
            val ref = s.captured1 as ValueBox
            val currentMotionController = ref.element as MotionController?
            if (currentMotionController != null) {
                currentMotionController.cancelAll()
            }
            val ref2 = s.captured2 as ValueBox
            val currentAnimator = ref2.element as ViewPropertyAnimator?
            if (currentAnimator != null) {
                currentAnimator.cancel()
            }
            // Fading out targets alpha 0, and fading in targets alpha 1.
            val target = if (fade) 0.0f else 1.0f
            val motionRef = s.captured1 as ValueBox
            val context = fadeView.getContext()
            val springType = SpringType.SPRING
            val stiffness = MotionFloatValue(3947.84f)
            val damping = MotionFloatValue(125.66f)
            val springParam = SpringParam(stiffness, damping)
            val stateParams = arrayOfNulls<TUXMotionStateParam>(2)
            val scaleX = scaleView.getScaleX()
            // The scale target follows the alpha target. For target 0 it is 0.8; for target 1 it
            // is 0.8 + 0.19999999, about 1.0. Each axis animates from the scale view's current
            // scale to this value.
            val targetScale = 0.8f + 0.19999999f * target
            val scaleXRange = ScaleXRange(scaleX, targetScale)
            stateParams[0] = TUXMotionStateParam("ScaleX", scaleXRange)
            val scaleY = scaleView.getScaleY()
            val scaleYRange = ScaleYRange(scaleY, targetScale)
            stateParams[1] = TUXMotionStateParam("ScaleY", scaleYRange)
            val list = ListUtils16.asList(stateParams)
            val motionModel = MotionModel(springType, springParam, list)
            // The controller drives fadeView, while its starting scales were read from scaleView.
            val motionController = MotionController(context, fadeView, motionModel, false)
            motionRef.element = motionController
            val animatorRef = s.captured2 as ValueBox
            // With a duration of 0, the alpha change applies at once. The two ViewUpdateTask
            // actions run at the animator's start and end, each carrying the fade flag.
            val viewPropertyAnimator = fadeView.animate().setDuration(0).setInterpolator(InterpolatorFactory3.defaultInterpolator()).alpha(target).withStartAction(ViewUpdateTask(fadeView, fade, 3)).withEndAction(ViewUpdateTask(fadeView, fade, 4))
            animatorRef.element = viewPropertyAnimator
            val animatorRef2 = s.captured2 as ValueBox
            // Starting reads back through the boxes, so what starts is the animator and controller
            // just stored there.
            val currentAnimator2 = animatorRef2.element as ViewPropertyAnimator?
            if (currentAnimator2 != null) {
                currentAnimator2.start()
            }
            val motionRef2 = s.captured1 as ValueBox
            val currentMotionController2 = motionRef2.element as MotionController?
            if (currentMotionController2 != null) {
                currentMotionController2.startMotion(true)
            }
        }

        suspend fun emitPanel(s: FeedPanelCollector, o: Any?) {
            val noticeData = o as EffectListPageNoticeData
            s.fetchAndBindPanel(noticeData)
        }
    }

    /**
     * Asks BaseBannerHolder.NOOP to build a banner from the view model, container and notice data.
     * When that returns null, the callback's noticeHandle is set to null. Otherwise the banner
     * gets a dismiss listener wrapping the callback before its handle is created and stored on the
     * callback.
     */
    suspend fun fetchAndBindPanel(noticeData: EffectListPageNoticeData) {
        val stateResolver = BaseBannerHolder.NOOP
        val viewModel = this.captured0 as EffectProfileListViewModel
        val container = this.captured1 as ViewGroup
        val banner = stateResolver.createBanner(viewModel, container, noticeData) as BaseBannerHolder?
        val callback = this.captured2 as NoticeCallback
        val handle: FloatingNoticeHandle?
        if (banner != null) {
            banner.dismissListener = TooltipDismissListener3(callback)
            handle = banner.createNoticeHandle()
        } else {
            handle = null
        }
        callback.noticeHandle = handle
    }

}
