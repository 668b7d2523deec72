/*
 * Shows a bottom guide panel with a looping guide video over a cover image, two option rows and a
 * learn-more line. Two buttons report back through onConfirm and onClose. onActivityCreated picks
 * theme-specific URLs, styles the text and starts a VideoPlayerController with an
 * AuthGuidePlayerListener. That listener then calls applyState, which moves between three states:
 * a polling state with the cover shown, a state that fades the video in, and an error state that
 * hides the video. onPause and onResume stop and restart playback and polling based on the current
 * state, and onDestroyView releases the player.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autopick.config.AutoPickMaeResourceParams
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthGuideScene(
    private val onConfirm: () -> Unit,
    private val onClose: () -> Unit,
) : Scene() {

    /**
     * Chosen in onActivityCreated from the theme. When it is null, no player is created.
     */
    var videoUrl: String? = null
    /**
     * The frame whose alpha applyState animates. It is only set once a player exists.
     */
    var videoContainer: FrameLayout? = null
    var player: VideoPlayerController? = null
    /**
     * Null until the first applyState call. AuthGuidePlayerListener relies on this null to detect
     * the very first progress tick.
     */
    var state: AuthGuideState? = null
    /**
     * The polling coroutine started for the granted state. applyState cancels it on every call, so
     * at most one poll runs at a time.
     */
    var stateJob: Job? = null
    /**
     * Set true in onPause and read in onResume to decide whether to resume the player.
     */
    var paused = false
    /**
     * Counts completions reported to the listener. It is reset to 0 before each start so the
     * reload limit starts over.
     */
    var playCompletions = 0

    /**
     * These lazy lookups keep whatever they first find, including null. They must not be read
     * before the view is inflated.
     */
    private val tipView: TextView? by lazy { findViewById<TextView?>(R.id.l0g) }
    private val permissionView: TextView? by lazy { findViewById<TextView?>(R.id.l0f) }
    private val guideTextView: TuxTextView? by lazy { findViewById<TuxTextView?>(R.id.qxk) }
    private val optionsView: LinearLayout? by lazy { findViewById<LinearLayout?>(R.id.knm) }
    private val overlayView: FrameLayout? by lazy { findViewById<FrameLayout?>(R.id.w3l) }
    private val learnMoreView: TuxTextView? by lazy { findViewById<TuxTextView?>(R.id.vtd) }
    /**
     * Divides the screen height. With 1f the video frame and cover are exactly the full screen
     * height.
     */
    private val heightDivisor = 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.jr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 2400 px screen divided by 1f gives a 2400 px frame and cover. The mask
        // gets a fixed height of 140 dp converted to px.
        val targetHeight = (screenHeight() / heightDivisor).toInt()
        findViewById<FrameLayout?>(R.id.w3l)?.let { frame ->
            frame.layoutParams = frame.layoutParams.apply {
                height = targetHeight
            }
        }
        findViewById<CoverImageView?>(R.id.ix4)?.let { cover ->
            cover.layoutParams = cover.layoutParams.apply {
                height = targetHeight
            }
        }
        findViewById<View?>(R.id.iy5)?.let { maskView ->
            val maskHeight = toPxInt(dp(140))
            maskView.layoutParams = maskView.layoutParams.apply {
                height = maskHeight
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val resourceParams: AutoPickMaeResourceParams = AuthGuideResourceProvider.getResourceParams()
        val isDark = requireSceneContext().isDarkTheme
        // The video and the cover follow the same dark or light choice, so the cover matches the
        // first video frame.
        videoUrl = if (isDark) resourceParams.authGuideVideoDark else resourceParams.authGuideVideoLight
        val coverUrl = if (isDark) resourceParams.authGuideCoverDark else resourceParams.authGuideCoverLight
        if (!coverUrl.isNullOrEmpty()) {
            findViewById<CoverImageView?>(R.id.ix4)?.setImageURI(UriProtector.parse(coverUrl))
        }
        // The two preloads run as separate IO coroutines, so neither waits for the other. Both are
        // cancelled with the lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            preloadCoverToCache()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            preloadVideoToCache()
        }
        val rootView = view!!
        // Rounds the root's outline and clips to it, so children such as the video frame cannot
        // draw past the rounded corners.
        rootView.outlineProvider = RoundedOutlineProvider(26, 0)
        rootView.clipToOutline = true
        val context = requireSceneContext()
        val permissionKeyword = context.getString(R.string.mof)
        // Only the first row is highlighted. Its text has permissionKeyword put in through the
        // {s_uploadServer} placeholder, so the keyword can be found again and styled below.
        val items = listOf(
            GuideItem(
                R.raw.icon_shield_plus,
                getStringWithPlaceholder(
                    R.string.moe,
                    permissionKeyword,
                    "{s_uploadServer}"
                ),
                true,
                permissionKeyword
            ),
            GuideItem(
                R.raw.icon_ai_autocut,
                context.getString(R.string.moa),
                false,
                null
            )
        )

        tipView?.apply {
            background = BackgroundBuilder().apply {
                cornerRadius = dp(200)
                backgroundAttr = R.attr.zc
            }.build(context)
            text = context.getString(R.string.moc)
        }

        permissionView?.apply {
            // Colour attributes for the diagonal gradient, bottom-left to top-right. Any attribute
            // that doesn't resolve becomes 0, a transparent colour stop.
            val permissionAttrs = intArrayOf(
                R.attr.cp,
                R.attr.cb,
                R.attr.cd,
                R.attr.cd,
            )
            background = GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                permissionAttrs.map { attr ->
                    ThemeAttrResolver.resolve(attr, context) ?: 0
                }.toIntArray()
            ).apply {
                cornerRadius = dp(200)
            }
            text = context.getString(R.string.mo_)
        }

        guideTextView?.apply {
            text = context.getString(R.string.mok)
            // Posted so the custom font style is applied after the view has been attached and laid
            // out.
            HandlerHook.viewPost(this, Runnable {
                AutoPickUtils.updateCustomFontStyle(this)
            })
        }
        optionsView?.apply {
            // Clears old rows first so that running this again doesn't add the rows twice.
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            items.forEach { item ->
                val row = inflater.inflate(R.layout.js, this, false)
                row.findViewById<TuxIconView?>(R.id.l58)?.setIconRes(item.iconRes)
                row.findViewById<TextView?>(R.id.yqd)?.apply {
                    val raw = item.text
                    val spannable = SpannableString(raw)
                    val highlightText = item.highlightText
                    if (item.highlight && highlightText != null) {
                        // indexOf finds only the first occurrence. If the keyword isn't in the
                        // text, start is -1 and the row shows plain text.
                        val start = raw.indexOf(highlightText)
                        if (start >= 0) {
                            val end = start + highlightText.length
                            val light = ThemeAttrResolver.resolve(R.attr.cb, this.context) ?: this.currentTextColor
                            val dark = ThemeAttrResolver.resolve(R.attr.cd, this.context) ?: this.currentTextColor
                            // Measures the keyword with a copy of the view's own paint, so the
                            // gradient spans the keyword's width instead of the whole line.
                            val textWidth = TextPaint(this.paint).measureText(highlightText)
                            val gradientSpan = GradientTextSpan(textWidth, light, dark)
                            // A failed setSpan is swallowed, so the row still shows its text even
                            // without styling.
                            runCatching {
                                spannable.setSpan(
                                    gradientSpan,
                                    start,
                                    end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            val fontSpan = FontStyleSpan(52, false)
                            runCatching {
                                spannable.setSpan(
                                    fontSpan,
                                    start,
                                    end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    text = spannable
                    movementMethod = LinkMovementMethod.getInstance()
                }
                addView(row)
            }
        }
        learnMoreView?.apply {
            val learnMoreText = context.getString(R.string.mog)
            val learnMoreLink = context.getString(R.string.moi)
            val formatted = getStringWithPlaceholder(
                R.string.moh,
                learnMoreLink,
                "{s_learnMore}"
            )
            // The link text is searched for inside the joined string. A link that isn't in the
            // formatted resource leaves start at -1, and the line stays unstyled.
            val fullText = "$learnMoreText $formatted"
            val spannable = SpannableString(fullText)
            val start = fullText.indexOf(learnMoreLink)
            val end = start + learnMoreLink.length
            if (start < 0) {
                text = fullText
            } else {
                // The click span and the font span cover the same range as the link text.
                // LinkMovementMethod is needed for the click span to receive taps.
                val clickSpan = LearnMoreClickListener(this@AuthGuideScene, this, 3)
                runCatching {
                    spannable.setSpan(
                        clickSpan,
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                val fontSpan = FontStyleSpan(62, false)
                runCatching {
                    spannable.setSpan(
                        fontSpan,
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannable
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        videoUrl?.let { url ->
            findViewById<FrameLayout?>(R.id.w3l)?.let { container ->
                videoContainer = container
                findViewById<View?>(R.id.iy5)?.bringToFront()
                // Starts invisible, so the cover shows until the denied state fades the frame in
                // over 150 ms.
                container.alpha = 0f
                val controller = VideoPlayerController(container, url)
                player = controller
                val listener = AuthGuidePlayerListener(this)
                // The listener is added before start so it receives the first buffering and
                // progress events, and the counter is reset before the first completion.
                controller.player?.addPlayerListener(listener)
                playCompletions = 0
                player?.start()
            }
        }
        overlayView?.let { overlay ->
            optionsView?.let { options ->
                HandlerHook.viewPost(options, Runnable {
                    overlay.layoutParams = overlay.layoutParams.apply {
                        height = options.height
                    }
                })
            }
        }
        tipView?.setOnClickListener { onConfirm() }
        permissionView?.setOnClickListener { onClose() }
    }

    override fun onResume() {
        super.onResume()
        // The granted state is reapplied to restart the polling that onPause cancelled. The error
        // state retries from the start in the granted state. Otherwise a paused player is just
        // resumed.
        when {
            state == PermissionGrantedState -> {
                applyState(PermissionGrantedState)
                if (paused) player?.player?.resume()
            }
            state == PlaybackErrorState -> {
                applyState(PermissionGrantedState)
                playCompletions = 0
                player?.start()
            }
            paused -> player?.player?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the granted state has a polling job worth stopping. The error state has no playback
        // to pause, so paused is left unchanged.
        if (state == PermissionGrantedState) {
            stateJob?.cancel()
        }
        if (state != PlaybackErrorState) {
            player?.player?.pause()
            paused = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and releases the player when the view is destroyed.
        player?.let { controller ->
            controller.player?.stop()
            controller.player?.release()
        }
    }

    // Uses the format argument when the string has one, otherwise replaces the named placeholder.
    fun getStringWithPlaceholder(resId: Int, value: String, placeholder: String): String {
        val string = requireSceneContext().getString(resId)
        // Checks the raw resource text. For example, "Allow %s" is formatted with value, while
        // "Allow {s_uploadServer}" has the placeholder replaced. Text with neither is returned
        // unchanged.
        if (!string.contains("%1\$s") && !string.contains("%s")) {
            return if (string.contains(placeholder)) string.replace(placeholder, value) else string
        }
        return requireSceneContext().getString(resId, value)
    }

    fun applyState(newState: AuthGuideState) {
        // Cancelling first keeps a second poll from starting. It also means a poll that calls
        // applyState cancels itself.
        stateJob?.cancel()
        val cover = findViewById<CoverImageView?>(R.id.ix4)
        when (newState) {
            PermissionGrantedState -> {
                cover?.visibility = View.VISIBLE
                // Runs on lifecycleScope, so the poll stops when the lifecycle ends. It checks
                // every 100 ms.
                stateJob = lifecycleScope.launch {
                    while (true) {
                        player?.let { controller ->
                            if (controller.positionMs() >= controller.durationMs()) {
                                // This cancels the poll's own job, but the pause and resume below
                                // still run. The coroutine only stops at the next delay.
                                applyState(PermissionDeniedState)
                                controller.player?.pause()
                                controller.player?.resume()
                            }
                        }
                        delay(100)
                    }
                }
            }
            PermissionDeniedState -> {
                // Fades the video frame in over 150 ms and hides the cover only once the fade
                // ends, so the cover never leaves a blank gap.
                videoContainer?.animate()?.alpha(1f)?.setDuration(150)?.withEndAction {
                    cover?.visibility = View.GONE
                }?.start()
            }
            // Hides the video at once, with no animation, and shows the cover again.
            PlaybackErrorState -> {
                videoContainer?.alpha = 0f
                cover?.visibility = View.VISIBLE
            }
        }
        // Stored last, so the listener and the lifecycle methods always read the state that was
        // last applied.
        state = newState
    }
}
