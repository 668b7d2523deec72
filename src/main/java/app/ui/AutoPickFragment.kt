/*
 * Runs a full-screen loading page that shows a carousel of media items under a transparent nav
 * bar, with a progress bar, an action button and an error panel. The layout is inflated in
 * onCreateView_2, and onViewCreated looks up its views, builds the back and volume controls into
 * the nav bar, attaches an AutoPickMediaAdapter to the pager, and subscribes to state and the
 * alert property. Playback moves forward through advanceToNext, which steps the pager from
 * currentPosition, while scheduleImageTimer starts a lifecycle-scoped timer only for image items.
 * onPause and onResume stop and restart playback around currentPosition, and onDestroyView
 * releases the adapter, unregisters the scene listener and clears every view field.
 */
package app.ui

import Y.ACListenerS107S0200000_7
import Y.ACListenerS126S0100000_7
import Y.ARunnableS17S0101000_7
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS569S0100000_7

/**
 * Auto Pick Loading page fragment.
 * Displays background image/video, progress bar, CTA button and an error panel.
 */
class AutoPickFragment : BaseFragment2<FloatingGuideState, AutoPickLoadingActions>() {

    // Views
    var navBar: TuxNavBar? = null
    var actionButton: ActionButton2? = null
    var backIcon: TuxIconView? = null
    var volumeContainer: FrameLayout? = null
    var thumbnailView: HierarchyImageView? = null
    var volumeIcon: TuxIconView? = null
    var mediaPager: PagerView? = null
    var mediaAdapter: AutoPickMediaAdapter? = null
    /**
     * Pager index that advanceToNext steps from and onResume restores; it starts at 0.
     */
    var currentPosition = 0
    var pendingPosition: Int? = null
    var progressView: AnimatedListLayout? = null
    var progressTrack: View? = null
    var progressBar: View? = null
    /**
     * Handle from the most recent scheduleImageTimer launch; scheduleImageTimer, onPause and
     * onDestroyView each call LIZ(null) on it, and only onDestroyView also clears the field.
     */
    var imageTimer: LaunchedCoroutine? = null

    var errorPanel: View? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var retryButton: ActionButton2? = null
    var errorGlowView: EnigmaAnimationView? = null
    var errorAnimationView: LoadingView9? = null
    var composeView: ComposeView? = null
    /**
     * Reset to false in onDestroyView together with the error panel views.
     */
    var errorShown = false
    /**
     * Indexed with adapter.getLoopPosition results through ListUtils10.getOrNull, so an index
     * outside the list yields null instead of throwing.
     */
    var items: List<MediaInfo> = emptyList()

    /**
     * The same instance is registered with the navigation scene through LLLIIIL in onViewCreated
     * and passed to LLLLLLZZ in onDestroyView, so registration and removal match.
     */
    val sceneListener = SceneEventListener(this, 1)

