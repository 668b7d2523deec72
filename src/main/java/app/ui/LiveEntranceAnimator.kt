/*
 * Plays a looping live-entrance effect around an avatar: a badge view is scaled and a
 * LiveCircleView ring is resized, swept and stroked on each frame of integer ValueAnimators. Each
 * animator counts from 0 to animDuration, and every updater divides that count by animDuration
 * into a 0..1 progress, then splits it into phases shaped by the AnimStyle given to the
 * constructor. bindStoryData supplies the user, Aweme and callback, and uses canShowLive to either
 * show and start the effect (release) or hide and stop it (cancel). start builds the animators
 * once and plays them through a shared AnimatorSet, which pause, resume, end and clear then act
 * on.
 */
package app.ui

import Y.AvatarLiveStateConsumer
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User

open class LiveEntranceAnimator : AvatarAnimator {
    /**
     * Chooses both the updaters attached in start and the loop length. Only the constructors
     * assign it, so it stays fixed for the life of the object and defaults to NORMAL.
     */
    private var style: AnimStyle = AnimStyle.NORMAL
    /**
     * Loop length in milliseconds and also the top of each animator's integer range. It stays 800
     * unless a constructor raises it to 1000 (STRONG, MEDIUM) or 2000 (SKYLIGHT).
     */
    private var animDuration = 800
    private var baseSize = 640
    /**
     * The view that is scaled each frame and carries attachListener. It may be the same view as
     * avatarView, which applyVisibility checks for.
     */
    private var badge: View? = null
    private var avatarView: View? = null
    private var ring: LiveCircleView? = null
    private var animatorSet: AnimatorSet? = null
    private var mainAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null
    private var secondaryAnimator: ValueAnimator? = null
    /**
     * Set true just before the set starts and cleared by end or by the set's cancel listener.
     * While true, start only re-requests the live state and does not replay.
     */
    private var animating = false
    private var finished = false
    /**
     * Set by reset. Once true, start returns before building or playing any animator, and no code
     * in this class sets it back.
     */
    private var disabled = false
    private var user: User? = null
    private var callback: Consumer2<LongPair>? = null
    /**
     * Recomputed by start and bindStoryData. canShowLive returns this value unchanged when no user
     * is bound, so the constructor's value persists until a user arrives.
     */
    private var liveEnabled = false
    private var aweme: Aweme? = null

    private var resumeMain = false

    /**
     * Gates enterLiveRoom. Only the second constructor can set it to false.
     */
    private var enabled = true

    /**
     * Added to the badge in each constructor, re-added in bindStoryData and removed in clear.
     */
    private val attachListener = AnimatorAttachStateListener(this, 5)

    /**
     * Moves only the ring, and only for STRONG and SPECIAL_STRONG, the styles for which start
     * creates secondaryAnimator. During the first half the ring holds at size 0, angle 360 and
     * stroke 25. During the second half the size grows to 0.6, the angle goes from 0 to 360 and
     * the stroke thins to 0. Example: animDuration 1000 and progress 750 give value 0.75, so scale
     * 0.3, angle 180 and stroke 12.5.
     */
    private val secondaryUpdater by lazy {
        ValueAnimator.AnimatorUpdateListener { animation ->
            val progress = animation?.animatedValue as Int
            // createAnimator only sets int values from 0 to animDuration, which makes the Int cast
            // hold and keeps value between 0 and 1.
            val value = progress * 1f / animDuration
            val scale: Float
            val sweepAngle: Float
            val angle: Int
            val wide: Float
            if (value < 0.5f) {
                scale = 0f
                sweepAngle = 0f
                angle = 360
                wide = 25f
            } else {
                scale = (value - 0.5f) * 0.6f / 0.5f
                sweepAngle = 0f
                angle = ((value - 0.5f) * 360 / 0.5f).toInt()
                wide = 25f * (1 - (value - 0.5f) / 0.5f)
            }
            ring?.setSizeScale(scale)
            ring?.setSweepAngle(sweepAngle)
            ring?.setAngle(angle)
            ring?.setStrokeWide(wide)
            ring?.invalidate()
        }
    }

