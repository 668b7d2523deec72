/*
 * Plays an apply animation from a Lottie zip in segments driven by playState. There is an intro
 * range played once, a range that playLoop repeats without end, and an ending range that
 * applyPlayState plays once. Starting the intro or the loop calls subscribeData, which replaces
 * any earlier subscription with a chain observed on the main thread. loadImage fills
 * imageLoadState from LottieBitmapCache, isImagesReady requires both image_0 and image_1, and
 * detaching disposes the subscription.
 */
package app.ui

import X._0shS
import X._0sld
import X._0spi
import X._154m
import app.lambda.LottieAnimatorAdapter
import Y.ProfileAigcApplyDispatcher
import app.lambda.SwitchingConsumer
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnhanceInviteSenseSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class MultiGuestApplyLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : _154m(context, attrs, defStyleAttr) {

    /**
     * Chosen once, at construction, by MultiGuestEnhanceInviteSenseSetting.
     */
    val lottieFileName: String = if (MultiGuestEnhanceInviteSenseSetting.isEnabled()) {
        "live_audience_link_mic_panel_apply_lottie_v2.zip"
    } else {
        "live_audience_link_mic_panel_apply_lottie.zip"
    }

    var loadDisposable: _0shS? = null
    
    // 播放控制标记，防止重复触发
    var isPlayingAnimation = false
    /**
     * Gate read by play(); while false, play() starts nothing.
     */
    var shouldPlay: Boolean = false
    // -1 before the first segment, 0 after the ending segment, 1 while looping
    var playState: Int = -1
    val imageLoadState: HashMap<String, Boolean> = hashMapOf()

    init {
        addLottieOnCompositionLoadedListener(TargetBitmapUpdater(this))
        addAnimatorListener(LottieAnimatorAdapter(this, 1))
    }

    /**
     * Needs both the per-file flags and a fresh cache check, so a cache eviction makes this false
     * again.
     */
    fun isImagesReady(): Boolean {
        return imageLoadState["image_0"] == true && imageLoadState["image_1"] == true &&
            LottieBitmapCache.isCached("image_0") && LottieBitmapCache.isCached("image_1")
    }

    /**
     * State 0 does nothing. State 1 (looping) switches to the ending range and plays it only if
     * shouldPlay is true. Any other state, such as the initial -1, sets the intro range and
     * resubscribes. Both paths leave playState at 0, so later calls return at once.
     */
    fun applyPlayState() {
        when (playState) {
            0 -> return
            1 -> {
                setMinAndMaxProgress(0.884058f, 1.0f)
                setRepeatCount(0)
                play()
            }
            else -> {
                setMinAndMaxProgress(0.0f, 0.23188405f)
                setRepeatCount(0)
                subscribeData()
            }
        }
        playState = 0
    }

    /**
     * Does nothing while already looping. A repeat count of -1 (ValueAnimator.INFINITE) repeats
     * the range without end.
     */
    fun playLoop() {
        DefaultSubclassHolder.INSTANCE
        val values: Map<String, Any> = SharedValueStore.values
        if (playState == 1) {
            return
        }
        setMinAndMaxProgress(0.36231884f, 0.85507244f)
        setRepeatCount(-1)
        subscribeData()
        playState = 1
    }

    /**
     * Disposing first keeps at most one subscription alive, so repeated calls do not stack
     * callbacks.
     */
    fun subscribeData() {
        loadDisposable?.dispose()
        loadDisposable = _0sld.LJIJI(LinkPlayerInfoFetcher(this, 1))
            .LJJIL(ProfileAigcApplyDispatcher(this, 0), false)
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(MainScheduler.mainThread())
            .LJJLJ(SwitchingConsumer(this, 8), SwitchingConsumer(this, 9)) as _0shS
    }

    /**
     * A cache hit marks the file loaded and calls onLoaded(true) synchronously. A miss loads at
     * size 192 with the layout direction and leaves the result to PendingFlagCacheWriter.
     */
    fun loadImage(imageModel: ImageModel, fileId: String, onLoaded: (Boolean) -> Unit) {
        if (LottieBitmapCache.isCached(fileId)) {
            imageLoadState[fileId] = true
            onLoaded(true)
        } else {
            LottieBitmapCache.loadImage(imageModel, fileId, 192f, true, DisplayUtils.isRtl(), PendingFlagCacheWriter(this, fileId, onLoaded))
        }
    }

    /**
     * Returns null when no room is set or the room has no owner; otherwise wraps the owner with
     * role type 2.
     */
    fun getAnchorInfo(): LinkPlayerInfo? {
        val room = DataChannelGlobal.channel.get(RoomSetting::class.java) as Room?
        if (room == null) {
            return null
        }
        val info = LinkPlayerInfo()
        Logger.d("MultiGuestV3ApplyInfoView", "roomId:${room.id}, roomOwner:${room.owner?.id}")
        info.roleType = 2
        info.mUser = room.owner ?: return null
        return info
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DefaultSubclassHolder.INSTANCE
        val values: Map<String, Any> = SharedValueStore.values
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadDisposable?.dispose()
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // The failure is handed to BitmapCrashChecker and then rethrown, so the crash still
            // propagates.
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    /**
     * Calls the base playAnimation directly, skipping this class's restart logic.
     */
    @Synchronized
    fun play() {
        if (shouldPlay) {
            super.playAnimation()
        }
    }

    /**
     * Cancels a run started by an earlier call before restarting, so two runs do not overlap.
     */
    override fun playAnimation() {
        if (isPlayingAnimation) {
            cancelAnimation()
            isPlayingAnimation = false
        }
        super.playAnimation()
        isPlayingAnimation = true
    }
}
