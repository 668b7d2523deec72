/*
 * Runs an interactive overlay for an ad in the feed. bindAweme, setVideoSize and setOperator store
 * the ad data, the video size and the playback control. show() then sizes and places the image
 * view from the gesture guidance fractions, loads the image and makes the layout visible.
 * switchInteractionView starts the animation, chooses the swipe or gesture view, pauses the video
 * and loops any background music. The flags awardShowing and popupShowing, plus the drawable and
 * music player, are shared state; reset() clears it on attach and detach, and showAward swaps the
 * overlay for a popup in the activity.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.listeners.AwardClickListener
import app.listeners.CloseClickListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.feed.model.AdInteractionData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

/**
 * Serves as both the host and the callback, because the gesture and swipe views are given this
 * instance as their listener in onFinishInflate.
 */
class AdInteractiveLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), InteractiveHost, InteractiveCallback {
    lateinit var videoView: DraweeImageView
    lateinit var gestureDrawView: GestureDrawView
    lateinit var swipeDetectView: SwipeDetectView
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var interactionData: AdInteractionData? = null
    @JvmField
    var imageUrl: String? = null
    @JvmField
    var animatedDrawable: AnimatedDrawable2? = null
    @JvmField
    var operator: VideoPlaybackControl? = null

    /**
     * When null, show() uses the parent's width and height as the video size.
     */
    var textureSize: SizeHolder? = null
    @JvmField
    var active = false
    @JvmField
    var awardShowing = false
    @JvmField
    var popupShowing = false
    /**
     * Passed to the animated drawable when it restarts on returning to the home tab, and set back
     * to 0 by reset().
     */
    @JvmField
    var loopCount = 0
    @JvmField
    var musicPlayer: MusicPlayer? = null

    /**
     * Each read builds a new listener bound to this layout, so every show() call gets its own
     * listener.
     */
    private val controllerListener: ImageLoadListener<ImageMeta>
        get() = ImageControllerListener(this, 0)

    fun switchInteractionView(animatable: AnimatedDrawable2) {
        // With no interaction data, nothing is started or shown.
        val data = interactionData ?: return
        val fixedAnimatedBackend = FixedAnimatedBackend(animatable.LLILLIZIL, 1)
        // The wrapped backend is installed and the listener attached before start(), so the
        // animation runs through both from its first frame.
        animatable.LJI(fixedAnimatedBackend)
        animatable.LJII(InteractiveAnimationListener(this, fixedAnimatedBackend))
        animatable.start()
        val interactionType = data.interactionType
        // Type 0 shows the swipe detector and hides the gesture view (0 is VISIBLE, 8 is GONE);
        // any other type does the reverse. Each change is reported to VisibilityMonitor with the
        // old and new values.
        if (interactionType == 0) {
            val oldSwipe = swipeDetectView.visibility
            swipeDetectView.setVisibility(0)
            VisibilityMonitor.onVisibilityChanged(oldSwipe, 0, swipeDetectView)
            val oldGesture = gestureDrawView.visibility
            gestureDrawView.setVisibility(8)
            VisibilityMonitor.onVisibilityChanged(oldGesture, 8, gestureDrawView)
        } else {
            val oldSwipe = swipeDetectView.visibility
            swipeDetectView.setVisibility(8)
            VisibilityMonitor.onVisibilityChanged(oldSwipe, 8, swipeDetectView)
            val oldGesture = gestureDrawView.visibility
            gestureDrawView.setVisibility(0)
            VisibilityMonitor.onVisibilityChanged(oldGesture, 0, gestureDrawView)
        }
        // The video is paused only if it is playing, so the interaction plays over a still frame.
        val isPlaying = PlayerManager.getPlayer().isPlaying
        if (isPlaying) {
            operator?.pauseVideo()
        }
        val music = interactionData?.music
        //有背景音乐
        if (music != null) {
            val urlList = music.urlList
            if (!urlList.isNullOrEmpty()) {
                // The player is created lazily and reused. hideAward releases it and sets it to
                // null, so the next call creates a new one.
                if (musicPlayer == null) {
                    musicPlayer = MusicPlayer("FeedAdInteractiveLayout")
                }
                val player = musicPlayer
                if (player != null) {
                    val audio = AudioRequest()
                    audio.sourceType = 4
                    audio.urls = urlList
                    // Looping keeps the music going until onPause or hideAward stops it.
                    audio.loop = true
                    player.play(audio)
                }
            }
        }
    }

    override fun bindAweme(aweme: Aweme?, imageUrl: String?) {
        this.aweme = aweme
        val rawAd = aweme?.awemeRawAd
        // This stays null when the aweme or its raw ad is null, and then show() and
        // switchInteractionView do nothing.
        interactionData = rawAd?.adInteractionData
        this.imageUrl = imageUrl
    }

    override fun setVideoSize(sizeHolder: SizeHolder?) {
        textureSize = sizeHolder
    }

