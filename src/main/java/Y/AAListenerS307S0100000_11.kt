/*
 * Lets one Animator.AnimatorListener class serve 28 separate animation reactions. Each of the four
 * callbacks is routed through a when on kind to a static handler in the companion object, which
 * casts target to the type that kind expects and acts on it. The handlers share no state of their
 * own: all their state lives in target, for example a flag written on cancel and read on end in
 * kind 15. Order matters because Android's Animator.cancel() calls onAnimationCancel and then
 * onAnimationEnd, so every end handler also runs after a cancellation.
 */
package Y

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ILandscapeSplitScreenProtocol
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility
import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView
import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import com.ss.android.ugc.aweme.feed.landscape.component.LandscapeProfileComponent
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryInvisibleVideoComponent
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import app.ui.AbilityRegistry
import app.ui.CellHolderAdapters
import app.ui.DiggButtonView
import app.ui.EdgeSpeedupGuidePresenter
import app.ui.EventBus2
import app.ui.EventParams11
import common.FirstFrameInfo
import app.ui.ParticleBurstLayout
import app.ui.PlayerFeature
import common.ProtocolRegistry
import app.ui.PullDownLayout
import common.SplitScreenFlags
import app.ui.ViewSwapHelper
import app.ui.ViewUtils5

// Animator listener shared by several call sites; kind selects the behaviour and target holds its subject.
class AAListenerS307S0100000_11(@JvmField var target: Any?, @JvmField val kind: Int) : Animator.AnimatorListener {
    /**
     * Dispatches the cancel callback by kind; a kind outside 0 to 27 matches no branch and does
     * nothing. Android calls this before onAnimationEnd when the animator is cancelled, so the
     * cancel handler for a kind always runs before its end handler.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> onAnimationCancel0(this, animation)
            1 -> onAnimationCancel1(this, animation)
            2 -> onAnimationCancel2(this, animation)
            3 -> onAnimationCancel3(this, animation)
            4 -> onAnimationCancel4(this, animation)
            5 -> onAnimationCancel5(this, animation)
            6 -> onAnimationCancel6(this, animation)
            7 -> onAnimationCancel7(this, animation)
            8 -> onAnimationCancel8(this, animation)
            9 -> onAnimationCancel9(this, animation)
            10 -> onAnimationCancel10(this, animation)
            11 -> onAnimationCancel11(this, animation)
            12 -> onAnimationCancel12(this, animation)
            13 -> onAnimationCancel13(this, animation)
            14 -> onAnimationCancel14(this, animation)
            15 -> onAnimationCancel15(this, animation)
            16 -> onAnimationCancel16(this, animation)
            17 -> onAnimationCancel17(this, animation)
            18 -> onAnimationCancel18(this, animation)
            19 -> onAnimationCancel19(this, animation)
            20 -> onAnimationCancel20(this, animation)
            21 -> onAnimationCancel21(this, animation)
            22 -> onAnimationCancel22(this, animation)
            23 -> onAnimationCancel23(this, animation)
            24 -> onAnimationCancel24(this, animation)
            25 -> onAnimationCancel25(this, animation)
            26 -> onAnimationCancel26(this, animation)
            27 -> onAnimationCancel27(this, animation)
        }
    }

    /**
     * Dispatches the end callback, which fires both on a normal finish and right after a cancel.
     * End handlers must therefore stay correct when the cancel handler of the same kind has
     * already run, as in kinds 2 and 21, which repeat the same reset.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> onAnimationEnd0(this, animation)
            1 -> onAnimationEnd1(this, animation)
            2 -> onAnimationEnd2(this, animation)
            3 -> onAnimationEnd3(this, animation)
            4 -> onAnimationEnd4(this, animation)
            5 -> onAnimationEnd5(this, animation)
            6 -> onAnimationEnd6(this, animation)
            7 -> onAnimationEnd7(this, animation)
            8 -> onAnimationEnd8(this, animation)
            9 -> onAnimationEnd9(this, animation)
            10 -> onAnimationEnd10(this, animation)
            11 -> onAnimationEnd11(this, animation)
            12 -> onAnimationEnd12(this, animation)
            13 -> onAnimationEnd13(this, animation)
            14 -> onAnimationEnd14(this, animation)
            15 -> onAnimationEnd15(this, animation)
            16 -> onAnimationEnd16(this, animation)
            17 -> onAnimationEnd17(this, animation)
            18 -> onAnimationEnd18(this, animation)
            19 -> onAnimationEnd19(this, animation)
            20 -> onAnimationEnd20(this, animation)
            21 -> onAnimationEnd21(this, animation)
            22 -> onAnimationEnd22(this, animation)
            23 -> onAnimationEnd23(this, animation)
            24 -> onAnimationEnd24(this, animation)
            25 -> onAnimationEnd25(this, animation)
            26 -> onAnimationEnd26(this, animation)
            27 -> onAnimationEnd27(this, animation)
        }
    }

    /**
     * Every repeat handler in the companion object has an empty body, so this dispatch has no
     * effect for any kind.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> onAnimationRepeat0(this, animation)
            1 -> onAnimationRepeat1(this, animation)
            2 -> onAnimationRepeat2(this, animation)
            3 -> onAnimationRepeat3(this, animation)
            4 -> onAnimationRepeat4(this, animation)
            5 -> onAnimationRepeat5(this, animation)
            6 -> onAnimationRepeat6(this, animation)
            7 -> onAnimationRepeat7(this, animation)
            8 -> onAnimationRepeat8(this, animation)
            9 -> onAnimationRepeat9(this, animation)
            10 -> onAnimationRepeat10(this, animation)
            11 -> onAnimationRepeat11(this, animation)
            12 -> onAnimationRepeat12(this, animation)
            13 -> onAnimationRepeat13(this, animation)
            14 -> onAnimationRepeat14(this, animation)
            15 -> onAnimationRepeat15(this, animation)
            16 -> onAnimationRepeat16(this, animation)
            17 -> onAnimationRepeat17(this, animation)
            18 -> onAnimationRepeat18(this, animation)
            19 -> onAnimationRepeat19(this, animation)
            20 -> onAnimationRepeat20(this, animation)
            21 -> onAnimationRepeat21(this, animation)
            22 -> onAnimationRepeat22(this, animation)
            23 -> onAnimationRepeat23(this, animation)
            24 -> onAnimationRepeat24(this, animation)
            25 -> onAnimationRepeat25(this, animation)
            26 -> onAnimationRepeat26(this, animation)
            27 -> onAnimationRepeat27(this, animation)
        }
    }

    /**
     * Dispatches the start callback; the handlers that use it prepare views or state before the
     * animated values begin to change.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> onAnimationStart0(this, animation)
            1 -> onAnimationStart1(this, animation)
            2 -> onAnimationStart2(this, animation)
            3 -> onAnimationStart3(this, animation)
            4 -> onAnimationStart4(this, animation)
            5 -> onAnimationStart5(this, animation)
            6 -> onAnimationStart6(this, animation)
            7 -> onAnimationStart7(this, animation)
            8 -> onAnimationStart8(this, animation)
            9 -> onAnimationStart9(this, animation)
            10 -> onAnimationStart10(this, animation)
            11 -> onAnimationStart11(this, animation)
            12 -> onAnimationStart12(this, animation)
            13 -> onAnimationStart13(this, animation)
            14 -> onAnimationStart14(this, animation)
            15 -> onAnimationStart15(this, animation)
            16 -> onAnimationStart16(this, animation)
            17 -> onAnimationStart17(this, animation)
            18 -> onAnimationStart18(this, animation)
            19 -> onAnimationStart19(this, animation)
            20 -> onAnimationStart20(this, animation)
            21 -> onAnimationStart21(this, animation)
            22 -> onAnimationStart22(this, animation)
            23 -> onAnimationStart23(this, animation)
            24 -> onAnimationStart24(this, animation)
            25 -> onAnimationStart25(this, animation)
            26 -> onAnimationStart26(this, animation)
            27 -> onAnimationStart27(this, animation)
        }
    }

    /**
     * Each handler takes the listener as `$this` and reads only its target. It casts target to the
     * type that kind needs, so a listener built with a target of the wrong type throws
     * ClassCastException the first time that handler runs.
     */
    companion object {
        /**
         * Kind 0 runs the target function as soon as the animation starts, and does nothing on
         * cancel, end or repeat. The cast is non-null, so a null target throws here, unlike kinds
         * 20 and 27, which skip a null target.
         */
        @JvmStatic
        fun onAnimationStart0(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onAnimationCancel0(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd0(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat0(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 1 dismisses the restriction of the banner's current restrictionType as soon as the
         * animation begins, so the dismissal does not wait for the animation to finish or depend
         * on whether it is cancelled.
         */
        @JvmStatic
        fun onAnimationStart1(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.dismissRestriction((`$this`.target as FeedBottomBannerView)
                    .restrictionType)
        }

        @JvmStatic
        fun onAnimationCancel1(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd1(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat1(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart2(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 2 restores full opacity and clears the assem's showAnimator reference. On a cancel
         * this runs and then onAnimationEnd2 repeats both steps, which changes nothing the second
         * time.
         */
        @JvmStatic
        fun onAnimationCancel2(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha((`$this`.target as BubbleListAssem).contentView, 1f)
            (`$this`.target as BubbleListAssem).showAnimator = null
        }

        /**
         * On a normal finish this gives the same final state as a cancel: alpha 1 and no stored
         * showAnimator.
         */
        @JvmStatic
        fun onAnimationEnd2(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha((`$this`.target as BubbleListAssem).contentView, 1f)
            (`$this`.target as BubbleListAssem).showAnimator = null
        }

        @JvmStatic
        fun onAnimationRepeat2(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart3(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 3 acts only when cancelled. It leaves the content view hidden and opaque, so a
         * later show starts from alpha 1. On a normal finish the view keeps whatever visibility
         * and alpha the animator left.
         */
        @JvmStatic
        fun onAnimationCancel3(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            // Visibility becomes GONE before alpha is set back to 1, so the view is already hidden
            // when it turns opaque.
            ViewUtils5.setVisibility(View.GONE, (`$this`.target as VideoDescAssem).contentView)
            ViewUtils5.setViewAlpha((`$this`.target as VideoDescAssem).contentView, 1f)
        }

        @JvmStatic
        fun onAnimationEnd3(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat3(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart4(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel4(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 4 applies the same hide-and-restore as kind 3 but on end. Because end also follows
         * a cancel, the view ends hidden at alpha 1 in both cases.
         */
        @JvmStatic
        fun onAnimationEnd4(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setVisibility(View.GONE, (`$this`.target as VideoDescAssem).contentView)
            ViewUtils5.setViewAlpha((`$this`.target as VideoDescAssem).contentView, 1f)
        }

        @JvmStatic
        fun onAnimationRepeat4(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart5(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 5 is the reverse of kind 3: on cancel only, the content view is left visible at
         * full opacity. Alpha is set first so the view never becomes visible at a partial alpha.
         */
        @JvmStatic
        fun onAnimationCancel5(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha((`$this`.target as VideoDescAssem).contentView, 1f)
            ViewUtils5.setVisibility(View.VISIBLE, (`$this`.target as VideoDescAssem).contentView)
        }

        @JvmStatic
        fun onAnimationEnd5(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat5(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart6(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel6(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 6 is the end-time form of kind 5, so the content view ends visible and opaque
         * whether the animation finished or was cancelled.
         */
        @JvmStatic
        fun onAnimationEnd6(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha((`$this`.target as VideoDescAssem).contentView, 1f)
            ViewUtils5.setVisibility(View.VISIBLE, (`$this`.target as VideoDescAssem).contentView)
        }

        @JvmStatic
        fun onAnimationRepeat6(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 7 prepares a fade-in. Alpha is set to 0 before the view is made visible, so it
         * appears fully transparent rather than flashing at its old alpha.
         */
        @JvmStatic
        fun onAnimationStart7(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha((`$this`.target as VideoDescAssem).contentView, 0f)
            ViewUtils5.setVisibility(View.VISIBLE, (`$this`.target as VideoDescAssem).contentView)
        }

        @JvmStatic
        fun onAnimationCancel7(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd7(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat7(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart8(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).javaClass
        }

        @JvmStatic
        fun onAnimationCancel8(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).javaClass
        }

        /**
         * Kind 8 finishes hiding the landscape profile panel. It marks it not shown, hides its
         * views, clears the view-model flag, and notifies the current page. Because end follows
         * cancel, a cancelled hide also completes all of this.
         */
        @JvmStatic
        fun onAnimationEnd8(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).javaClass
            (`$this`.target as LandscapeProfileComponent).shown = false
            (`$this`.target as LandscapeProfileComponent).rootView?.run {
                // Hides the root view only when it is non-null; the other view fields are handled
                // the same way below.
                ViewUtils5.setVisibility(View.GONE, this)
            }
            // With split screen enabled, the container stays as it is and the component's
            // split-screen protocol is registered in its scope; registration is skipped when
            // getScope returns null. With it disabled, the container is hidden instead, which
            // mirrors the same test in onAnimationStart9.
            if (SplitScreenFlags.enabled) {
                AbilityRegistry.getScope(`$this`.target as LandscapeProfileComponent)?.let {
                    ProtocolRegistry.register(it, ILandscapeSplitScreenProtocol::class.java,
                            (`$this`.target as LandscapeProfileComponent).landscapeSplitScreenProtocol)
                }
            } else {
                (`$this`.target as LandscapeProfileComponent).containerView?.run {
                    ViewUtils5.setVisibility(View.GONE, this)
                }
            }
            (`$this`.target as LandscapeProfileComponent).splitProfileViewModel2.setState({ flag = false })
            (`$this`.target as LandscapeProfileComponent).parentView?.run {
                // The parent view is hidden after the view-model state is set to false.
                ViewUtils5.setVisibility(View.GONE, this)
            }

            (AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(`$this`.target as LandscapeProfileComponent),
                    LandscapeFeedViewPagerAbility::class.java, null))?.currentPage?.let {
                // Walks the landscape pager's current page to its root cell holder. If the scope,
                // the pager ability, the current page or the cell holder is null, the chain stops
                // and no notification is sent.
                CellHolderAdapters.toRootCellHolder(it)
            }?.let {
                // Passes a single bit mask made by OR-ing the values of AUTO_PLAY_NEXT, SHOW_INTRO
                // and DANMAKU_FOCUSABLE, together with false, to the panel-state ability, if the
                // cell holder has one.
                AbilityRegistry.getAbility(it, LandscapePanelStateNotificationAbility::class.java, null)?.onPanelStateChanged(
                        PlayerFeature.AUTO_PLAY_NEXT.value or PlayerFeature.SHOW_INTRO.value or
                        PlayerFeature.DANMAKU_FOCUSABLE.value, false)
            }
        }

        @JvmStatic
        fun onAnimationRepeat8(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 9 is the show counterpart of kind 8. At start it makes the root and parent views
         * visible, and the container only when split screen is disabled, because kind 8 hides the
         * container only in that mode.
         */
        @JvmStatic
        fun onAnimationStart9(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).rootView?.run {
                ViewUtils5.setVisibility(View.VISIBLE, this)
            }
            (`$this`.target as LandscapeProfileComponent).parentView?.run {
                ViewUtils5.setVisibility(View.VISIBLE, this)
            }
            // With split screen enabled, the container's visibility is left alone, matching kind
            // 8, which registers the protocol in that mode instead of hiding the container.
            if (!SplitScreenFlags.enabled) {
                (`$this`.target as LandscapeProfileComponent).containerView?.run {
                    ViewUtils5.setVisibility(View.VISIBLE, this)
                }
            }
            (`$this`.target as LandscapeProfileComponent).javaClass
        }

        @JvmStatic
        fun onAnimationCancel9(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).javaClass
        }

        /**
         * shown and the view-model flag become true only at end, so both stay false while the show
         * animation runs. After a cancel this still runs, so a cancelled show is recorded as
         * shown.
         */
        @JvmStatic
        fun onAnimationEnd9(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as LandscapeProfileComponent).javaClass
            (`$this`.target as LandscapeProfileComponent).shown = true
            (`$this`.target as LandscapeProfileComponent).splitProfileViewModel2.setState({ flag = true })
        }

        @JvmStatic
        fun onAnimationRepeat9(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart10(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 10 runs the target Runnable only on cancel; a normal finish does not run it.
         */
        @JvmStatic
        fun onAnimationCancel10(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Runnable).run()
        }

        @JvmStatic
        fun onAnimationEnd10(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat10(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart11(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel11(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 11 runs the target Runnable on end. Since end also follows a cancel, it runs
         * exactly once whichever way the animation stops.
         */
        @JvmStatic
        fun onAnimationEnd11(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Runnable).run()
        }

        @JvmStatic
        fun onAnimationRepeat11(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 12 starts the presenter's icon animator, if one exists, when this animation starts.
         * It also schedules hideRunnable on the UI handler.
         */
        @JvmStatic
        fun onAnimationStart12(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as EdgeSpeedupGuidePresenter).iconAnimator?.start()
            (`$this`.target as EdgeSpeedupGuidePresenter).run {
                // The delay is 250 ms counted from the start of this animation, not from its end,
                // so the hide can run while the animation is still playing.
                uiHandler.postDelayed(hideRunnable, 250 * 1L)
            }
        }

        @JvmStatic
        fun onAnimationCancel12(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd12(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat12(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart13(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel13(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 13 sets the digg button to 0.92 scale on both axes and alpha 1 at end. For example,
         * a 100 px wide button is drawn 92 px wide afterwards. Because end follows cancel, this
         * final state is also reached after a cancel.
         */
        @JvmStatic
        fun onAnimationEnd13(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as DiggButtonView).run {
                scaleX = 0.92f
            }
            (`$this`.target as DiggButtonView).run {
                scaleY = 0.92f
            }
            (`$this`.target as DiggButtonView).run {
                alpha = 1f
            }
        }

        @JvmStatic
        fun onAnimationRepeat13(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 14 makes the target view fully opaque when the animation starts and leaves it
         * unchanged afterwards.
         */
        @JvmStatic
        fun onAnimationStart14(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setViewAlpha(`$this`.target as View, 1f)
        }

        @JvmStatic
        fun onAnimationCancel14(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd14(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat14(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 15 plays out a fake playback for an invisible story video. Clearing invisibleFlag
         * at start arms the completion report in onAnimationEnd15. The first two events fall back
         * to an empty id when currentAweme is null; the progress event passes aid as it is, with
         * both position and duration 5 * 1000 * 1L = 5000 as Long.
         */
        @JvmStatic
        fun onAnimationStart15(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as StoryInvisibleVideoComponent).invisibleFlag = false
            (`$this`.target as StoryInvisibleVideoComponent).firstAbility.value?.playEventDispatcher?.onPreparePlay((`$this`.target as StoryInvisibleVideoComponent).currentAweme?.aid ?: "")
            (`$this`.target as StoryInvisibleVideoComponent).firstAbility.value?.playEventDispatcher?.onRenderFirstFrame(FirstFrameInfo((`$this`.target as StoryInvisibleVideoComponent).currentAweme?.aid ?: "", false, false))
            (`$this`.target as StoryInvisibleVideoComponent).firstAbility.value?.playEventDispatcher?.onPlayProgressChange((`$this`.target as StoryInvisibleVideoComponent).currentAweme?.aid, 5 * 1000 * 1L, 5 * 1000 * 1L)
        }

        /**
         * Setting the flag here is what suppresses the completion event, because Android calls
         * onAnimationEnd15 right after this.
         */
        @JvmStatic
        fun onAnimationCancel15(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as StoryInvisibleVideoComponent).invisibleFlag = true
        }

        @JvmStatic
        fun onAnimationEnd15(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            // Reports completion only when invisibleFlag is still false. A natural finish after
            // start leaves it false and reports. A cancel sets it true first, so the following end
            // call skips the report.
            if ((`$this`.target as StoryInvisibleVideoComponent).invisibleFlag.not()) {
                (`$this`.target as StoryInvisibleVideoComponent).firstAbility.value?.playEventDispatcher?.onPlayCompleted((`$this`.target as StoryInvisibleVideoComponent)
                        .currentAweme?.aid)
            }
        }

        @JvmStatic
        fun onAnimationRepeat15(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart16(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 16 restores the image view's image alpha to 1 only on cancel; a normal finish
         * leaves the alpha the animator reached.
         */
        @JvmStatic
        fun onAnimationCancel16(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            ViewUtils5.setImageAlpha(`$this`.target as ImageView, 1f)
        }

        @JvmStatic
        fun onAnimationEnd16(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat16(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart17(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel17(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 17 sets blockTouchIntercept only when the layout manager is a
         * WrapLinearLayoutManager; any other manager, or null, is skipped. It then calls
         * onDragOutOfBounds with false if that callback is set.
         */
        @JvmStatic
        fun onAnimationEnd17(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as PullDownLayout).javaClass
            ((`$this`.target as PullDownLayout).getLayoutManager() as? WrapLinearLayoutManager)?.run {
                blockTouchIntercept = true
            }
            (`$this`.target as PullDownLayout).onDragOutOfBounds?.invoke(false)
        }

        @JvmStatic
        fun onAnimationRepeat17(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart18(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 18 clears the update listeners of the ValueAnimator held in target, which is not
         * necessarily the animation passed in. This happens only on cancel.
         */
        @JvmStatic
        fun onAnimationCancel18(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as ValueAnimator).removeAllUpdateListeners()
        }

        @JvmStatic
        fun onAnimationEnd18(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat18(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart19(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel19(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 19 does the same clearing on end, which also covers a cancelled run because end
         * follows cancel.
         */
        @JvmStatic
        fun onAnimationEnd19(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as ValueAnimator).removeAllUpdateListeners()
        }

        @JvmStatic
        fun onAnimationRepeat19(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart20(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel20(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 20 uses a nullable cast, so a null target is skipped and a non-null target is
         * invoked once when the animation ends or is cancelled.
         */
        @JvmStatic
        fun onAnimationEnd20(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Function0<Unit>?)?.run {
                invoke()
            }
        }

        @JvmStatic
        fun onAnimationRepeat20(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 21 collapses the view before it expands. Height 0 is set only for
         * MarginLayoutParams, but the params are reapplied in every case, and then the view is
         * made visible.
         */
        @JvmStatic
        fun onAnimationStart21(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as View).layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    this.height = 0
                }
                ViewUtils5.applyLayoutParams(`$this`.target as View, it)
            }
            ViewUtils5.setVisibility(View.VISIBLE, `$this`.target as View)
        }

        @JvmStatic
        fun onAnimationCancel21(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            // Resets the translation and restores WRAP_CONTENT height, so a cancelled expand
            // leaves the view at its natural size. The end handler then repeats the same steps.
            ViewUtils5.setTranslationY(`$this`.target as View, 0f)
            (`$this`.target as View).layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ViewUtils5.applyLayoutParams(`$this`.target as View, it)
            }
        }

        @JvmStatic
        fun onAnimationEnd21(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            // Same reset as on cancel, so the view ends at natural height with no vertical offset
            // whichever way the animation stops.
            ViewUtils5.setTranslationY(`$this`.target as View, 0f)
            (`$this`.target as View).layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)?.run {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ViewUtils5.applyLayoutParams(`$this`.target as View, it)
            }
        }

        @JvmStatic
        fun onAnimationRepeat21(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 22 sets height 0 on any LayoutParams type, not only MarginLayoutParams as in kind
         * 21. It skips the change when the params are null and applies the params either way.
         */
        @JvmStatic
        fun onAnimationStart22(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as View).layoutParams?.run {
                height = 0
            }
            ViewUtils5.applyLayoutParams(`$this`.target as View, (`$this`.target as View)
                    .layoutParams)
        }

        @JvmStatic
        fun onAnimationCancel22(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 22 has no cancel handler, but end follows cancel, so WRAP_CONTENT height and zero
         * translation are restored in both cases. The height is applied before the translation is
         * cleared.
         */
        @JvmStatic
        fun onAnimationEnd22(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as View).layoutParams?.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            ViewUtils5.applyLayoutParams(`$this`.target as View, (`$this`.target as View)
                    .layoutParams)
            ViewUtils5.setTranslationY(`$this`.target as View, 0f)
        }

        @JvmStatic
        fun onAnimationRepeat22(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart23(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel23(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 23 invokes the target function on end, which also follows a cancel; unlike kind 20,
         * a null target throws on the cast.
         */
        @JvmStatic
        fun onAnimationEnd23(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onAnimationRepeat23(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 24 turns swapping on when the animation starts; no handler for this kind turns it
         * off again.
         */
        @JvmStatic
        fun onAnimationStart24(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as ViewSwapHelper).swapEnabled = true
        }

        @JvmStatic
        fun onAnimationCancel24(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd24(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationRepeat24(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart25(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel25(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        /**
         * Kind 25 behaves like kind 23: a non-null cast, then invocation once per end, including
         * the end that follows a cancel.
         */
        @JvmStatic
        fun onAnimationEnd25(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onAnimationRepeat25(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart26(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel26(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd26(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            // Posts the event before the label views are removed, so receivers run while the
            // labels are still attached.
            EventBus2.post(EventParams11(false, false, 4))
            (`$this`.target as ParticleBurstLayout).labels.forEach {
                // The removal is recorded before removeView for each label. The labels list is
                // cleared only after the loop, because removing views does not change the list and
                // clearing it inside forEach would modify it during iteration.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(`$this`.target as ParticleBurstLayout, it)
                (`$this`.target as ParticleBurstLayout).removeView(it)
            }
            (`$this`.target as ParticleBurstLayout).labels.clear()
        }

        @JvmStatic
        fun onAnimationRepeat26(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationStart27(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationCancel27(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }

        @JvmStatic
        fun onAnimationEnd27(`$this`: AAListenerS307S0100000_11, animation: Animator) {
            (`$this`.target as Function0<Unit>?)?.run {
                // Kind 27 skips a null target and otherwise invokes it once per end, the same as
                // kind 20.
                invoke()
            }
        }

        @JvmStatic
        fun onAnimationRepeat27(`$this`: AAListenerS307S0100000_11, animation: Animator) {

        }
    }
}
