/*
 * Shows the auto-cut entry button with a Lottie icon and label, and runs its fade-in, fade-out and
 * guide icon animations. guideState is shared by the animators and the public methods. show and
 * hideGuide start alpha animators whose end listeners set the state back to NONE. checkGuideState
 * picks an animation type from login state, template key, template file and stored show times, and
 * may play the Lottie guide. A stored preference lets the guide auto-hide only until it is first
 * read.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.template.TemplateLottieKey
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext

class AutoCutGuideView : LinearLayout, CoroutineContextHolder {

    private val preferences = AutoCutGuideStore()

    /**
     * Lazy so that job, declared on the next line, is set before the context is built; an eager
     * initializer here would read job while it is still null.
     */
    override val coroutineContext: CoroutineContext by lazy { CoroutineDispatcherHolder.dispatcher + job }
    private val job = JobCanceller.create()

    var guideState: GuideState = GuideState.NONE
    /**
     * Target alpha for the fade animations; setting it also applies it to the content at once.
     */
    var contentAlpha: Float = 1f
        set(value) {
            field = value
            contentView?.let { CommonUtils.setAlpha(it, value) }
        }
    var animListener: AnimationCallback? = null

    private var contentView: View? = null
    private var lottieView: LottieIconView? = null
    private var textView: TuxTextView? = null

    /**
     * Last type chosen by checkGuideState.
     */
    private var lottieAnimationType: AutoPlayState = app.ui.AutoPlayStateNone

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        CommonUtils.inflate(R.layout.p9, CommonUtils.layoutInflaterFrom(context), this).apply {
            contentView = this
            CommonUtils.setVisibility(View.VISIBLE, findViewById<View>(R.id.k38))
            lottieView = findViewById(R.id.n7_)
            // With an auto-play type, a listener waits for the composition and LottieLoadTask is
            // launched; otherwise the bundled icon animation is set directly.
            if (getLottieAnimationType() != app.ui.AutoPlayStateNone) {
                lottieView?.addLottieOnCompositionLoadedListener(GuideCompositionLoadedListener(this@AutoCutGuideView))
                CoroutineLaunchers.launchDefault(
                        this@AutoCutGuideView,
                        null,
                        null,
                        LottieLoadTask(this@AutoCutGuideView, null),
                        3
                )
            } else {
                lottieView?.setAnimation("creation_autocut_icon_o1_tux_lottie.json")
            }
            textView = findViewById(R.id.ck1)
            textView!!.text = context.getString(R.string.creation_autocut_entry_point)
        }
    }

    /**
     * Created on first use with the contentAlpha of that moment; show resets the values before
     * each start.
     */
    private val showAnimHolder = lazy {
        ObjectAnimator.ofFloat(contentView, "alpha", 0f, contentAlpha).apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                // On Android, cancel also reaches onAnimationEnd, so a cancelled fade-in also
                // returns the state to NONE.
                override fun onAnimationEnd(animation: Animator) {
                    guideState = GuideState.NONE
                }
            })
        }
    }

    private fun getShowAnim() = showAnimHolder.value

    private val hideAnimHolder = lazy {
        ObjectAnimator.ofFloat(contentView, "alpha", contentAlpha, 0f).apply {
            duration = 250
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Also runs on cancel, hiding the content before callers may make it visible
                    // again.
                    CommonUtils.setVisibility(View.GONE, contentView)
                    guideState = GuideState.NONE
                }
            })
        }
    }

    private fun getHideAnim() = hideAnimHolder.value

    /**
     * Does nothing while fading in or guiding. Otherwise it makes the content visible and acts by
     * type. First time records the show time and plays the guide. End frame shows the last frame.
     * None plays the guide once if the stored flag is still set.
     */
    fun checkGuideState() {
        if (guideState == GuideState.SHOWING || guideState == GuideState.GUIDING) return
        if (guideState == GuideState.HIDING) {
            // Cancelling runs the hide listener, which sets GONE and NONE, so visibility has to be
            // set after this.
            getHideAnim().cancel()
        }
        CommonUtils.setVisibility(View.VISIBLE, contentView)
        lottieAnimationType = getLottieAnimationType()
        if (lottieAnimationType == app.ui.AutoPlayStateFirstTime) {
            ActivityShowTimeStore.storeTemplateCameraTabShowTime(System.currentTimeMillis())
            // The flag defaults to true and is cleared on first read, so only the first guide
            // auto-hides.
            val showFirstGuide = preferences.repo.getBoolean("autocut_guide_should_show", true)
            if (showFirstGuide) {
                preferences.repo.storeBoolean("autocut_guide_should_show", false)
            }
            playGuideAnimation(showFirstGuide)
        } else if (lottieAnimationType == app.ui.AutoPlayStateEndFrame) {
            // Jumps to the final frame without playing.
            lottieView?.progress = 1f
            animListener?.onVisibilityChanged(false)
        } else {
            val showCommonGuide = preferences.repo.getBoolean("autocut_guide_should_show", true)
            if (showCommonGuide) {
                preferences.repo.storeBoolean("autocut_guide_should_show", false)
                playGuideAnimation(true)
            } else {
                animListener?.onVisibilityChanged(false)
            }
        }
    }

    fun playGuideAnimation(autoHide: Boolean) {
        // Does nothing when the layout lacks the Lottie view, and guideState then stays as it was.
        val lv = lottieView ?: return
        val listener = ShowAnimatorListener(this, autoHide, lv)
        lv.addAnimatorListener(listener)
        lv.playAnimation()
        guideState = GuideState.GUIDING
    }

    fun show() {
        // While hiding, cancelling the fade-out sets the content GONE, so the visibility check is
        // skipped and it fades in again.
        if (guideState == GuideState.HIDING) {
            getHideAnim().cancel()
        } else if (contentView!!.visibility == View.VISIBLE) {
            return
        }
        // Refreshes the range because the animator kept the contentAlpha it had when first
        // created.
        getShowAnim().setFloatValues(0f, contentAlpha)
        CommonUtils.setAlpha(contentView, 0f)
        CommonUtils.setVisibility(View.VISIBLE, contentView)
        CommonUtils.startAnimator(getShowAnim())
        guideState = GuideState.SHOWING
    }

    fun hideGuide() {
        // A running fade-in or guide is stopped first, then the content fades out from
        // contentAlpha.
        if (guideState == GuideState.SHOWING || guideState == GuideState.GUIDING) {
            cancelAnimations()
        } else if (contentView!!.visibility == View.GONE) {
            return
        }
        getHideAnim().setFloatValues(contentAlpha, 0f)
        CommonUtils.startAnimator(getHideAnim())
        guideState = GuideState.HIDING
    }

    fun hideContent() {
        CommonUtils.setVisibility(View.GONE, contentView)
    }

    /**
     * Stops the fade-in and any running guide, leaving the icon on its last frame, then tells the
     * listener.
     */
    fun resetGuide() {
        getShowAnim().cancel()
        guideState = GuideState.NONE
        if (lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
            lottieView?.progress = 1f
        }
        animListener?.onReset()
    }

    /**
     * Returns None when logged in, with no template key, or with the template file missing. E.g.
     * never shown (time 0) with auto-play-first-time set gives FirstTime. Last shown 50 hours ago
     * with a key timestamp from 10 hours ago also gives FirstTime. Otherwise isShowEndFrame picks
     * EndFrame or None.
     */
    fun getLottieAnimationType(): AutoPlayState {
        val user = ServiceLocator.get().accountService.isLogin
        if (user) return app.ui.AutoPlayStateNone
        val lottieKey: TemplateLottieKey = TemplateLottieKeyHolder.templateLottieKey.value ?: return app.ui.AutoPlayStateNone
        if (!TemplateFileChecker.instance.exists(TemplateOperationManager.getTemplateFile("auto_cut_album_button_lottie.json"))) {
            return app.ui.AutoPlayStateNone
        }


        // The stored key is prefixed by ActivityShowTimeStore.buildActivityKey(), and 0 means no
        // show was recorded.
        val lastShowTime = Keva.getRepo("keva_repo_auto_cut_operational_activity")
                .getLong("${ActivityShowTimeStore.buildActivityKey()}auto_cut_album_button_show_time", 0L)
        if (lastShowTime == 0L && lottieKey.isAutoPlayFirstTime) {
            return app.ui.AutoPlayStateFirstTime
        }
        // 172800000 ms = 48 hours
        val timeDiffForLastShow = System.currentTimeMillis() - lastShowTime
        if (timeDiffForLastShow >= 172800000L) {
            val timeStampList = lottieKey.timeStamp
            // A timestamp later than now also counts, since its difference is negative.
            if (timeStampList.any { System.currentTimeMillis() - it < 172800000L }) {
                return app.ui.AutoPlayStateFirstTime
            }
        }

        return if (lottieKey.isShowEndFrame) {
            app.ui.AutoPlayStateEndFrame
        } else {
            app.ui.AutoPlayStateNone
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // job is part of coroutineContext, so that context is cancelled once the view detaches.
        job.cancel(null)
    }

    fun setIconColor(color: Int) {
        // The tint is applied only in dark theme; in light theme the call does nothing.
        if (ThemeUtils.isDarkTheme(context)) {
            lottieView?.addValueCallback(
                    AnimationKeyPath("**"),
                    AnimationProperties.COLOR_FILTER,
                    AnimationValueCallback(SrcAtopColorFilter(color))
            )
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Always installs a wrapper, so even a null listener leaves a click listener on the view
        // that does nothing when clicked.
        super.setOnClickListener { view -> l?.onClick(view) }
    }

    fun setTextColor(color: Int) {
        textView!!.setTextColor(color)
    }

    /**
     * Stops only the animation that matches the current state and leaves guideState for the caller
     * to set. A cancelled fade-in still resets the state to NONE through its end listener, and a
     * stopped guide jumps to its last frame.
     */
    fun cancelAnimations() {
        if (guideState == GuideState.SHOWING) {
            getShowAnim().cancel()
        }
        if (guideState == GuideState.GUIDING && lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
            lottieView?.progress = 1f
        }
    }
}