    override fun onCreateView_2(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The attach flag is false, so the returned ViewGroup is not added to container here; the
        // fragment framework attaches it.
        return ViewUtils2.inflate(
            inflater, 
            R.layout.ov, 
            container, 
            false
        ) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navBar = view.findViewById(R.id.ofp)
        navBar?.setNavBackground(0)

        // Back chevron icon
        val backButton = TuxIconView(view.context, null, R.attr.xb).apply {
            // Each size is converted from dp to pixels: a 44dp square button holding a 24dp glyph.
            val size44 = DimenUtils3.toPixelSize(DpConverter.toDp(44))
            ViewUtils2.setIconLayoutParams(this, LinearLayout.LayoutParams(size44, size44))
            setBackgroundColor(0)
            val iconSpec = IconSpec().apply {
                iconRes = R.raw.icon_chevron_left_ltr
                val size24 = DimenUtils3.toPixelSize(DpConverter.toDp(24))
                width = size24
                height = size24
                // The ARGB literal for opaque white is larger than Int.MAX_VALUE, so it is written
                // as a Long and converted with toInt.
                tintColor = 0xFFFFFFFF.toInt()
                contentDescription = getString(R.string.b4q)
            }
            setTuxIcon(iconSpec)
            ViewUtils2.setIconClickListener(this, ACListenerS107S0200000_7(this@AutoPickFragment, this, 0))
        }
        backIcon = backButton

        // Volume FrameLayout: thumbnail image + TuxIconView overlay, hidden at first
        val volumeLp = LinearLayout.LayoutParams(
            DimenUtils3.toPixelSize(DpConverter.toDp(36)),
            DimenUtils3.toPixelSize(DpConverter.toDp(36))
        )
        // 36dp square frame that stacks the thumbnail under the speaker icon; both children fill
        // it.
        val volumeFrame = FrameLayout(view.context).apply {
            ViewUtils2.setFrameLayoutParams(this, volumeLp)
        }
        val thumbnail = HierarchyImageView(view.context).apply {
            ViewUtils2.setImageLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            
            val builder = HierarchyBuilder(resources)
            builder.roundingParams = Rounding.create()
            setHierarchy(builder.build())
            
            // The thumbnail starts GONE, so only the speaker icon draws inside the frame.
            ViewUtils2.setImageVisibility(this, View.GONE)
        }
        thumbnailView = thumbnail
        volumeFrame.addView(thumbnail)
        val speakerIcon = TuxIconView(view.context, null, R.attr.xb).apply {
            ViewUtils2.setIconLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            val iconSpec = IconSpec().apply {
                iconRes = R.raw.icon_speaker_2_fill_ltr
                val size20 = DimenUtils3.toPixelSize(DpConverter.toDp(20))
                width = size20
                height = size20
                tintColor = 0xFFFFFFFF.toInt()
            }
            setTuxIcon(iconSpec)
        }
        volumeIcon = speakerIcon
        volumeFrame.addView(speakerIcon)
        ViewUtils2.setFrameClickListener(volumeFrame, ACListenerS126S0100000_7(this, 2))
        // The whole volume control starts GONE.
        ViewUtils2.setVisibilityOf(View.GONE, volumeFrame)
        volumeContainer = volumeFrame

        // Wrapper LinearLayout for the end actions
        val endWrapper = LinearLayout(view.context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        endWrapper.addView(volumeFrame)

        // Build TuxNavBar with the two buttons
        navBar?.let { nav ->
            val actions = NavActionGroup()
            // If R.id.ofp is not found, navBar is null and no actions are set, but backIcon and
            // volumeContainer still hold the views built above.
            actions.setStartActions(
                arrayOf<NavAction>(
                    AdBarContentBuilder().apply {
                        visible = true
                        customView = backButton
                    }
                )
            )
            actions.setEndActions(
                arrayOf<NavAction>(
                    AdBarContentBuilder().apply {
                        visible = true
                        customView = endWrapper
                    }
                )
            )
            nav.setNavActions(actions)
        }

        mediaPager = view.findViewById(R.id.vp_media_preview)
        // setContent runs only when R.id.ed1 is found; otherwise composeView stays null.
        composeView = view.findViewById<ComposeView>(R.id.ed1)?.apply {
            setContent(AutoPickComposables.content)
        }

        val adapter = AutoPickMediaAdapter()
        mediaAdapter = adapter
        mediaPager?.setAdapter(adapter)
        mediaPager?.setOffscreenPageLimit(1)
        // With user input off, page changes come from code, as setCurrentItem in advanceToNext
        // does.
        mediaPager?.setUserInputEnabled(false)

        // The preview listener is cleared again in onDestroyView before the adapter is released.
        mediaAdapter?.previewListener = LoadingController(this)
        mediaPager?.registerPageCallback(
            PageSelectionListener(this, 0)
        )

        // Bottom gradient scrim: transparent → black
        val bottomGradient = view.findViewById<View>(R.id.v_bottom_gradient)
        // Three evenly spread stops: transparent at the top, black at alpha 0xCC (204/255, about
        // 80%) in the middle, opaque black at the bottom.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                android.graphics.Color.TRANSPARENT,
                0xCC000000.toInt(),
                0xFF000000.toInt()
            )
        )
        bottomGradient?.background = gradientDrawable

        // Progress bar
        progressView = view.findViewById(R.id.pph)
        progressTrack = view.findViewById(R.id.rix)
        progressBar = view.findViewById(R.id.riu)

        // Action button
        actionButton = view.findViewById<ActionButton2>(R.id.ciq)?.apply {
            setButtonVariant(1)
            setButtonSize(2)
            setText(getString(R.string.mpw))
            ViewUtils2.setButtonClickListener(this, ACListenerS126S0100000_7(this@AutoPickFragment, 5))
            // Window insets handling
            val bottomMargin = DimenUtils3.toPixelSize(DpConverter.toDp(50))
            WindowInsetsHelper.setInsetsListener(this, ActionButtonInsetsListener(bottomMargin))
            // Insets are requested only after the listener is set, so the listener is in place
            // when they arrive.
            EdgeToEdgeUtils.requestInsets(this)
        }

