/*
 * Renders a guest spot whose video is off: an avatar, a blurred background, a sized avatar frame,
 * a voice-wave view and an optional badge at the avatar's corner. On attach it looks up its child
 * views, subscribes to the spot's link-mic info and to data-channel events, and every one of those
 * updates funnels into refreshMaskEffect, which decides whether the badge is shown. updateAnchorId
 * resizes the frame and wave views from the avatar's width, and it is rerun on layout changes when
 * the size option is on. The avatar and background loaders share the hasRenderAvatar,
 * muteAvatarLoaded and extraAvatarLoaded flags, which keep a view from being loaded twice.
 * Detaching cancels the helper task and passes the observers to dG2.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayMaskEffectUpdateChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicVideoOffWaveDowngradeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGaussOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWavePrivilegeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWaveScaleFactorSetting
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import kotlin.math.ceil

/**
 * Hosts the video-off layer of one spot. The context and spotEntry go to MaskElement, and
 * centerRef is held weakly, so every lookup through it may yield null and the dependent step is
 * then skipped.
 */
class GuestSurfaceView(
    mContext: Context,
    spotEntry: GuestSpotEntry,
    private val dataChannel: DataChannel,
    val centerRef: WeakReference<MultiGuestInfoCenter>,
) : MaskElement(mContext, dataChannel, spotEntry) {
    /**
     * Lazy, so each listener is built only when a load first needs it; both receive this view.
     */
    private val avatarImageLoadListener: AvatarImageLoadListener by lazy { AvatarImageLoadListener(this) }
    private val blurImageLoadListener: BlurImageLoadListener by lazy { BlurImageLoadListener(this, mContext) }
    /**
     * Nullable singleton; when it is null, onAttachedToWindow skips the sound-effect subscription.
     */
    private val bizSpotInfoCenter: ChannelMaskManager? by lazy {
        ChannelMaskManager.getInstance()
    }

    /**
     * The child views below stay null until onAttachedToWindow looks them up, so every use goes
     * through a null check.
     */
    var container: ViewGroup? = null
    var avatarView: AvatarImageView? = null
    var blurOverlay: BlurOverlayView? = null
    var blurBgView: AvatarImageView? = null
    var voiceWaveView: VoiceWaveView? = null
    var sizedView: AvatarImageView? = null
    /**
     * Last id passed to updateAnchorId; the layout listener replays it so sizes follow the spot
     * window's new bounds.
     */
    var anchorId: Long = 0L
    /**
     * Set to true once loadAvatarForMute issues a request with a non-null model, and not cleared
     * afterwards in this class, so that method requests the avatar at most once per instance.
     */
    var hasRenderAvatar: Boolean = false
    /**
     * Set when loadBackgroundImage targets the p1l view and reset when it gets a null model;
     * showGaussianBlurBg also skips its blur load while this is true.
     */
    var muteAvatarLoaded: Boolean = false
    var extraView: TitleTextView? = null
    /**
     * Same guard as muteAvatarLoaded, for the r04 view.
     */
    var extraAvatarLoaded: Boolean = false
    /**
     * Built on each attach and cancelled and cleared on detach.
     */
    var avatarHelper: CancellableTask? = null

    /**
     * All three observers ignore their payload and only rerun refreshMaskEffect, which reads the
     * current state itself.
     */
    private val maskEffectObserver by toDeferred { _: PlayMaskEffectInfo ->
        refreshMaskEffect()
    }

    private val openCameraObserver by toDeferred { _: OpenCameraDialogInfo ->
        refreshMaskEffect()
    }

    private val waveDowngradeObserver by toDeferred { _: Any? ->
        refreshMaskEffect()
    }

    override fun getLayoutId(): Int = R.layout.hs_

    override fun getElementType(): ElementType = ElementType.VIDEO_OFF

    override fun getDataChannel():DataChannel = dataChannel

    /**
     * Lazy so the same instance is passed to both add and remove.
     */
    private val layoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateAnchorId(anchorId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only under the size option, matching the removal in onDetachedFromWindow.
        if (MicAvatarSizeOptCheck.isMicAvatarSizeOptEnabled()) {
            getSpotWindow().addOnLayoutChangeListener(layoutChangeListener)
        }
        container = findViewById(com.ss.android.ugc.tiktok.lite.R.id.p1d)
        avatarView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.p1i)
        blurBgView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.p1l)
        voiceWaveView = findViewById(R.id.voice_wave_with_dress)
        extraView = findViewById(R.id.yo1)
        sizedView = findViewById(com.ss.android.ugc.tiktok.lite.R.id.p1u)
        // Gets the user key only when the position type is 1; for any other type the task receives
        // null.
        avatarHelper =
            CancellableTask(
                sizedView,
                false,
                voiceWaveView,
                getSpotWindow().getPosIdentity()?.takeIf { it.type == 1 }?.value
            )
        // Type 1 positions carry the user key used to look up link-mic info; other types skip all
        // the subscriptions below.
        val pos = getSpotWindow().getPosIdentity()
        if (pos != null && pos.type == 1) {
            val value = pos.value
            if (value != null) {
                // Reruns refreshMaskEffect whenever volume, audio state or the user list changes;
                // the combined Triple itself is discarded.
                centerRef.get()?.getLinkMicInfo(value, false, false)?.let { info ->
                    val subscription = LiveObservable.combineTriple(
                        info.talkingVolume.safeValue,
                        info.audioEnabled.safeValue,
                        info.userOptional.asObservable()
                    ) { volume, audioEnabled, users -> Triple(volume, audioEnabled, users) }
                        .subscribe { _ -> refreshMaskEffect() }
                    val d1 = SubscriptionWrapper(subscription).toDisposable()
                    compositeDisposable.add(d1)
                }
                // A second lookup merges users, mic state, first frame, volume source and avatar
                // id. Every subscription here is added to compositeDisposable rather than kept in
                // a field.
                centerRef.get()?.getLinkMicInfo(value, false, false)?.let { info ->
                    val users = info.userOptional.asObservable()
                    val micState = info.micState.safeValue
                    val firstFrame = info.firstFrameArrived.asObservable()
                    val volume = info.volumeSource.asObservable()
                    val avatarId = info.avatarId.asObservable()
                    val combined = LiveObservable.combinePair(
                        LiveObservable.combineQuad(users, micState, firstFrame, volume) { a, b, c, d ->
                            listOf(a, b, c, d)
                        },
                        avatarId
                    ) { state, id -> Pair(state, id) }
                        .subscribe { _ -> refreshMaskEffect() }
                    SubscriptionWrapper(combined).observeOnMainThread().toDisposable()
                        .also { compositeDisposable.add(it) }
                    // Fires on each non-null user-list value.
                    val filtered = info.userOptional.filter { it != null }
                        .subscribe { _ -> refreshMaskEffect() }
                    SubscriptionWrapper(filtered).observeOnMainThread().toDisposable()
                        .also { compositeDisposable.add(it) }
                }
            }
        }
        // XF2 gets this view as owner together with each observer; onDetachedFromWindow passes the
        // same pairs to dG2.
        getDataChannel().XF2(this, AnchorOpenCameraEvent::class.java, openCameraObserver)
        getDataChannel().XF2(this, PlayMaskEffectUpdateChannel::class.java, maskEffectObserver)
        val posIdentityWrapper = getSpotWindow().getPosIdentity()
        if (posIdentityWrapper != null && posIdentityWrapper.type == 1) {
            val userId = posIdentityWrapper.value
            if (userId != null) {
                // Skipped when the singleton, the user's subject or its extra subject is null.
                bizSpotInfoCenter?.getSubject(userId)?.soundWareEffectExtraSubject?.let {
                    val subscription = it.asObservable().subscribe { _ -> refreshMaskEffect() }
                    SubscriptionWrapper(subscription)
                        .withLogTag("VideoOffBizViewElement", "addVoiceWaveEffectChangedListener")
                        .observeOnMainThread()
                        .toDisposable()
                        .also { disposable -> this.compositeDisposable.add(disposable) }
                }
            }
        }
        // Runs once so the badge matches the current state before any source emits.
        refreshMaskEffect()
        // The wave-downgrade observer goes to XF2 only when the data channel is not the anchor's,
        // while onDetachedFromWindow passes it to dG2 in both cases.
        if (!getDataChannel().isAnchor) {
            getDataChannel().XF2(
                this,
                LinkMicVideoOffWaveDowngradeChannel::class.java,
                waveDowngradeObserver
            )
        }
    }

    override fun onDetachedFromWindow() {
        if (MicAvatarSizeOptCheck.isMicAvatarSizeOptEnabled()) {
            getSpotWindow().removeOnLayoutChangeListener(layoutChangeListener)
        }
        // Marks the task cancelled before calling cancel() and clears the field, so the next
        // attach builds a fresh task.
        avatarHelper?.let { it.cancelled = true; it.cancel() }
        avatarHelper = null
        super.onDetachedFromWindow()
        getDataChannel().dG2(this, AnchorOpenCameraEvent::class.java, openCameraObserver)
        getDataChannel().dG2(this, PlayMaskEffectUpdateChannel::class.java, maskEffectObserver)
        getDataChannel().dG2(this, LinkMicVideoOffWaveDowngradeChannel::class.java, waveDowngradeObserver)
    }

    /**
     * Checks run in order. An anchor spot window returns without touching the badge. A missing
     * mask effect also returns. A playScene other than 1 detaches any existing overlay. With
     * playScene 1 but no countdown service, the badge is hidden. Otherwise bindAnchor decides.
     * Example: with playScene 2 the overlay is removed and the service is never consulted.
     */
    fun refreshMaskEffect() {
        if (getSpotWindow().anchor) return
        val maskEffect = getDataChannel().cd0(PlayMaskEffectUpdateChannel::class.java) as PlayMaskEffectInfo? ?: return
        if (maskEffect.playScene != 1) {
            val overlay = blurOverlay ?: return
            overlay.removeFromParent()
            return
        }
        val countDown = CountDownForAllHelper.getService() ?: run {
            showMuteBadge(false, null)
            return
        }
        // The first user of the latest list. It is null when the position is not type 1, the info
        // center is gone or the list is empty, and bindAnchor then gets a null id.
        val firstUser = getSpotWindow().getPosIdentity()?.takeIf { it.type == 1 }?.value?.let { value ->
            centerRef.get()?.getLinkMicInfo(value, false, false)
                ?.userOptional
                ?.getLatestValue()
                ?.firstOrNull()
        }
        // The badge is shown only for a non-empty url list; null or empty hides it.
        countDown.bindAnchor(firstUser?.id) { urls ->
            showMuteBadge(!urls.isNullOrEmpty(), urls)
        }
    }

    /**
     * Showing needs both container and a non-empty url list, and returns quietly without either.
     * Hiding only detaches the cached overlay, which is kept for reuse.
     */
    private fun showMuteBadge(show: Boolean, url: List<String>?) {
        if (show) {
            val contain = container ?: return
            if (url == null || url.isEmpty()) {
                return
            }
            // Built once and cached in blurOverlay. Setting a constraint to -1 clears it in
            // ConstraintLayout, so only bottom and end are tied to p1i, the id looked up for
            // avatarView.
            val badge = blurOverlay ?: BlurOverlayView(context).apply {
                val params = ConstraintLayout.LayoutParams(
                    DisplayUtils.dp2px(20F).toInt(),
                    DisplayUtils.dp2px(20F).toInt()
                )
                params.bottomToBottom = com.ss.android.ugc.tiktok.lite.R.id.p1i
                params.topToTop = -1
                params.startToEnd = -1
                params.startToStart = -1
                params.endToEnd = com.ss.android.ugc.tiktok.lite.R.id.p1i
                params.endToStart = -1
                params.marginEnd = -10
                params.bottomMargin = -10
                setBackgroundResource(R.drawable.f_7)
                ViewAttachTracker.track(this)
                layoutParams = params
                setStrokeWidth(12F)
                elevation = 6F
                this@GuestSurfaceView.blurOverlay = this
            }
            // Worked example: avatar params of 200×160 px at density 3 give 120 px from 40dp and
            // 80 px from half of 160, so the size is 80. With WRAP_CONTENT (-2) or 0, the result
            // is not positive and the size falls back to 20dp, which is 60 px.
            val avatarWidth = avatarView?.layoutParams?.width ?: 0
            val avatarHeight = avatarView?.layoutParams?.height ?: 0
            // Half the avatar's smaller side, at most 40dp; 20dp when the avatar has no size yet.
            val size = DisplayUtils.dp2px(40F)
                .coerceAtMost(avatarWidth.coerceAtMost(avatarHeight).toFloat() * 0.5F)
                .toInt()
                .takeIf { it > 0 } ?: DisplayUtils.dp2px(20F).toInt()
            badge.apply {
                layoutParams.run {
                    width = size
                    height = size
                }
                // The new size is applied before the view is added, and the corner radius is half
                // of it.
                ViewUtils.applyLayoutParamsNow(badge, layoutParams)
                addViewSafely(-1, badge, contain)
                setCuttingRadius(size * 0.5F)
                // Read after the layout params are applied, then used as the decode size for the
                // url list.
                val badgeWidth = badge.width
                val badgeHeight = badge.height
                FrescoHelper.instance().fromUrls(url).apply {
                    overrideWidth = badgeWidth
                    overrideHeight = badgeHeight
                    progressiveEnabled = true
                    withAspectRatio(ceil(badge.width * 0.5).toFloat())
                    overlayColor = Color.DKGRAY
                    overlayWidth = 4F
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.into(badge)
            }
        } else {
            blurOverlay?.removeFromParent()
        }
    }

    /**
     * Logs the call, then loads the mute avatar into avatarView at the view's current size with
     * the el6 placeholder and the shared listener.
     */
    fun loadAvatarForMute(imageModel: ImageModel?) {
        LiveLog.info(
            getRealTag(),
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("loadAvatarForMute, imageModel=")
                    .append(imageModel)
                    .append(" , hasRenderAvatar=")
                    .append(hasRenderAvatar)
                    .append(", instance:")
                    .append(this)
            )
        )
        val view = avatarView ?: return
        // Runs only while nothing is rendered and the view is visible. A null model resets the
        // flag at once, so a later real model still loads.
        if (!hasRenderAvatar && view.isVisible) {
            hasRenderAvatar = true
            if (imageModel == null) {
                hasRenderAvatar = false
            }
            // The setting picks between ImageLoader and FrescoHelper; both paths use the same
            // size, placeholder and listener.
            if (!LiveImageLoaderModuleSetting.useImageModule()) {
                ImageLoader.load(
                    avatarView,
                    imageModel,
                    view.width,
                    view.height,
                    R.drawable.el6,
                    avatarImageLoadListener
                )
                return
            }
            FrescoHelper.instance().requestFor(imageModel).apply {
                this.placeholderResId = R.drawable.el6
                overrideWidth = view.width
                overrideHeight = view.height
                progressiveEnabled = true
                listener = avatarImageLoadListener
            }.into(avatarView)
        }
    }

    /**
     * Falls back to loadAvatarForMute when the gauss setting is off or the model has no valid
     * urls. Otherwise it loads without a placeholder, and this method itself does not set
     * hasRenderAvatar.
     */
    fun loadAvatarForMuteV2(imageModel: ImageModel?) {
        if (!MultiGuestGaussOptSetting.enable()) {
            loadAvatarForMute(imageModel)
            return
        }
        val view = avatarView ?: return
        if (!hasRenderAvatar && view.isVisible) {
            if (!FrescoHelper.hasValidUrls(imageModel)) {
                loadAvatarForMute(imageModel)
                return
            }
            LiveLog.info(
                "VideoOffBizViewElement",
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("loadAvatarForMuteV2, imageModel=").append(imageModel)
                )
            )
            val requestForLR = FrescoHelper.instance().requestFor(imageModel)
            val builder = requestForLR.apply {
                overrideWidth = view.width
                overrideHeight = view.height
                progressiveEnabled = true
                listener = avatarImageLoadListener
            }
            builder.into(avatarView)
        }
    }

    /**
     * With the style check on, a static drawable replaces any image. Otherwise it blurs imageModel
     * into blurBgView, or hands fallbackModel to loadBackgroundImage when the setting is off or
     * imageModel has no urls.
     */
    fun showGaussianBlurBg(imageModel: ImageModel?, fallbackModel: ImageModel?, targetView: AvatarImageView?) {
        if (VideoOffBgStyleCheck.isEnabled()) {
            val layout = MultiGuestDataCenter.getInstance().getLayoutHolder()?.getCurrentLayout()
            // A non-fixed StandardGuestLayout gets f5j; every other layout, or none, gets f5l.
            val resId = if (layout is StandardGuestLayout && !layout.isFixedLayout()) {
                R.drawable.f5j
            } else {
                R.drawable.f5l
            }
            // The tag holds the applied resource id, so a repeat call with the same id does
            // nothing. loadBackgroundImage clears the tag, which forces the drawable to be
            // reapplied later.
            if (targetView != null && targetView.tag != resId) {
                targetView.setImageRequest(null)
                targetView.background = DisplayUtils.getDrawable(resId)
                targetView.foreground = null
                targetView.tag = resId
            }
        } else {
            if (!MultiGuestGaussOptSetting.enable()) {
                loadBackgroundImage(fallbackModel, targetView)
                return
            }
            if (!FrescoHelper.hasValidUrls(imageModel)) {
                loadBackgroundImage(fallbackModel, targetView)
                return
            }
            // targetView is not used on this path: the blur always goes into blurBgView, and it is
            // skipped once muteAvatarLoaded is set or when blurBgView exists but is hidden.
            if (!muteAvatarLoaded) {
                val bgView = blurBgView
                if (bgView != null && !bgView.isVisible) {
                    return
                }
                LiveLog.info(
                    "VideoOffBizViewElement",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("showGaussianBlurBg, imageModel=").append(imageModel)
                    )
                )
                BlurBgLoader.load(imageModel, blurBgView, blurImageLoadListener)
            }
        }
    }

    /**
     * Loads a blurred image into targetView, or a blurred el6 drawable when the model has no urls.
     * For the p1l and r04 views it first checks and sets that view's loaded flag. Other ids, or a
     * null view, skip the flags.
     */
    fun loadBackgroundImage(imageModel: ImageModel?, targetView: AvatarImageView?) {
        // Each background view is loaded only once until it gets a null model.
        if (targetView != null && targetView.id == R.id.p1l) {
            if (muteAvatarLoaded) {
                return
            }
            val bgView = blurBgView
            if (bgView != null && !bgView.isVisible) {
                return
            }
            muteAvatarLoaded = true
        } else if (targetView != null && targetView.id == R.id.r04) {
            if (!shouldLoadExtraBackground()) {
                return
            }
            if (extraAvatarLoaded) {
                return
            }
            extraAvatarLoaded = true
        }
        // A null model still goes on to load the placeholder, but it clears the flag just set, so
        // the next call with a real model is not blocked.
        if (imageModel == null && targetView != null) {
            if (targetView.id == R.id.p1l) {
                muteAvatarLoaded = false
            } else if (targetView.id == R.id.r04) {
                extraAvatarLoaded = false
            }
        }
        // Clearing the tag undoes showGaussianBlurBg's drawable marker; the themed color is set as
        // the foreground, so it draws over the content.
        if (targetView != null) {
            targetView.background = null
            targetView.foreground = ColorDrawable(DisplayUtils.getColorFromAttr(R.attr.ehx, targetView.context))
            targetView.tag = null
        }
        // One postprocessor instance serves the request and, on the url path, the controller
        // listener.
        val postprocessor = BlurPostprocessor(5)
        if (FrescoHelper.hasValidUrls(imageModel)) {
            // Only the first url is used, decoded as ARGB_8888.
            val url = imageModel?.urls?.firstOrNull() as String?
            val requestBuilder = LiveImageRequestBuilder.newBuilderWithUri(UriProtector.parse(url))
            requestBuilder.postprocessor = postprocessor
            val decodeOptionsBuilder = ImageDecodeOptionsBuilder()
            decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888)
            requestBuilder.imageDecodeOptions = LiveImageDecodeOptions(decodeOptionsBuilder)
            val request = requestBuilder.build()
            if (targetView != null) {
                val controllerBuilder = ControllerBuilderFactory.newBuilder()
                controllerBuilder.imageRequest = request
                // Passing the old controller lets the view reuse it rather than build a new one.
                controllerBuilder.oldController = targetView.controller
                controllerBuilder.controllerListener =
                    BlurBgControllerListener(targetView, this, postprocessor, imageModel)
                targetView.controller = controllerBuilder.build()
            }
        } else {
            // Without urls, the local el6 drawable goes through the same postprocessor.
            val requestBuilder = LiveImageRequestBuilder.newBuilderWithResource(R.drawable.el6)
            requestBuilder.postprocessor = postprocessor
            val request = requestBuilder.build()
            if (targetView != null) {
                val controllerBuilder = ControllerBuilderFactory.newBuilder()
                controllerBuilder.imageRequest = request
                controllerBuilder.oldController = targetView.controller
                controllerBuilder.controllerListener = PlaceholderControllerListener(targetView, this, 2)
                targetView.controller = controllerBuilder.build()
            }
        }
    }

    /**
     * Stores the id, sizes the avatar through ResponseChecker, then derives the frame and wave
     * sizes from the avatar's width and refreshes the badge.
     */
    fun updateAnchorId(id: Long) {
        anchorId = id
        if (MicAvatarSizeOptCheck.isMicAvatarSizeOptEnabled()) {
            ResponseChecker.applyAvatarState(
                id = id,
                dataChannel = getDataChannel(),
                screenWidth = getSpotWindow().width,
                screenHeight = getSpotWindow().height,
                avatarView = avatarView,
                isBackground = true
            )
        } else {
            // Size the avatar by the smallest spot on screen.
            LayoutListenerRegistry.instance().getLayoutRegistry().getSpotList().minByOrNull {
                it.shapeDescriptor.rect.width() * it.shapeDescriptor.rect.height()
            }?.let {
                // An empty spot list leaves the avatar untouched.
                ResponseChecker.applyAvatarState(
                    id = id,
                    dataChannel = getDataChannel(),
                    screenWidth = it.shapeDescriptor.rect.width(),
                    screenHeight = it.shapeDescriptor.rect.height(),
                    avatarView = avatarView,
                    isBackground = true
                )
            }
        }
        // Worked example: an avatar width of 180 px at density 3 gives 288 px, or 96 in dp, which
        // setViewSquareSize turns back into 288 px. The division is needed because that helper
        // takes dp. Without avatar params, 60dp is the fallback width.
        val avatarWidth = avatarView?.layoutParams?.width ?: SizeUtils.dp2px(60)
        val avatarToVolume: Float = avatarWidth * 1.6F
        val avatarToVolumeScale: Float = avatarToVolume / DisplayUtils.displayMetrics.density
        setViewSquareSize(sizedView, avatarToVolumeScale)
        // The wave view takes the same px-to-dp round trip, with the setting's factor in place of
        // 1.6.
        if (MultiGuestVoiceWavePrivilegeSetting.enable()) {
            val maxWidth = avatarView?.layoutParams?.width ?: SizeUtils.dp2px(60)
            val scaleOfVoiceWaveWithDress = maxWidth * MultiGuestVoiceWaveScaleFactorSetting.value.toFloat()
            val dpValue = scaleOfVoiceWaveWithDress / DisplayUtils.displayMetrics.density
            setViewSquareSize(voiceWaveView, dpValue)
        }
        // Rerun because the badge size is read from avatarView's params, which may have just
        // changed.
        refreshMaskEffect()
    }

    companion object {
        /**
         * Converts the dp size to pixels and applies it as both width and height. It does nothing
         * when the view or its params are null, or when both sides already match, which avoids a
         * needless layout pass.
         */
        fun setViewSquareSize(view: View?, size: Float) {
            view?.layoutParams?.let {
                val pixelSize = DisplayUtils.dp2px(size).toInt()
                if (it.height == pixelSize && it.width == pixelSize) {
                    return
                }
                it.height = pixelSize
                it.width = pixelSize
                ViewUtils.applyLayoutParams(view, it)
            }
        }
    }

}