    override fun setOperator(operator: VideoPlaybackControl) {
        this.operator = operator
    }

    /**
     * Must run before any method that touches the lateinit views. The image is scaled with
     * FIT_CENTER, and both detector views report back to this layout.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        videoView = findViewById(R.id.a1o)
        gestureDrawView = findViewById(R.id.a1n)
        swipeDetectView = findViewById(R.id.a1m)
        val hierarchyBuilder = HierarchyBuilder(context.resources)
        hierarchyBuilder.actualImageScaleType = ScaleTypes.FIT_CENTER
        videoView.setHierarchy(hierarchyBuilder.build())
        gestureDrawView.setInteractiveListener(this)
        swipeDetectView.setInteractiveListener(this)
    }

    /**
     * Only the "HOME" tab acts, and only when the award is showing and isCollect is true; other
     * tabs are ignored.
     */
    override fun onTabChanged(tab: String?, isCollect: Boolean) {
        when (tab) {
            "HOME" -> {
                if (awardShowing && isCollect) {
                    // Restarts the drawable only if it was stopped, then applies the saved
                    // loopCount.
                    if (animatedDrawable != null && !animatedDrawable!!.isRunning) {
                        animatedDrawable?.start()
                        animatedDrawable?.LJ(loopCount)
                    }
                    if (musicPlayer != null) {
                        musicPlayer!!.resume()
                    }
                }
            }
        }
    }

    override fun reset() {
        hideAward()
        hidePopup()
        loopCount = 0
    }

    /**
     * An interactive ad with its award showing is left playing. Otherwise the video is paused
     * while either the award or the popup is showing.
     */
    override fun pauseIfPlaying() {
        if (AdUtils.isInteractive(aweme) && awardShowing) {
            return
        }
        if (awardShowing || popupShowing) {
            if (PlayerManager.getPlayer().isPlaying) {
                operator?.pauseVideo()
            }
        }
    }

    /**
     * Does nothing unless the award is showing; in that case it stops the animation and pauses the
     * music without releasing them.
     */
    override fun onPause() {
        if (!awardShowing) {
            return
        }
        if (animatedDrawable != null && animatedDrawable!!.isRunning) {
            animatedDrawable?.stop()
        }
        if (musicPlayer != null) {
            musicPlayer?.pause()
        }
    }

    /**
     * Needs interaction data, gesture guidance and an image URL; if any is missing, nothing
     * happens.
     */
    override fun show() {
        if (interactionData != null) {
            val guidance = interactionData?.gestureGuidance
            if (guidance != null) {
                val url = imageUrl
                if (url != null) {
                    // Requires the layout to have a parent view; its size is the frame of
                    // reference.
                    val parent = parent as View
                    val width = if (textureSize != null) textureSize!!.width else parent.width
                    val height =
                        if (textureSize != null) textureSize!!.height else parent.height
                    // Example: parent 1080x1920 and video 1080x2400 give offsetX 0, offsetY 0 and
                    // shiftY (2400-1920)/2 = 240. Guidance width 0.5 and height 0.2 make a 540x480
                    // view. positionX 0.25 gives x = 270, and positionY 0.5 gives y = 1200 - 240 =
                    // 960. A smaller video is centred by the offset instead of the shift.
                    val offsetX = if (width < parent.width) (parent.width - width) / 2 else 0
                    val offsetY = if (height < parent.height) (parent.height - height) / 2 else 0
                    UiUtils.setLayoutParams(
                        videoView, FrameLayout.LayoutParams(
                            (guidance.width * width).toInt(), (guidance.height * height).toInt()
                        )
                    )
                    val shiftX = if (width > parent.width) (width - parent.width) / 2 else 0
                    val shiftY = if (height > parent.height) (height - parent.height) / 2 else 0
                    var x = guidance.positionX * width - shiftX + offsetX
                    val y = guidance.positionY * height - shiftY + offsetY
                    // In right-to-left layouts the horizontal position is mirrored by negating x.
                    if (RtlUtils.isRtl(context)) {
                        x = -x
                    }
                    TranslationHelper.prepare(videoView)
                    videoView.setTranslationX(x)
                    TranslationHelper.prepare(videoView)
                    videoView.setTranslationY(y)
                    val controllerBuilder = ControllerBuilders.newBuilder()
                    controllerBuilder.setUri(url)
                    controllerBuilder.controllerListener = controllerListener
                    // Animated images start playing as soon as they load.
                    controllerBuilder.autoPlayAnimations = true
                    val controller = controllerBuilder.build()
                    videoView.setController(controller)
                    val old = visibility
                    // The layout becomes visible only after the size, position and controller are
                    // set.
                    setVisibility(0)
                    VisibilityMonitor.onVisibilityChanged(old, 0, this)
                }
            }
        }
    }