        // Error panel
        errorPanel = view.findViewById(R.id.gxr)
        titleText = view.findViewById(R.id.yt8)
        subtitleText = view.findViewById(R.id.yt7)
        retryButton = view.findViewById(R.id.cil)
        errorGlowView = view.findViewById(R.id.n7i)
        errorAnimationView = view.findViewById(R.id.isl)
        // Logs the glow view reference, which prints null when R.id.n7i is missing.
        Logger6.log(
            LogChannel.DEFAULT, "AutoPickLoadingContent",
            "initErrorPanel: lottieErrorGlow=$errorGlowView"
        )

        // Error panel alert icon
        view.findViewById<TuxIconView>(R.id.l0w)?.apply {
            val iconSpec = IconSpec().apply {
                iconRes = R.raw.icon_exclamation_mark_fill
                val size80 = DimenUtils3.toPixelSize(DpConverter.toDp(80))
                width = size80
                height = size80
                tintColor = 0xFFFFFFFF.toInt()
            }
            setTuxIcon(iconSpec)
        }

        // Apply inset to retry button
        retryButton?.let { btnErr ->
            val bottomMarginErr = DimenUtils3.toPixelSize(DpConverter.toDp(34))
            WindowInsetsHelper.setInsetsListener(btnErr, RetryButtonInsetsListener(bottomMarginErr))
            EdgeToEdgeUtils.requestInsets(btnErr)
        }

        val scene = NavigationHelper.getNavigationScene(this)
        // If no navigation scene is found, sceneListener is never registered, and the null-safe
        // call in onDestroyView skips removal too.
        scene?.LLLIIIL(this, sceneListener)

