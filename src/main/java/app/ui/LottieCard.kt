/*
 * Shows a Lottie animation whose URL is picked by the current light or dark theme. bindData
 * chooses the URL, looks up the animation and loading-dots views, and applies sizes from the data,
 * which the remote lottie config may override on narrow screens. It then sets up looping and, once
 * per holder, registers the attach and lifecycle hooks. loadLottie starts the timeout timer,
 * requests the composition for the URL stored by bindData, and attaches the shared success and
 * failure listeners while showing the loading dots, so bindData must run first.
 */
package app.ui

import Y.ALAdapterS6S0000000_25
import Y.ARunnableS65S0300000_25
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.stellar.base.card.CardLifecycleObserver
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.ss.android.ugc.tiktok.lite.R

class LottieCard : BaseCardHolder<LottieDO>() {
    var loadingDots: LoadingDotsView? = null
    var lottieView: LottieView? = null
    var lottieUrl: String? = null
    /**
     * Guards the one-time registration at the end of bindData. It is set even when no lifecycle
     * owner exists, so the observer is then never added on later binds.
     */
    var attachListenerAdded = false

    /**
     * Created once per holder and started by loadLottie. Its duration comes from the setting
     * "pipo_stellar_lottie_timeout_duration", with 10_000 passed alongside the key.
     */
    val timer: CountDownTimer2 = RenderCountdownTimer(
        SettingsManager.LIZLLL().LJ("pipo_stellar_lottie_timeout_duration", 10_000),
        LottieTimeoutCallback()
    )
    val loadSuccessListener: LottieTaskListener = LottieTaskListener(this, 1)
    val loadFailureListener: LottieTaskListener = LottieTaskListener(this, 0)

    override fun bindData(itemView: View, data: LottieDO, cardTheme: CardTheme?) {
        super.bindData(itemView, data, cardTheme)
        // Select url based on dark mode
        val isDarkMode = itemView.context.let { StellarViewBinder.isDarkTheme(it) }
        // Null when the data lacks the variant for the current theme; that null reaches the loader
        // in loadLottie.
        lottieUrl = if (isDarkMode) data.dark?.lottieUrl else data.light?.lottieUrl
        lottieView = itemView.findViewById(R.id.n7r)
        lottieView?.setIgnoreDisabledSystemAnimations(true)
        loadingDots = itemView.findViewById(R.id.n1_)
        // Posted to the view's handler instead of run inline, so it executes after the rest of
        // this bind.
        HandlerHook.viewPost(itemView, ARunnableS65S0300000_25(itemView, data, this, 24))

        // Apply explicit dimensions if declared
        lottieView?.let { lv ->
            val widthPx = StellarViewBinder.toWidthPx(itemView.context, data.width)
            val heightPx = StellarViewBinder.toHeightPx(itemView.context, data.height)
            ViewUtils5.setLayoutParams(lv, FrameLayout.LayoutParams(widthPx, heightPx))
        }

        // Optional width override on narrow screens, controlled by the lottie config:
        //   forceScale: enables the override
        //   forceWidth: target width in dp
        //   swThreshold: max screen width in dp to apply scaling
        runCatching {
            val landingConfig = LottieConfigProvider.getConfig()
            val forceScaleEnabled = landingConfig.forceScale == true
            if (forceScaleEnabled) {
                val originalWidth = data.width?.let { FloatParser.parseOrNull(it) } ?: 0f
                val originalHeight = data.height?.let { FloatParser.parseOrNull(it) } ?: 0f
                // A missing or unparseable size becomes 0 and fails this check, so scaling needs
                // both real dimensions. Any exception in this block is swallowed and leaves the
                // layout params set above.
                if (originalWidth > 1 && originalHeight > 1) {
                    val context = itemView.context
                    val density = context?.resources?.displayMetrics?.density
                    if (density != null) {
                        val screenWidthDp = (ScreenUtils10.getScreenWidth(itemView.context) / density).toInt()
                        val swThreshold = landingConfig.swThreshold
                        if (swThreshold != null && screenWidthDp <= swThreshold) {
                            val targetWidthDp = landingConfig.forceWidth
                            if (targetWidthDp != null) {
                                lottieView?.let { lv ->
                                    val scale = targetWidthDp.toFloat() / originalWidth
                                    val newWidth = DimensionUtils2.round(ScreenUtils9.dpToPx(targetWidthDp))
                                    val newHeight = DimensionUtils2.round(ScreenUtils9.dpToPx((originalHeight * scale).toInt()))
                                    ViewUtils5.setLayoutParams(lv, FrameLayout.LayoutParams(newWidth, newHeight))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Loop Lottie animations (controlled by loop field and repeatStartProgress)
        val shouldLoop = data.loop != null && data.loop == 1
        if (shouldLoop) {
            val startProgress = data.repeatStartProgress?.let { FloatParser.parseOrNull(it) } ?: 0f
            lottieView?.run {
                setMinAndMaxProgress(0f, 1f)
                repeatCount = ValueAnimator.INFINITE
                // Clearing first keeps repeated binds from stacking repeat listeners on the same
                // view; the full 0..1 range is restored on every bind.
                removeAllAnimatorListeners()
                addAnimatorListener(RepeatAnimationListener(this, startProgress))
            }
            lottieView?.playAnimation()
        } else {
            // The non-looping path also clears listeners, so a holder rebound with non-looping
            // data drops its RepeatAnimationListener.
            lottieView?.removeAllAnimatorListeners()
            lottieView?.addAnimatorListener(ALAdapterS6S0000000_25(1))
        }

        // Add lifecycle binding
        if (!attachListenerAdded) {
            attachListenerAdded = true
            itemView.addOnAttachStateChangeListener(AttachStateHandler4(this, 4))
            cardInfo?.owner?.lifecycle?.addObserver(CardLifecycleObserver(this))
        }
    }

    override fun loadLottie() {
        // The same two listener fields are added to every new task this method creates.
        timer.start()
        val task: LottieLoadTask<LottieComposition2> = LottieCompositionLoader.fromUrl(itemView?.context, lottieUrl)
        task.addListener(loadSuccessListener)
        task.addFailureListener(loadFailureListener)
        ViewVisibilityUtils.show(loadingDots)
        loadingDots?.startLoading()
    }

    override fun getLayoutId(): Int = R.layout.aax
}
