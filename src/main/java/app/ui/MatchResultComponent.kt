/*
 * Shows the end-of-match result over a widget: a Lottie win, lose or draw animation, a static
 * image, or an enigma reveal animation built from a JSON template. onLoad must run first; it
 * inflates the views, attaches them to the widget's container and prepares the template with its
 * label and path placeholders filled. onShow picks the anchor team's rank and either plays the
 * reveal and defers the result, or shows the result at once; MatchFinalScoreListener shares
 * finalScoreSent and shows the result when the reveal ends. clearAnimations resets every view
 * between shows, and dismiss and onUnload hide everything.
 */
package app.ui

import Y.AAListenerS77S0201000_13
import Y.ARunnableS13S0210000_13
import Y.ARunnableS98S0100000_13
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.match.business.event.BattleDrawTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.CanPlayRevealAnimationChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchResultAnimationSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * 管理比赛结果显示组件，使用 Lottie 动画、静态图片和 enigma 揭晓动画显示比赛结果
 */
class MatchResultComponent : MatchComponent {
    var rootView: View? = null
    var lottieView: ResultLottieView? = null
    var enigmaView: AlphaVideoPlayerView? = null
    var matchWidget: MatchBaseWidget? = null
    var staticImageView: AvatarView6? = null
    var animationContainer: ViewGroup? = null
    var dataChannel: DataChannel? = null
    /**
     * Hide timer for the static image; replaced and cancelled in showStaticResult so only the
     * latest one is pending.
     */
    var staticRunnable: ARunnableS98S0100000_13? = null
    /**
     * Only cleared here, by removing it from the background default handler in clearAnimations.
     */
    var pendingRunnable: ARunnableS98S0100000_13? = null
    /**
     * Reset in onShow and set by the listener on animation start, limiting the final score report
     * to one per show.
     */
    var finalScoreSent = false
    /**
     * Main-looper handler used for the delayed hide runnables.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * JSON template for the reveal; onLoad fills its label and path, and the {enigma_points}
     * placeholder is filled per show without changing this field.
     */
    var enigmaJson: String = ""

    // Animation listener to handle animation end
    val animationListener = MatchFinalScoreListener(component = this)

    /**
     * Posted 4000 ms after a draw is shown with Lottie.
     */
    val hideRunnable = ARunnableS98S0100000_13(this, 289)

    override fun reset() {}

    /**
     * Clears any running animations and resets view state
     */
    fun clearAnimations() {
        // Resets every result view so the next show starts from a hidden, rewound state.
        Logger.d("MatchResultComponent", "clear animation")
        staticImageView?.run { ViewUtils.setViewVisibility(this, View.GONE) }
        lottieView?.run { ViewUtils.setVisibilityOf(View.GONE, this) }
        lottieView?.clearAnimation()
        // Rewinding to frame 0 and dropping listeners keeps an earlier result's listener from
        // firing on the next animation.
        lottieView?.frame = 0
        lottieView?.removeAllAnimatorListeners()
        pendingRunnable?.run { BackgroundThreads.removeFromDefaultHandler(this) }
        pendingRunnable = null

        // With the result animation setting on the reveal view is stopped; with it off its
        // animation is cleared instead.
        if (LiveMatchResultAnimationSetting.value) {
            enigmaView?.stop()
        }
        enigmaView?.run { ViewUtils.setAnimViewVisibility(this, View.GONE) }

        if (!LiveMatchResultAnimationSetting.value) {
            enigmaView?.clearAnimation()
        }
        // Registered again after each reset, so the listener stays attached to the reveal view.
        enigmaView?.addAnimationListener(animationListener)
    }