        // Observes only the alert property of FloatingGuideState and hands changes to
        // AwS569S0100000_7 with tag 23.
        BaseFragment2.subscribeState(this, AutoPickStateCallback(this))
        BaseFragment2.observeProperty(
            this,
            stateViewModel(),
            FloatingGuideState::alert,
            AwS569S0100000_7(this, 23)
        )
    }

    /**
     * Starts the image timer for the item at [position].
     * Video items get no timer.
     */
    fun scheduleImageTimer(position: Int) {
        // This comes before the early returns, so the previous timer is handled even when the new
        // position has no item or holds a video.
        imageTimer?.LIZ(null)
        val adapter = mediaAdapter ?: return
        // Pager indexes and item indexes can differ; advanceToNext treats pager index 1 as the
        // first item when looping is on.
        val realPos = adapter.getLoopPosition(position)
        val item = ListUtils10.getOrNull(realPos, items)
        if (item == null || item.isVideo) return  // no timer for videos

        Logger6.log(
            LogChannel.DEFAULT,
            "AutoPickLoadingContent",
            "Starting image timer for position $position (real: $realPos)"
        )

        // Launched in lifecycleScope, so the coroutine cannot outlive the fragment's lifecycle
        // even without an explicit stop.
        imageTimer = CoroutineLauncher4.launch(lifecycleScope, null, null, ImageTimerTask(this, null), 3)
    }

    /**
     * Advance to next media item.
     * When the next item is the last one, the first video is prepared for the loop.
     */
    fun advanceToNext() {
        val adapter = mediaAdapter ?: return
        val totalCount = adapter.itemCount
        // Empty adapter: nothing to advance to, and no timer is started.
        if (totalCount == 0) return
        
        val nextPosition = currentPosition + 1
        Logger6.log(
            LogChannel.DEFAULT, "AutoPickLoadingContent",
            "Auto-advance: $currentPosition -> $nextPosition (total: $totalCount)"
        )
        
        // Handle single item case
        if (adapter.getMediaCount() <= 1) {
            Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "Single item carousel - restarting playback directly")
            adapter.setVisiblePosition(currentPosition)
            scheduleImageTimer(currentPosition)
            return
        }
        
        // If reaching the end (before loop placeholder), preload for loop
        if (nextPosition == totalCount - 1) {
            val firstPosition = if (adapter.isLoopEnabled()) 1 else 0
            val loopItem = ListUtils10.getOrNull(adapter.getLoopPosition(firstPosition), items)
            if (loopItem?.isVideo == true) {
                // holders is looked up by pager index; if that page has no bound holder or its
                // media has no url, nothing is preloaded.
                val loopHolder = adapter.holders[firstPosition]
                loopHolder?.mediaInfo?.url?.let { url ->
                    loopHolder.player?.getRenderer()?.mute()
                    // autoPlay false with preloadOnly true, plus the mute above, lets the first
                    // video load without audible playback before the loop reaches it.
                    val options = PlayerOptions()
                    options.autoPlay = false
                    options.preloadOnly = true
                    val request = VideoRequest()
                    request.url = url
                    val requestBuilder = VideoRequestBuilder(request)
                    // The request is keyed by its url.
                    requestBuilder.setKey(url)
                    val builtRequest = requestBuilder.build()
                    builtRequest.options = PlayerOptionsHolder(options)
                    val source = VideoSourceFactory(builtRequest).create()
                    loopHolder.player?.setSource(source)
                }
            }
        }
        
        // Always moves exactly one index forward with a smooth scroll; this method never wraps to
        // index 0 itself.
        mediaPager?.setCurrentItem(nextPosition, true)
    }

    /** Sets the progress bar width to [value] percent of the track width. */
    fun updateProgress(value: Int) {
        // Example: 150 clamps to 100 and gives 1.0; 40 on a 300px track gives a 120px bar.
        val progress = RangeUtils.clamp(value, 0, 100) / 100f
        val bar = progressBar ?: return
        val track = progressTrack ?: return
        val trackWidth = track.width
        if (trackWidth > 0) {
            val lp = bar.layoutParams
            lp.width = (trackWidth * progress).toInt()
            ViewUtils2.setViewLayoutParams(bar, lp)
        } else {
            // A width of 0 means the track has no measured size yet, so the raw value is posted to
            // the track's queue to run after layout.
            HandlerHook.viewPost(track, ARunnableS17S0101000_7(value, this, 0))
        }
    }

    override fun onDestroyView() {
        // Unregister NavigationScene listener
        NavigationHelper.getNavigationScene(this)?.LLLLLLZZ(sceneListener)

        imageTimer?.LIZ(null)
        imageTimer = null
        
        // The adapter's listener back to this fragment is cleared before release, and the field is
        // then dropped.
        mediaAdapter?.let { adapter ->
            adapter.previewListener = null
            adapter.release()
        }
        mediaAdapter = null
        
        pendingPosition = null
        mediaPager = null
        composeView = null

        // Release view references stored as fields to free memory
        progressView = null
        backIcon = null
        navBar = null
        actionButton = null
        volumeContainer = null
        thumbnailView = null
        volumeIcon = null
        progressTrack = null
        progressBar = null
        // The glow is hidden and its player stopped and cancelled before errorGlowView is nulled
        // below; doing it after would find no reference.
        errorGlowView?.let { ViewUtils2.setAnimationVisibility(it, View.GONE) }
        errorGlowView?.let { glow ->
            glow.player?.let { player ->
                player.stop()
                player.cancel()
            }
        }
        errorShown = false
        errorPanel = null
        titleText = null
        subtitleText = null
        retryButton = null
        errorGlowView = null
        errorAnimationView = null
        // super runs last, after all references are cleared.
        super.onDestroyView()
    }
    
    override fun onPause() {
        super.onPause()
        
        // Pause all videos
        val adapter = mediaAdapter
        if (adapter != null) {
            Logger6.log(LogChannel.DEFAULT, "AutoPick-MediaPreview", "Pause all videos")
            // Every bound holder is paused, not only the visible one.
            adapter.holders.values
                .forEach { holder ->
                    holder.pausePlayback()
                }
        }
        
        // Stop image timer
        imageTimer?.LIZ(null)
        
        // The timer field is kept here; onResume calls scheduleImageTimer, which handles the old
        // timer before launching a new one.
        Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "onPause: paused all video playback")
    }
    
    override fun onResume() {

        super.onResume()
        
        // Resume current video

        val adapter = mediaAdapter
        // After onDestroyView the adapter is null, so this call is skipped and scheduleImageTimer
        // also returns early.
        adapter?.setVisiblePosition(currentPosition)
        
        // Restart image timer if needed
        scheduleImageTimer(currentPosition)
        
        Logger6.log(LogChannel.DEFAULT, "AutoPickLoadingContent", "onResume: resumed video at position $currentPosition")
    }


}
