/*
 * Shows a paused-stream overlay on a multi-guest spot: a lazily inflated layout holding a cover
 * image, a looping pause icon animation and two text lines. When attached to a window whose
 * position identity has type 1, it combines the guest's live state, user and first-frame streams
 * from the info center and passes the result to a LiveInteractApplyDispatcher bound to this view.
 * updatePauseStatus then shows or hides the overlay and sizes its icon and text to the room left
 * in the window. The child view fields are only filled when setVisibilityOpt(true) first inflates
 * the layout, so every earlier use must tolerate null. The coverLoaded flag is shared between
 * loadPauseImage and updatePauseStatus so the cover view gets at most one image request while it
 * is visible.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGaussOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import Y.LiveInteractApplyDispatcher

class PauseView(
    context: Context,
    spotView: MultiGuestSpotView,
    override val dataChannel: DataChannel,
    private val infoCenterRef: WeakReference<MultiGuestInfoCenter>
) : MaskElement(context, dataChannel, spotView) {

    override val layoutId: Int? = null
    override val elementType = ElementType.PAUSE

    /**
     * This field and the child view fields below stay null until setVisibilityOpt(true) inflates
     * the layout, which is why every use goes through a safe call.
     */
    var pauseContainerView: LinearLayout? = null
    private var pauseImageView: GiftIconView? = null
    private var pauseMainText: ScalableTextView2? = null
    private var pauseSecondText: ScalableTextView2? = null
    var pauseCoverView: AvatarView6? = null
    /**
     * True once the cover view has been given an image request, so later loads for it are skipped.
     * Passing a null model for the cover view clears it again.
     */
    var coverLoaded = false

    /**
     * Created on first use; it animates the alpha of this whole element, not only the pause
     * container.
     */
    private val pauseAlphaInAnimation: Animator? by lazy {
        ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
    }

    private val pauseAlphaOutAnimation: Animator? by lazy {
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
    }

    fun getPauseContainer(): LinearLayout? {
        return pauseContainerView
    }

    fun loadPauseImage(model: ImageModel?, imageView: AvatarView6?) {
        // For the cover view, a request is issued at most once and is skipped while that view is
        // hidden. Any other image view is reloaded on every call.
        if (imageView != null && imageView.id == R.id.p1l) {
            if (coverLoaded) {
                return
            }
            if (pauseCoverView?.isVisible() == false) {
                return
            }
            coverLoaded = true
        }
        // A null model for the cover view undoes the flag just set, so it receives the fallback
        // drawable below and a later call with a real model can still replace it.
        if (model == null && imageView != null && imageView.id == R.id.p1l) {
            coverLoaded = false
        }
        // Clearing the tag removes any corner-drawable id stored by updatePauseStatus, so that
        // method reapplies its background the next time it runs in that mode.
        if (imageView != null) {
            imageView.background = null
            imageView.foreground = ColorDrawable(DisplayUtils3.getThemedColor(R.attr.ehx, imageView.context))
            imageView.tag = null
        }
        val callback = ImageCallback3(5)
        // A valid model loads its first URL decoded as ARGB_8888 and reuses the view's old
        // controller. The early return keeps the fallback local drawable below from replacing it.
        if (ImageLoader2.isValidModel(model)) {
            val requestBuilder = ImageRequestBuilder5.fromUri(UriProtector.parse(model?.urls?.let { ListUtils17.firstElement(it) }))
            requestBuilder.callback = callback
            val decodeOptions = ImageDecodeOptionsBuilder()
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
            requestBuilder.decodeOptions = decodeOptions
            val imageRequest = requestBuilder.build()
            if (imageView != null) {
                val createBuilder = DraweeControllerFactory.createBuilder()
                createBuilder.imageRequest = imageRequest
                createBuilder.oldController = imageView.controller
                createBuilder.controllerListener = AvatarImageListener(imageView, this, model)
                imageView.controller = createBuilder.build()
            }
            return
        }
        val requestBuilder = ImageRequestBuilder5.fromResId(R.drawable.el6)
        requestBuilder.callback = callback
        val imageRequest = requestBuilder.build()
        if (imageView != null) {
            val createBuilder = DraweeControllerFactory.createBuilder()
            createBuilder.imageRequest = imageRequest
            createBuilder.oldController = imageView.controller
            createBuilder.controllerListener = ViewImageListener(imageView, this, 0)
            imageView.controller = createBuilder.build()
        }
    }

    fun updatePauseStatus(user: UserWithAvatar, isPause: Boolean) {
        logError(realTag, "switchPauseStatus isPause=$isPause")
        // The element is inflated and shown first so the child views exist before they are
        // configured.
        if (isPause) {
            setVisibilityOpt(true)
            // Audience members in window identities flagged by the layout config get no cover at
            // all.
            if (getLiveRole(dataChannel) == MultiGuestRole.AUDIENCE && LayoutBizConfigController.needHideBlurInAudience(window.identity)) {
                logError(realTag, "needHideBlurInAudience")
                pauseCoverView?.let { ViewHider.hide(it) }
            } else {
                logError(realTag, "not needHideBlurInAudience")
                pauseCoverView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
                val avatar = user.avatar
                val avatarThumb = user.avatarThumb
                val coverView = pauseCoverView
                // In this mode the cover shows a static corner drawable instead of an avatar. A
                // dark-theme flag of false picks f5j, and anything else, including a link-room
                // state that is not a DarkThemeConfig, picks f5l. The chosen id is kept in the
                // tag, so the background is reset only when that choice changes.
                if (LayoutFeatures.isEnabled()) {
                    val cornerDrawableRes = if ((LinkRoomServices.getInstance().linkRoom?.linkRoomState as? DarkThemeConfig)?.isDarkThemeEnabled() == false) R.drawable.f5j else R.drawable.f5l
                    if (coverView != null && coverView.tag != cornerDrawableRes) {
                        coverView.let {
                            it.imageRequest = null
                            it.background = DisplayUtils3.getDrawableResource(cornerDrawableRes)
                            it.foreground = null
                            it.tag = cornerDrawableRes
                        }
                    }
                } else if (!MultiGuestGaussOptSetting.INSTANCE.enable()) {
                    loadPauseImage(avatarThumb, coverView)
                } else if (ImageLoader2.isValidModel(avatar)) {
                    if (!coverLoaded && pauseCoverView?.isVisible() != false) {
                        AvatarLoader.loadAvatar(avatar, pauseCoverView, BackgroundToggleListener(this, avatarThumb))
                    }
                } else {
                    loadPauseImage(avatarThumb, coverView)
                }
            }
            getPauseContainer()?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            val containerHeight = window.shapeDescriptor.bounds.height()
            val identity = window.identity
            // Offset is enabled per window identity by the layout biz config; a broken config means no offset.
            val needPauseLayoutOffset = if (identity != null) {
                try {
                    identity.length != 0 && JSONObjectProtectorUtils.getJSONObject(
                        LayoutBizConfigController.getLayoutBizConfig(),
                        "need_pause_icon_offset"
                    ).optInt(identity, 0) == 1
                } catch (e: Exception) {
                    logWarn("LayoutBizConfigController", "needPauseLayoutOffset error=${e.message}")
                    false
                }
            } else {
                false
            }
            // Worked example: on a phone with the offset enabled and a 300dp-high window, the
            // bottom margin is 220dp, leaving an iconHeight of 80dp. That picks the smallest icon
            // size and hides both text lines.
            val bottomOffset = if (needPauseLayoutOffset) {
                (if (DeviceChecker2.isTablet()) DisplayUtils3.dpToPx(240.0f) else DisplayUtils3.dpToPx(220.0f)).toInt()
            } else {
                0
            }
            val iconHeight = containerHeight - bottomOffset
            getPauseContainer()?.let { setBottomMargin(bottomOffset, it) }
            val imageView = pauseImageView
            val mainText = pauseMainText
            val secondText = pauseSecondText
            // The icon size falls into four brackets: up to 80dp, up to 110dp, up to 210dp, and
            // above. Every height matches exactly one of them.
            if (iconHeight <= DisplayUtils3.dpToPx(80.0f).toInt()) {
                LiveTextSizeHelper.setIconSize(imageView, 50.0f, 30.0f)
            } else if (iconHeight > DisplayUtils3.dpToPx(80.0f).toInt() && iconHeight <= DisplayUtils3.dpToPx(110.0f).toInt()) {
                LiveTextSizeHelper.setIconSize(imageView, 60.0f, 36.0f)
            } else if (iconHeight > DisplayUtils3.dpToPx(110.0f).toInt() && iconHeight <= DisplayUtils3.dpToPx(210.0f).toInt()) {
                LiveTextSizeHelper.setIconSize(imageView, 88.0f, 53.0f)
            } else if (iconHeight > DisplayUtils3.dpToPx(210.0f).toInt()) {
                LiveTextSizeHelper.setIconSize(imageView, 188.0f, 113.0f)
            }
            // An iconHeight of exactly 220dp matches none of these branches, so the text
            // visibility and sizes stay as they were from a previous call.
            if (iconHeight < DisplayUtils3.dpToPx(160.0f).toInt()) {
                mainText?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
                secondText?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
            } else if (iconHeight >= DisplayUtils3.dpToPx(160.0f).toInt() && iconHeight < DisplayUtils3.dpToPx(220.0f).toInt()) {
                mainText?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
                secondText?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
                mainText?.setTextSize(10.0f)
                secondText?.setTextSize(10.0f)
            } else if (iconHeight > DisplayUtils3.dpToPx(220.0f).toInt()) {
                mainText?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
                secondText?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
                mainText?.setTextSize(17.0f)
                secondText?.setTextSize(15.0f)
            }
            // The element fades in while the pause icon plays a looping animated webp from the
            // watch resource package.
            pauseAlphaInAnimation?.start()
            pauseImageView?.let { view ->
                val config = AnimationConfig4()
                config.view = view
                config.resourcePath = ResourcePaths.resolve("tiktok_live_watch_resource", "tiktok_live_watch_resource_normal_1")
                config.fileName = "ttlive_pause_live_anim.webp"
                config.loop = true
                ImageLoader9.playAnimation(config)
            }
        } else if (this.isVisible()) {
            logError(realTag, "getPauseContainer()?.isVisible()=true")
            pauseAlphaOutAnimation?.start()
        } else {
            logError(realTag, "getPauseContainer()?.isVisible()=false setVisibilityGone")
            setVisibilityOpt(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The element always starts hidden and uninflated; only a later pause shows it.
        setVisibilityOpt(false)
        val posIdentity = window.posIdentity
        // Only position identities of type 1 that carry a value, and whose link-mic info exists,
        // get a subscription.
        if (posIdentity == null || posIdentity.type != 1) {
            return
        }
        val value = posIdentity.value ?: return
        val infoCenter = infoCenterRef.get()
        if (infoCenter != null) {
            val linkMicInfo = infoCenter.getLinkMicInfo(value, false, false)
            if (linkMicInfo == null) {
                return
            }
            // combineLatest emits once all three sources have produced a value, then again on each
            // change. The user stream is first filtered through SameUserIdPredicate. The resulting
            // disposable is added to compositeDisposable.
            val disposable = ObservableWrapper3(
                Observable4.combineLatest(
                    linkMicInfo.liveState.toObservable(),
                    linkMicInfo.userOptional.filter(SameUserIdPredicate.INSTANCE),
                    linkMicInfo.firstFrameArrived.toSubscription(),
                    TripleMerger.INSTANCE
                ).subscribeWith(LiveInteractApplyDispatcher(this, 4))
            ).observeOnMain().subscribeDisposable()
            compositeDisposable.add(disposable)
        }
    }

    fun setVisibilityOpt(visible: Boolean) {
        if (visible) {
            // Inflation runs once, guarded by the inherited inflated flag, and fills the child
            // view fields from the new layout.
            if (!inflated) {
                inflated = true
                ViewUtils5.inflateInto(ViewUtils5.layoutInflaterOf(context), R.layout.hs7, this, true)
                pauseCoverView = findViewById(R.id.p1l)
                pauseImageView = findViewById(R.id.ph9)
                pauseContainerView = findViewById(R.id.ph8)
                pauseMainText = findViewById(R.id.phg)
                pauseSecondText = findViewById(R.id.php)
                // The second text is chosen from window.attached only at inflation, so a later
                // change of that flag does not update it.
                if (window.attached) {
                    pauseSecondText?.setText(DisplayUtils3.getStringResource(R.string.nd_))
                } else {
                    pauseSecondText?.setText(DisplayUtils3.getStringResource(R.string.o6x))
                }
            }
            ViewVisibility4.setVisibility(View.VISIBLE, this)
        } else {
            // Hiding keeps the inflated views and fields, so the next show reuses them without
            // inflating again.
            ViewHider.hide(this)
        }
    }
}