    /**
     * The vibration and popup happen only while this layout is VISIBLE. hideAward and the gesture
     * event run in every case.
     */
    override fun showAward() {
        if (getVisibility() == 0) {
            (UiUtils.getSystemService(context, "vibrator") as Vibrator).vibrate(200L)
            val activity = ActivityUtils.findActivity(context)
            if (activity != null) {
                // An existing popup in the activity is reused; if there is none, one is inflated
                // from the stub. If neither is found, all popup steps are skipped.
                var popupView = activity.findViewById<AwardPopupView>(R.id.hbv)
                if (popupView == null) {
                    val stub = activity.findViewById<ViewStub>(R.id.jb2)
                    if (stub != null) {
                        stub.layoutResource = R.layout.d8v
                        popupView = stub.inflate() as AwardPopupView
                    }
                }
                if (popupView != null) {
                    popupView.setCallback(AwardPopupCallback(this))
                    val bgImage = interactionData?.popupImage
                    if (bgImage != null) {
                        val request = ImageLoader.load(UrlModelConverter.convert(bgImage))
                        request.setTag("FeedAdInteractiveAwardMask")
                        request.bitmapConfig = Bitmap.Config.ARGB_8888
                        request.target =
                            popupView.awardImageFromXml
                        request.autoPlay = true
                        UiUtils.loadImage(request)
                    }
                    UiUtils.bindCloseClick(popupView.closeImageFromXml, CloseClickListener(popupView, 13))
                    UiUtils.bindAwardClick(popupView.awardImageFromXml, AwardClickListener(popupView, aweme, 2))
                    val old = popupView.visibility
                    popupView.visibility = 0
                    VisibilityMonitor.onVisibilityChanged(old, 0, popupView)
                    // Alpha is set to 0 first so the popup does not flash at full opacity. Alpha
                    // and both scales then animate from 0 to 1 together over 400 ms.
                    UiUtils.setAlpha(popupView.awardLayoutFromXml, 0f)
                    val alpha = ObjectAnimator.ofFloat(popupView.awardLayoutFromXml, "alpha", 0f, 1f)
                    val scaleX = ObjectAnimator.ofFloat(popupView.awardLayoutFromXml, "scaleX", 0f, 1f)
                    val scaleY = ObjectAnimator.ofFloat(popupView.awardLayoutFromXml, "scaleY", 0f, 1f)
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 400
                    animatorSet.interpolator = PopupInterpolator()
                    animatorSet.play(alpha).with(scaleX).with(scaleY)
                    animatorSet.start()
                    // From here isShowing() returns true, and pauseIfPlaying will pause the video.
                    popupShowing = true
                    val rawAd = aweme?.awemeRawAd
                    val popupWindow =
                        AdEventFactory.create("draw_ad", "othershow", rawAd)
                    popupWindow.addParam("popup_window", "refer")
                    popupWindow.send()
                }
            }
        }
        // The overlay is hidden and its music released, while the popup stays on screen.
        hideAward()
        trackInteractiveGesture()
    }

    override fun onClickTrack() {
        trackInteractiveGesture()
    }

    /**
     * Sends the "otherclick" event with refer "interactive_gesture"; both showAward and
     * onClickTrack call it.
     */
    fun trackInteractiveGesture() {
        val rawAd = aweme?.awemeRawAd
        val interactiveGesture =
            AdEventFactory.create("draw_ad", "otherclick", rawAd)
        interactiveGesture.addParam("interactive_gesture", "refer")
        interactiveGesture.send()
    }

    /**
     * Stops and drops the drawable, releases the music player and hides the layout. Calling it
     * again only hides the layout again, since both fields are already null.
     */
    fun hideAward() {
        awardShowing = false
        val old = visibility
        setVisibility(8)
        VisibilityMonitor.onVisibilityChanged(old, 8, this)
        if (animatedDrawable != null && animatedDrawable!!.isRunning) {
            animatedDrawable?.stop()
        }
        animatedDrawable = null
        if (musicPlayer != null) {
            musicPlayer?.release()
        }
        musicPlayer = null
    }

    fun hidePopup() {
        // With no activity it returns early, and popupShowing keeps its current value.
        val activity = ActivityUtils.findActivity(context) ?: return
        val popupView = activity.findViewById<View>(R.id.hbv)
        if (popupView != null && popupView.visibility != 8) {
            val old = popupView.visibility
            popupView.visibility = 8
            VisibilityMonitor.onVisibilityChanged(old, 8, popupView)
        }
        popupShowing = false
    }

    /**
     * Reports only the popup's state, not whether the overlay is visible.
     */
    override fun isShowing(): Boolean {
        return popupShowing
    }

    /**
     * Attach and detach both reset, so no award or popup carries over to a reused view.
     */
    override fun onAttached() {
        active = true
        reset()
    }

    override fun onDetached() {
        active = false
        reset()
    }

    override fun onPlaybackChanged() {
        // The overlay is hidden before the change is forwarded to the operator.
        hideAward()
        if (operator != null) {
            operator!!.onPlaybackChanged()
        }
    }
}