    /**
     * start attaches this updater for STRONG, SPECIAL_STRONG and MEDIUM. Each branch grows the
     * ring while the badge swells, holds the ring, then shrinks the sweep and the badge back
     * together. Every branch assigns scaleX and scaleY, so the badge is scaled on every frame.
     */
    private val pulseUpdater by lazy {
        ValueAnimator.AnimatorUpdateListener { animation ->
            val progress = animation?.animatedValue as Int
            val value = progress * 1f / animDuration
            ring?.setVisibility(View.VISIBLE)
            val scale: Float
            val scaleX: Float
            val scaleY: Float
            when (style) {
                // In the FEED branch, sizeScale follows the raw value and tops out at 0.3, while
                // the badge grows from 1.0 to 1.3. After 0.7 the sweep and the badge fall back
                // together.
                AnimStyle.FEED -> {
                    if (value < 0.3f) {
                        scale = value
                        scaleX = 1.0f + 0.3f * scale / 0.3f
                        scaleY = scaleX
                        ring?.setSizeScale(scale)
                        ring?.setSweepAngle(360 * scale)
                        ring?.setStrokeWide(0f)
                    } else {
                        scale = if (value < 0.7f) {
                            1f
                        } else {
                            1f - (value - 0.7f) / 0.3f
                        }
                        scaleX = 1.0f + 0.3f * (scale / 1f)
                        scaleY = scaleX
                        ring?.setSizeScale(1f)
                        ring?.setSweepAngle(360 * scale)
                        ring?.setStrokeWide(0f)
                    }
                }
                // Example: value 0.25 gives scale 0.5, badge 1.125 and sweep 180. The badge peaks
                // at 1.25 at value 0.5, holds until 0.7, and at 0.85 it is back to 1.125.
                AnimStyle.STRONG, AnimStyle.SKYLIGHT, AnimStyle.SPECIAL_STRONG, AnimStyle.MEDIUM -> {
                    if (value < 0.5f) {
                        scale = value / 0.5f
                        scaleX = 1.0f + 0.25f * scale
                        scaleY = scaleX
                        ring?.setSizeScale(scale)
                        ring?.setSweepAngle(360 * scale)
                        ring?.setStrokeWide(0f)
                    } else {
                        scale = if (value < 0.7f) {
                            1f
                        } else {
                            1f - (value - 0.7f) / 0.3f
                        }
                        scaleX = 1.0f + 0.25f * (scale / 1f)
                        scaleY = scaleX
                        ring?.setSizeScale(1f)
                        ring?.setSweepAngle(360 * scale)
                        ring?.setStrokeWide(0f)
                    }
                }
                // Badge peaks at 1.15 at 0.4, holds until 0.6, then returns to 1.0 by the end of
                // the loop. The config flag chooses between a sweep that follows scale and a fixed
                // half arc. Example: value 0.8 gives scale 0.5 and badge 1.075.
                AnimStyle.NORMAL -> {
                    if (value < 0.4) {
                        scale = value / 0.4f
                        scaleX = 1.0f + 0.15f * scale
                        scaleY = scaleX
                        ring?.setSizeScale(scale)
                        if (LiveEntranceConfig.liveConfigLazy.value.modifySingleAvatarNormalAnim) {
                            ring?.setSweepAngle(360f * scale)
                        } else {
                            ring?.setSweepAngle(180f)
                        }
                        ring?.setStrokeWide(0f)
                    } else {
                        scale = if (value < 0.6) {
                            1f
                        } else {
                            1f - (value - 0.6f) / 0.4f
                        }
                        scaleX = 1.0f + 0.15f * (scale / 1f)
                        scaleY = scaleX
                        ring?.setSizeScale(1f)
                        if (LiveEntranceConfig.liveConfigLazy.value.modifySingleAvatarNormalAnim) {
                            ring?.setSweepAngle(360f * scale)
                        } else {
                            ring?.setSweepAngle(180f)
                        }
                        ring?.setStrokeWide(0f)
                    }
                }
            }
            badge?.let {
                ViewUtils.setScaleX(it, scaleX)
                ViewUtils.setScaleY(it, scaleY)
            }
            ring?.invalidate()
        }
    }