    override fun onLoad(widget: MatchBaseWidget) {
        matchWidget = widget
        dataChannel = widget.dataChannel

        // Inflate the animation layout
        val inflater = ViewUtils.getLayoutInflater(widget.context)
        // Inflated without a parent; it is attached to the widget's container below.
        rootView = ViewUtils.inflate(inflater, R.layout.gns, null, false)

        lottieView = rootView?.findViewById(R.id.n9f)
        enigmaView = rootView?.findViewById(R.id.gri)
        staticImageView = rootView?.findViewById(R.id.lef)

        // Runs after the views are found, so they start hidden and rewound.
        clearAnimations()

        // On a repeated load the previous container is removed from its parent before the new one
        // is looked up.
        animationContainer?.run { ViewUtils.removeFromParent(this) }
        animationContainer = widget.contentView?.findViewById(R.id.k8d)
        animationContainer?.addView(rootView)

        lottieView?.run { ViewUtils.setVisibilityOf(View.GONE, this) }
        enigmaView?.run { ViewUtils.setAnimViewVisibility(this, View.GONE) }
        staticImageView?.run { ViewUtils.setViewVisibility(this, View.GONE) }
        // Greater than O, so hardware rendering applies from API 27, not on API 26.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            lottieView?.setRenderMode(RenderMode7.HARDWARE)
        }
        enigmaView?.addAnimationListener(animationListener)
        enigmaView?.run {
            Logger.d("MatchResultComponent", "Setting up enigma reveal animation")
            this.clearAnimation()
            this.startFrame = 0
            ViewPropertyHook.beforeScale(this)
            // Each scale change is preceded by the beforeScale hook.
            this.scaleX = 1.1f
            ViewPropertyHook.beforeScale(this)
            this.scaleY = 1.1f

            val jsonName = "enigma_reveal" + File.separator + "data.json"
            val file =
                ImageUrlProvider.getFile("tiktok_live_match_enigma_reveal_resource", jsonName)
            // A missing file, a read error or a null from readStream all leave the template empty,
            // and the replacements below then change nothing.
            enigmaJson = if (file?.exists() == true) {
                try {
                    Logger.i(
                        "LiveMatchBasicScoreComponent",
                        "Json file $jsonName read successfully"
                    )
                    InputStreamReader(FileInputStreamCompat(file))
                        .readStream() ?: ""
                } catch (e: Exception) {
                    Logger.e("LiveMatchBasicScoreComponent", "Failed to read gecko file", e)
                    ""
                }
            } else {
                Logger.w(
                    "LiveMatchBasicScoreComponent",
                    "Gecko file not exist: $file"
                )
                ""
            }
            // Fills the label and local resource path once here; the points placeholder is left
            // for showEnigmaRevealLottieAnimation.
            enigmaJson = enigmaJson.replace(
                oldValue = "{enigma_points_label}",
                newValue = DisplayUtils.getStringResource(R.string.w29)
            ).replace(
                oldValue = "{local_path}",
                newValue = ImageUrlProvider.getPath("tiktok_live_match_enigma_reveal_resource", "enigma_reveal")
            )
            Logger.d("MatchResultComponent", "Loaded Enigma Result Animation")
        }
    }


    override fun onShow(tdc: LiveMatchModel?) {
        // Lets MatchFinalScoreListener send one final score report for this show.
        finalScoreSent = false
        var result: Int? = null
        val isHmoMode = matchWidget?.dataChannel?.cd0(UserIsAnchorChannel::class.java) == true
        clearAnimations()

        // Falls back to the room owner id, then to 1L when neither is available.
        val anchorUserId = tdc?.anchorUserId
            ?: dataChannel?.let { LiveExtensions.getRoom(it) }?.ownerUserId ?: 1L
        // Rank of the team whose teamId equals the anchor id; null when scores or that team are
        // missing.
        result = tdc?.teamScores?.value?.firstOrNull { it.teamId == anchorUserId }?.rank
        // Score of the first team entry with roundNo 1; 0 when there is no model or no such entry.
        val roundOneScore =
            if (tdc == null) 0L else (tdc.teamScores?.value?.firstOrNull { it.roundNo == 1L }?.score
                ?: 0L)
        val enigmaScore =
            if (tdc == null) 0L else tdc.teamScores?.value?.firstOrNull { it.teamId == anchorUserId }?.score
                ?: 0L
        val canPlayRevealAnimation =
            dataChannel?.cd0(CanPlayRevealAnimationChannel::class.java) as? Boolean == true
        // && binds tighter than ||, so this is (individual match with roundOneScore > 0, or
        // enigmaScore > 0) and reveal allowed; for example an individual match with round one
        // score 50, enigma score 0 and reveal allowed plays no reveal but still takes the delayed
        // path.
        if ((MatchStateUtils.isIndividualMatch() && roundOneScore > 0 || enigmaScore > 0) && canPlayRevealAnimation) {
            if (enigmaScore > 0) {
                showEnigmaRevealLottieAnimation(enigmaScore, false)
            }
            // The runnable carries isHmoMode and result, and its delay comes from the enigma
            // timing setting, chosen by whether enigmaScore is positive.
            MainThreadHandler.postDelayed(
                ARunnableS13S0210000_13(
                    this,
                    isHmoMode,
                    result,
                    5
                ), LiveMatchEnigmaAnimationTimingSettings.getEnigmaDelayRevealResult(enigmaScore > 0)
            )
        } else {
            // A missing rank is reported as -1.
            ResultReporter.checkScoreAbnormal(
                result ?: -1,
                MatchEventKey.SHOW_RESULT.value
            )
            MatchEventLogger.logEvent(
                "match_punish_prepare"
            )
            Logger.d("MatchResultComponent", "show result , result = $result")
            // Same choice as in MatchFinalScoreListener.onAnimationEnd: the static image only when
            // the anchor value is not true, low-end optimization is enabled and the device is not
            // low-end; otherwise Lottie.
            if (!isHmoMode && LiveMatchLowEndOptimizationSettings.isEnabled && !MatchDegradeHelper.isLowEndDevice()) {
                result?.let { showStaticResult(it) }
            } else {
                result?.let { showLottieResult(it) }
            }
        }
    }

    override fun dismiss() {
        // Hides the whole container as well as the individual views reset by clearAnimations.
        animationContainer?.run {
            ViewUtils.setGroupVisibility(View.GONE, this)
        }
        staticImageView?.run { ViewUtils.setViewVisibility(this, View.GONE) }
        clearAnimations()
    }

    override fun onBattleInfo(battleInfo: BattleInfoResponse) {
        return
    }

    override fun onUnload() {
        // dismiss already calls clearAnimations, so the views are reset twice here.
        dismiss()
        clearAnimations()
    }

    companion object {
        @JvmStatic
        fun InputStreamReader.readStream(): String? {
            val builder = StringBuilder()
            val reader = BufferedReader(this)
            try {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    builder.append(line)
                }
            } catch (ex: IOException) {
                // A read error returns null rather than partial text; the finally block still
                // closes the reader.
                return null
            } finally {
                try {
                    reader.close()
                } catch (e: IOException) {
                    Logger.w("MatchResultComponent", "BufferedReader failed to close")
                }
            }
            return builder.toString()
        }
    }

    fun showLottieResult(result: Int) {
        // The container is made visible even when the Lottie view is missing and the method
        // returns.
        animationContainer?.run {
            ViewUtils.setGroupVisibility(
                View.VISIBLE,
                this
            )
        }
        val view = lottieView
        if (view == null) {
            return
        }
        Logger.d(
            "MatchResultComponent",
            "show Lottie anim, result = $result"
        )
        // 2 is the draw case; only a draw gets the 4000 ms hide timer.
        if (result == 2) {
            ViewUtils.postDelayed(
                4000L,
                handler,
                hideRunnable
            )
        }
        // 0 maps to win, 1 to lose, and any other value, including 2, to draw.
        val zipName = when (result) {
            0 -> "ttlive_match_result_ani_win_opt.zip"
            1 -> "ttlive_match_result_ani_lose_opt.zip"
            else -> "ttlive_match_result_draw_opt.zip"
        }
        // Old listeners and animation are removed before the new listener is added, so only this
        // result's listener is attached.
        view.removeAllAnimatorListeners()
        view.clearAnimation()
        view.addAnimatorListener(AAListenerS77S0201000_13(
            this,
            result,
            view,
            1
        ))
        HandlerHook.viewPost(view, ARunnableS98S0100000_13(view, 291))
        // On a draw the data channel is also called with BattleDrawTimeLeftChannel and 0L.
        if (result == 2) {
            dataChannel?.nU(
                BattleDrawTimeLeftChannel::class.java,
                0L
            )
        }
        // The animation is loaded from the zip chosen above in the named resource package.
        ImageLoader9.loadAnimation(
            view,
            "tiktok_live_match_redesign_resource_2",
            zipName,
            "images",
            true
        )
    }

    private fun showEnigmaRevealLottieAnimation(
        enigmaScore: Long = 0,
        fromLocal: Boolean = false
    ) {
        Logger.d(
            "MatchResultComponent",
            "showEnigmaRevealLottieAnimation called with enigmaScore: $enigmaScore, fromLocal: $fromLocal"
        )
        // Attached before the null check, and the container is shown even when the view is
        // missing.
        enigmaView?.addAnimationListener(animationListener)
        animationContainer?.run {
            ViewUtils.setGroupVisibility(
                View.VISIBLE,
                this
            )
        }
        val container = enigmaView
        if (container == null) {
            Logger.w(
                "MatchResultComponent",
                "enigmaRevealAnimationView is null, cannot show animation"
            )
            return
        }
        Logger.d("MatchResultComponent", "Setting up enigma reveal animation")
        container.clearAnimation()
        container.startFrame = 0
        LiveExtensions.setVisible(container)
        // With the setting on the view plays by autoplay; with it off play() is called explicitly
        // at the end.
        if (LiveMatchResultAnimationSetting.value) {
            container.setAutoPlay(true)
        }

        // Null when the channel holds no HighScoreFormatParams; only true enables the threshold
        // format.
        val highScoreFormattingEnabled: Boolean? =
            (dataChannel?.cd0(BattleHighScoreFormatUpdateChannel::class.java) as? HighScoreFormatParams)?.formattingEnabled
        // Defaults to 0, so with formatting enabled and no threshold every score takes the
        // threshold branch.
        val highScoreThreshold: Long =
            (dataChannel?.cd0(BattleHighScoreFormatUpdateChannel::class.java) as? HighScoreFormatParams)?.highScoreThreshold
                ?: 0L
        Logger.d(
            "MatchResultComponent",
            "highScoreThreshold = $highScoreThreshold, enigmaScore = $enigmaScore"
        )
        val modifiedJson: String?
        try {
            // Example: formatting enabled, threshold 100000 and score 250000 show the formatted
            // threshold through the vs_ string; otherwise the score itself is shown with US
            // grouping, 1234567 becoming "1,234,567".
            modifiedJson =
                if (highScoreFormattingEnabled == true && enigmaScore >= highScoreThreshold) {
                    enigmaJson.replace(
                        oldValue = "{enigma_points}",
                        DisplayUtils.getStringFormatted(R.string.vs_, formatScore(highScoreThreshold))
                    )
                } else {
                    enigmaJson.replace(
                        oldValue = "{enigma_points}",
                        newValue = ViewUtils.formatLocale(
                            Locale.US,
                            "%,d",
                            *arrayOf<Any?>(enigmaScore)
                        )
                    )
                }
        } catch (e: Exception) {
            Logger.e(
                "MatchResultComponent",
                "Failed to modify enigma JSON string",
                e
            )
            // On failure the view keeps whatever JSON it had and nothing is played.
            return
        }
        Logger.d("MatchResultComponent", "Modified JSON: $modifiedJson")
        container.setJson(modifiedJson)
        // The same listener then receives start and end, which report the score and show the
        // result.
        container.setAnimationCallback(listener = animationListener)
        // Play the animation
        if (!LiveMatchResultAnimationSetting.value) {
            container.play()
        }
        Logger.d("MatchResultComponent", "Animation play() called")
    }

    fun showStaticResult(result: Int) {
        Logger.d(
            "MatchResultComponent",
            "start show static image, result = $result"
        )
        animationContainer?.run {
            ViewUtils.setGroupVisibility(
                View.VISIBLE,
                this
            )
        }
        // The container is shown even when the image view is missing.
        val imageView = staticImageView ?: return
        // 0 is win, 1 is lose and anything else is draw, matching showLottieResult.
        val name =
            if (result == 0) "live_battle_new_result_win.png" else if (result == 1) "live_battle_new_result_lose.png" else "live_battle_new_result_draw.png"
        ViewUtils.setViewVisibility(imageView, View.VISIBLE)
        ImageLoader9.loadImage(
            imageView,
            "tiktok_live_match_redesign_resource_2",
            name
        )
        // Cancels a pending hide timer so repeated calls keep only the latest 4000 ms delay.
        staticRunnable?.let {
            handler.removeCallbacks(it)
        }
        staticRunnable = ARunnableS98S0100000_13(this, 292)
        ViewUtils.postDelayed(
            4000L,
            handler,
            staticRunnable!!
        )
    }
}