    /**
     * SKYLIGHT loop, 2000 ms long when set by the first constructor. From 0 to 0.3 the badge grows
     * to 1.3 while the ring grows. From 0.3 to 0.6 the badge shrinks back to 1.0 while the stroke
     * rises to 10 and the sweep drops from 180 to 0. Example: value 0.45 gives badge 1.15, stroke
     * 5 and sweep 90.
     */
    private val skylightUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation?.animatedValue as Int
        val value = progress * 1f / animDuration
        val scale: Float
        val scaleX: Float
        val scaleY: Float
        var stroke = 0f
        ring?.setVisibility(View.VISIBLE)
        if (value < 0.3f) {
            scale = value / 0.3f
            scaleX = 1.0f + 0.3f * scale
            scaleY = scaleX
            ring?.setSizeScale(scale)
            ring?.setStrokeWide(0f)
        } else if (value < 0.6f) {
            scale = 1f
            scaleX = 1.3f - 0.3f * (value - 0.3f) / 0.3f
            scaleY = scaleX
            ring?.setSizeScale(1f)
            stroke = 10 * (value - 0.3f) / 0.3f
            ring?.setSweepAngle(180f * (1 - (value - 0.3f) / 0.3f))
            ring?.setStrokeWide(stroke)
        } else {
            // In the final phase the ring size is forced to 0 while the stroke thins from 10 to 0.
            // Example: value 0.8 gives scale 0.5, badge 1.15 and stroke 5.
            scale = 1 - (value - 0.6f) / 0.4f
            scaleX = 1.0f + 0.3f * scale
            scaleY = scaleX
            ring?.setSizeScale(0f)
            stroke = 10 * (1 - (value - 0.6f) / 0.4f)
            ring?.setSweepAngle(180f)
            ring?.setStrokeWide(stroke)
        }
        badge?.let {
            ViewUtils.setScaleX(it, scaleX)
            ViewUtils.setScaleY(it, scaleY)
        }
        ring?.invalidate()
    }

    /**
     * For SKYLIGHT, start adds this updater to pulseAnimator after skylightUpdater. Listeners run
     * in the order they were added, so on each frame the ring and badge values written here are
     * the last ones set before drawing. Below 0.4 the ring holds a half arc at full size and the
     * badge stays at 1.0.
     */
    private val strongUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation?.animatedValue as Int
        val value = progress * 1f / animDuration
        val scale: Float
        val scaleX: Float
        val scaleY: Float
        ring?.setVisibility(View.VISIBLE)
        if (value < 0.4f) {
            scale = 1f
            scaleX = 1f
            scaleY = scaleX
            ring?.setSizeScale(1f)
            ring?.setSweepAngle(180f)
            ring?.setStrokeWide(0f)
        } else {
            val stroke: Float
            if (value < 0.6f) {
                // Example: value 0.5 gives scale 0.5, badge 1.15 and sweep 180.
                scale = (value - 0.4f) * 1f / 0.2f
                scaleX = 1.0f + 0.3f * scale / 1f
                scaleY = scaleX
                ring?.setSizeScale(scale)
                ring?.setSweepAngle(360f * scale)
                ring?.setStrokeWide(0f)
            } else {
                scale = 1f
                scaleX = 1.3f
                scaleY = scaleX
                ring?.setSizeScale(1f)
                // This phase measures from 0.5 even though it starts at 0.6. At 0.6 the stroke is
                // 2 and the sweep 144; at 1.0 they reach 10 and 0.
                stroke = 10 * (value - 0.5f) / 0.5f
                ring?.setSweepAngle(180f * (1 - (value - 0.5f) / 0.5f))
                ring?.setStrokeWide(stroke)
            }
        }
        badge?.let {
            ViewUtils.setScaleX(it, scaleX)
            ViewUtils.setScaleY(it, scaleY)
        }
        ring?.invalidate()
    }

    /**
     * For FEED and NORMAL, start adds this updater to pulseAnimator after feedUpdater or
     * normalUpdater. It never scales the badge, and below 0.3 it writes nothing to the ring, so
     * the earlier updater's values stand in that phase. Example: value 0.4 gives stroke 4 and
     * sweep 180; value 0.75 gives p 0.5 and the same stroke 4 and sweep 180.
     */
    private val mediumUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation?.animatedValue as Int
        val value = progress * 1f / animDuration
        ring?.setVisibility(View.VISIBLE)
        val scale: Float
        if (value < 0.3f) {
            scale = 1f
        } else {
            val stroke: Float
            val sweepAngle: Float
            if (value < 0.5f) {
                scale = 1f
                stroke = 8 * (value - 0.3f) / 0.2f
                sweepAngle = 360f * (value - 0.3f) / 0.2f
                ring?.setSizeScale(scale)
                ring?.setSweepAngle(sweepAngle)
                ring?.setStrokeWide(stroke)
            } else {
                scale = 1f
                val p = (value - 0.5f) / 0.5f
                stroke = 8 * (1 - p)
                sweepAngle = 360f * (1 - p)
                ring?.setSizeScale(scale)
                ring?.setSweepAngle(sweepAngle)
                ring?.setStrokeWide(stroke)
            }
        }
        ring?.invalidate()
    }

    /**
     * NORMAL loop that only writes to the ring. The ring grows until 0.4, then from 0.4 to 0.6 the
     * sweep opens to 180 and the stroke thickens to 8. Example: value 0.5 gives sweep 90 and
     * stroke 4.
     */
    private val normalUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation?.animatedValue as Int
        val value = progress * 1f / animDuration
        var scale: Float
        val scaleX: Float
        val scaleY: Float
        ring?.setVisibility(View.VISIBLE)
        if (value < 0.4f) {
            scale = value / 0.4f
            scaleX = 1.0f + 0.04f * scale / 1f
            scaleY = scaleX
            ring?.setSizeScale(scale)
            ring?.setSweepAngle(0f)
            ring?.setStrokeWide(0f)
        } else if (value < 0.6f) {
            scale = 1f
            scaleX = 1f
            scaleY = scaleX
            ring?.setSizeScale(scale)

            ring?.setSweepAngle(180 * (value - 0.4f) / 0.2f)

            ring?.setStrokeWide(8 * (value - 0.4f) / 0.2f)
        } else {
            scale = 1f
            scaleX = 1f
            scaleY = scaleX
            ring?.setSizeScale(scale)
            ring?.setSweepAngle(180f)
            // scale is reused here as the falloff factor for the stroke. Example: value 0.8 gives
            // 0.5, so the stroke is 4.
            scale = 1 - (value - 0.6f) / 0.4f
            ring?.setStrokeWide(8 * scale)
        }
        ring?.invalidate()

    }

    /**
     * FEED loop that only writes to the ring. Below 0.3 both size and sweep follow the raw value,
     * so value 0.2 gives size 0.2 and sweep 72. After that the ring holds a full circle, and past
     * 0.7 the sweep falls to 0.
     */
    private val feedUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        val progress = animation?.animatedValue as Int
        val value = progress * 1f / animDuration
        var scale: Float
        val scaleX: Float
        val scaleY: Float
        ring?.setVisibility(View.VISIBLE)
        if (value < 0.3f) {
            scale = value
            scaleX = 1.0f + 0.3f * scale / 0.3f
            scaleY = scaleX
            ring?.setSizeScale(scale)
            ring?.setSweepAngle(360 * scale)
            ring?.setStrokeWide(0f)
        } else {
                    if (value < 0.7f) {
            scale = 1f
        } else {
            scale = 1 - (value - 0.7f) / 0.3f
        }
            scaleX = 1.3f - 0.3f * (scale / 1f)
            scaleY = scaleX
            ring?.setSizeScale(1f)
            ring?.setSweepAngle(360 * scale)
            ring?.setStrokeWide(0f)
        }

        ring?.invalidate()

    }


    /**
     * All views stay null, so every ring and badge call in the updaters and visibility code is
     * skipped by the safe calls.
     */
    constructor()

    /**
     * Hides the ring at once when live is off. For SKYLIGHT it sets a 2000 ms loop and baseSize
     * 1750; STRONG and MEDIUM get 1000 ms; other styles keep 800 ms.
     */
    constructor(
        cq: AnimStyle,
        view: View?, view1: View?, e2bVar: LiveCircleView?
    ) : super() {
        badge = view
        avatarView = view1
        ring = e2bVar
        liveEnabled = LiveServiceHelper.isLiveEnabled()
        ring?.let { ViewUtils.setVisibility(it, if (this.liveEnabled) View.VISIBLE else View.GONE) }
        view?.addOnAttachStateChangeListener(this.attachListener)

        style = cq
        if (cq == AnimStyle.SKYLIGHT) {
            animDuration = 2000
            baseSize = 1750
        } else if (cq == AnimStyle.STRONG) {
            animDuration = 1000
        } else if (cq == AnimStyle.MEDIUM) {
            animDuration = 1000
        }
    }

    /**
     * Live needs both z and the global live switch. Unlike the first constructor, this one leaves
     * the ring's visibility alone, and SKYLIGHT keeps 800 ms here. enable gates enterLiveRoom.
     */
    constructor(z : Boolean, dgVar: LiveAvatarView2?, view1: View?, e2bVar: LiveCircleView?, cq: AnimStyle, enable : Boolean) : super() {
        badge = dgVar
        avatarView = view1
        ring = e2bVar
        liveEnabled = z && LiveServiceHelper.isLiveEnabled()
        dgVar?.addOnAttachStateChangeListener(this.attachListener)

        style = cq
        if (cq == AnimStyle.STRONG) {
            animDuration = 1000
        } else if (cq == AnimStyle.MEDIUM) {
            animDuration = 1000
        }
        this.enabled = enable
    }

    /**
     * The style stays NORMAL, so the loop is 800 ms.
     */
    constructor(
        z: Boolean,
        view: View?, view1: View?, e2bVar: LiveCircleView?,
    ) : super() {
        badge = view
        avatarView = view1
        ring = e2bVar
        liveEnabled = z && LiveServiceHelper.isLiveEnabled()
        ring?.let { ViewUtils.setVisibility(it, if (this.liveEnabled) View.VISIBLE else View.GONE) }
        view?.addOnAttachStateChangeListener(this.attachListener)

    }

    /**
     * VISIBLE shows the ring and badge and hides the plain avatar; any other value does the
     * reverse. When the badge and avatarView are the same view, that view stays visible in both
     * cases.
     */
    fun applyVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            ring?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            badge?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
            if (badge != avatarView) {
                avatarView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            }
        } else {
            ring?.let { ViewUtils.setVisibility(it, View.GONE) }
            if (badge != avatarView) {
                badge?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            }
            avatarView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
        }
    }

    final override fun isAnimating(): Boolean {
        return this.animating
    }

    /**
     * Checks run in a fixed order: live allowed, then already animating, then reset, then the live
     * service's disable switch, then power mode. Only after all of these does it build and play
     * the animators.
     */
    final override fun start() {
        // Recomputed on every call, so a user who stopped being live is hidden here even while the
        // effect is running.
        liveEnabled = canShowLive(user)
        if (!liveEnabled)
        {
            cancel()
            val consumer = callback
            if (consumer != null) {
                user?.let {
                    try {
                        val uid = it.getUid()
                        // A null uid is reported as 0. Any exception from parsing or from the
                        // consumer is logged and does not escape start.
                        consumer.accept(
                            LongPair(if (uid != null) CastLongProtector.parseLong(uid) else 0, 0))
                    } catch (e: Exception) {
                        logError(e)
                    }
                }
            }
            return
        }

        if (animating){
            val consumer = callback
            if (consumer != null) {
                enterLiveRoom(user, consumer, "tiktok_video_head")
            }
            return
        }

        if (disabled) {
            return
        }
        // The service switch and power mode return without hiding anything, so the views keep
        // their current visibility.
        if (ServiceManager.get().getService(ILiveOuterService::class.java).getLivePlayStateService().isAvatarAnimationDisabled()) {
            return
        }
        PowerModeHandlerDelegate.powerMode.let {
            if (it.isPowerMode()) {
                return
            }
        }
        // Built only once. Because style never changes after construction, the listeners are never
        // attached twice.
        if (pulseAnimator == null)
        {
            pulseAnimator = createAnimator(animDuration)
            when (style) {
                AnimStyle.SKYLIGHT -> {
                    pulseAnimator?.addUpdateListener(this.skylightUpdater)
                }
                AnimStyle.FEED -> {
                    pulseAnimator?.addUpdateListener(this.feedUpdater)
                }
                AnimStyle.NORMAL -> {
                    pulseAnimator?.addUpdateListener(this.normalUpdater)
                }
                // These styles also get secondaryAnimator, which eases in while the pulse eases
                // out, and the two play together.
                AnimStyle.STRONG, AnimStyle.SPECIAL_STRONG -> {
                    pulseAnimator?.interpolator = InterpolatorFactory.easeOut()
                    pulseAnimator?.addUpdateListener(this.pulseUpdater)
                    if (secondaryAnimator == null) {
                        secondaryAnimator = createAnimator(animDuration)
                        secondaryAnimator?.interpolator = InterpolatorFactory.easeIn()
                        secondaryAnimator?.addUpdateListener(this.secondaryUpdater)
                    }
                }
                AnimStyle.MEDIUM -> {
                    pulseAnimator?.interpolator = InterpolatorFactory.easeOut()
                    pulseAnimator?.addUpdateListener(this.pulseUpdater)
                }
            }
        }

        when (style) {
            AnimStyle.STRONG, AnimStyle.SPECIAL_STRONG, AnimStyle.MEDIUM -> {}
            AnimStyle.SKYLIGHT, AnimStyle.FEED, AnimStyle.NORMAL -> {
                // The flag is read on every start, so the ease-out applies to SKYLIGHT, FEED and
                // NORMAL whenever the flag is on.
                if (LiveEntranceConfig.liveConfigLazy.value.modifySingleAvatarNormalAnim) {
                    pulseAnimator?.interpolator = InterpolatorFactory.easeOut()
                }
            }
        }

        // mainAnimator is not played through animatorSet. Its only start call is in resume,
        // guarded by resumeMain and the feature gate.
        if (mainAnimator == null) {
            mainAnimator = createAnimator(animDuration)
            mainAnimator?.setDuration(animDuration.toLong())
            when (style) {
                // These extra updaters go onto pulseAnimator, stacking after the style updater
                // added above, not onto mainAnimator.
                AnimStyle.SKYLIGHT -> {
                    pulseAnimator?.addUpdateListener(this.strongUpdater)
                }
                AnimStyle.FEED, AnimStyle.NORMAL -> {
                    pulseAnimator?.addUpdateListener(this.mediumUpdater)
                }
                AnimStyle.MEDIUM,
                AnimStyle.STRONG,
                AnimStyle.SPECIAL_STRONG -> {
                }
            }

            mainAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // When the config flag is on, the end of mainAnimator also cancels a running
                    // set. That cancel fires the set's cancel listener, which clears animating.
                    if (LiveEntranceConfig.liveConfigLazy.value.isAnimatorEndCancel) {
                        animatorSet?.let {
                            if (it.isRunning) {
                                it.cancel()
                            }
                        }
                    }
                    finished = true
                }
            })
        }

        // On SDK 23 and lower, the set is cancelled and rebuilt on every start instead of being
        // reused.
        if (Build.VERSION.SDK_INT <= 23) {
            animatorSet?.cancel()
            animatorSet = null
        }
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            // AnimatorSet.setDuration applies to every child it plays, so the set's duration
            // decides the loop length for each child.
            animatorSet?.setDuration(animDuration.toLong())
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                    finished = false
                }
            })
        }
        // secondaryAnimator exists only for STRONG and SPECIAL_STRONG, so every other style plays
        // the pulse alone.
        if (secondaryAnimator != null) {
            animatorSet?.playTogether(this.pulseAnimator,this.secondaryAnimator)
        } else {
            animatorSet?.play(this.pulseAnimator)
        }

        // animating is set before the set starts, so a nested or repeated start call takes the
        // early branch above.
        animating = true
        animatorSet?.start()
        val consumer = callback ?: return
        enterLiveRoom(user, consumer, "tiktok_video_head")
    }

    /**
     * Restores the badge to 1.0 scale and the ring to full size with no stroke before a run.
     */
    final override fun prepare() {
        badge?.let {
            ViewUtils.setScaleX(it, 1f)
            ViewUtils.setScaleY(it, 1f)
        }
        ring?.setSizeScale(1f)
        ring?.setStrokeWide(0f)
    }

    /**
     * Shows the ring and badge, then runs start, which may still stop early through its checks.
     */
    override fun release() {
        applyVisibility(View.VISIBLE)
        start()
    }

    /**
     * Blocks all later starts. Views and running animators are left as they are.
     */
    final override fun reset() {
        disabled = true
    }

    /**
     * Swaps the plain avatar back in before stopping the set.
     */
    final override fun cancel() {
        applyVisibility(View.GONE)
        end()
    }

    /**
     * Does nothing until start has created the set. Otherwise it clears both flags directly, even
     * though cancelling also triggers the cancel listener.
     */
    final override fun end() {
        val set = animatorSet ?: return
        set.cancel()
        animating = false
        finished = false
    }

    /**
     * Also drops the set's cancel listener, which leaves end as the only path that clears the
     * flags on a later cancel.
     */
    final override fun clear() {
        end()
        animatorSet?.removeAllListeners()
        badge?.removeOnAttachStateChangeListener(attachListener)
        badge?.let {
            ViewUtils.setScaleX(it, 1f)
            ViewUtils.setScaleY(it, 1f)
        }
    }

    /**
     * The set is resumed first, regardless of the feature gate. Only when the gate is on are the
     * individual animators started if idle or resumed if paused.
     */
    final override fun resume() {

        animatorSet?.let {
            if (it.isPaused()) {
                it.resume()
            }
        }

        if (!FeatureGateGamma.setting.value) {
            return
        }

        if (resumeMain) {
            mainAnimator?.let {
                if (!it.isStarted()) {
                    it.start()
                }
                if (it.isPaused()) {
                    it.resume()
                }
            }
        }

        pulseAnimator?.let {
            if (!it.isStarted()) {
                it.start()
            }
            if (it.isPaused()) {
                it.resume()
            }
        }

        secondaryAnimator?.let {
            if (!it.isStarted()) {
                it.start()
            }
            if (it.isPaused()) {
                it.resume()
            }
        }
    }

    /**
     * Mirrors resume: the set is always paused if running, and the individual animators are paused
     * only when the feature gate is on.
     */
    final override fun pause() {
        animatorSet?.let {
            if (it.isRunning()) {
                it.pause()
            }
        }

        if (!FeatureGateGamma.setting.value) {
            return
        }
        mainAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }

        pulseAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }

        secondaryAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }
    }

    /**
     * The global live switch overrides everything. A null user keeps the current liveEnabled
     * value, and a commerce video shows the effect even if the user is not live.
     */
    open fun canShowLive(user: User?): Boolean {
        if (!LiveServiceHelper.isLiveEnabled()) {
            return false
        }
        if (user == null) {
            return liveEnabled
        } else {
            val aweme = this.aweme
            if (aweme != null) {
                if (ServiceManager.get().getService(ICommerceCommonService::class.java)
                        .isCommerceVideo(
                            aweme
                        ))
                {
                    return true
                }
            }
            // Public accounts need to be live, need LiveEnabledChecker on and must not be blocked.
            // Secret accounts also require that the viewer follows them; otherwise they return
            // false.
            if (!user.isLive()) {
                return false
            } else if (!user.isSecret()) {
                return if (!user.isLive || !LiveEnabledChecker.isEnabled() || user.isBlock) {
                    false
                } else {
                    true
                }
            } else if (UserUtils.isFollowing(user)) {
                return if (!user.isLive || !LiveEnabledChecker.isEnabled() || user.isBlock) {
                    false
                } else {
                    true
                }
            } else {
                return false
            }
        }
    }

    /**
     * Call this before start so that user, aweme and callback are set. anchorFinished receives the
     * final liveEnabled value after release or cancel has run.
     */
    final override fun bindStoryData(
        user: User?,
        avatarViewType: Class<*>?,
        call: Consumer2<LongPair>?,
        awemeParam: Aweme?,
        anchorFinished: ((Boolean) -> Unit)?
    ) {
        this.aweme = awemeParam
        this.user = user
        this.callback = call
        liveEnabled = canShowLive(user)
        // Removing the listener before adding it keeps repeated binds from stacking registrations
        // of the same listener on the badge.
        badge?.removeOnAttachStateChangeListener(attachListener)
        badge?.addOnAttachStateChangeListener(attachListener)
        if (liveEnabled) {
            release()
        } else {
            cancel()
        }
        anchorFinished?.invoke(liveEnabled)
    }

    /**
     * Only does something when enabled is true and the user has a non-empty uid. The uid is parsed
     * to a long and passed with the consumer into the live-state request.
     */
    fun enterLiveRoom(
        user: User?,
        op: Consumer2<LongPair>?,
        click: String?
    ) {
        if (!enabled) {
            return
        }
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            val userId = CastLongProtector.parseLong(user.getUid())
            ServiceManager.get().getService(ILiveOuterService::class.java).getUserLiveStateService()
                .requestUserLiveState(user, AvatarLiveStateConsumer(userId, this, user, op, 1), "tiktok_video_head")
        }
    }

    companion object {
        /**
         * Values run from 0 to duration and restart forever. Example: createAnimator(1000) at
         * value 500 gives an updater progress of 0.5. The setting decides which animator subclass
         * is used, and neither branch sets a duration.
         */
        fun createAnimator(duration: Int): ValueAnimator {
            val zeroDelayAnimator: ValueAnimator
            var properties = intArrayOf(0, duration)
            if (DelayMillisConfig.setting == -1L) {
                zeroDelayAnimator = ZeroDelayAnimator()
                zeroDelayAnimator.setIntValues(*properties)
            } else {
                zeroDelayAnimator = DelayedAnimator()
                zeroDelayAnimator.setIntValues(*properties)
            }
            zeroDelayAnimator.repeatCount = ValueAnimator.INFINITE
            zeroDelayAnimator.repeatMode = ValueAnimator.RESTART
            return zeroDelayAnimator
        }
    }
}
