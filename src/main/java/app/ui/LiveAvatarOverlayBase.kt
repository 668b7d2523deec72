package app.ui

import Y.AAListenerS270S0200000_25
import android.animation.AnimatorSet
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25
import kotlin.jvm.internal.AwS587S0100000_25
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

abstract class LiveAvatarOverlayBase(val roomHolder: AvatarStyleConfig?) {

    @JvmField
    val mainHandler = LazyFactory2.lazy(AFwS204S0000000_25.`get$arr$`(669))

    /** 返回当前直播浮层 View */
    var viewProvider: AwS552S0100000_25? = null

    /** 浮层的容器层（ViewGroup），用于缩放 */
    var containerView: ViewGroup? = null

    // ---- 入场/退出动画 ----
    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null

    var endScale = 0f

    val overlayScheduler: OverlayScheduler

    init {
        val condition = OverlayCondition(AwS587S0100000_25(this, 500), AFwS238S0000000_13.`get$arr$`(234), 4)
        val timing = OverlayTiming(17, null, 6)
        overlayScheduler = OverlayScheduler(
            timing, condition, null, AFwS259S0000000_25.`get$arr$`(621), AwS587S0100000_25(this, 501),
            AwS587S0100000_25(this, 502), true, false, null, null, 3852
        )
    }

    // ========== 生命周期观察者 ==========
    val lifecycleObserver = LiveAvatarLifecycleObserver(this)

    companion object {
        val timeoutMs = LazyFactory2.lazy(AFwS199S0000000_21.`get$arr$`(659))
    }

    fun getOverlayView(): View? = viewProvider?.invoke() as View?

    fun getMainHandler(): Handler = mainHandler.value as Handler

    /**
     * 子类实现：返回当前是否可自动播放
     */
    abstract fun canAutoPlay(): Boolean

    // ==================== 动画播放 ====================

    /** 检查是否应该开始自动播放 */
    fun checkAutoPlay() {
        if (roomHolder?.badge?.showAvatarLiveData?.value != true ||
            roomHolder?.badge?.titleProvider?.invoke() != roomHolder?.badge?.anchorId
        ) {
            return
        }
        if (!canAutoPlay()) {
            if (roomHolder?.badge?.enabledProvider?.invoke() == true) {
                roomHolder?.badge?.visibleLiveData?.postValue(false)
            }
            if (isAnimating()) onAutoPlayStop()
            return
        }
        if (isAnimating()) return

        if (!EventBus.LIZLLL().LJIIJ(this)) {
            EventBus.LIZLLL().LJIJJ(this)
        }
        roomHolder?.badge?.owner?.lifecycle?.addObserver(lifecycleObserver)
        onAutoPlayReady()
    }

    /** 子类判定当前是否在播放 */
    abstract fun isAnimating(): Boolean

    abstract fun onAutoPlayStart()

    /** 停止播放 */
    abstract fun onAutoPlayStop()

    /** 开始自动播放 */
    abstract fun onAutoPlayReady()

    /** 播放退出动画 */
    fun runHideAnimation(onHidden: () -> Unit) {
        hideAnimator?.addListener(AAListenerS270S0200000_25(onHidden, this, 6))
        showAnimator?.takeIf { it.isRunning }?.cancel()
        hideAnimator?.start()
    }

    /** 重置入场动画为初始状态 */
    fun resetAvatarPosition() {
        val view = getOverlayView() ?: return
        val container = containerView ?: return
        showAnimator?.takeIf { it.isRunning }?.cancel()
        ViewUtils5.setAlpha(view, 1f)
        ViewUtils5.setScale(container, 0f)
    }

    /**
     * 打点：直播自动播放
     */
    fun reportAutoplay(
        successDuration: Long?,
        status: String?
    ) {
        val event = LiveEventFactory.createEvent("livesdk_live_cell_autoplay")
        event.putValue("others_photo", "enter_method")
        event.putValue("others_homepage", "enter_from_merge")
        event.putValue("click", "action_type")
        event.putValue(successDuration, "success_duration")
        event.putValue(roomHolder?.badge?.anchorId, "anchor_id")
        event.putValue(roomHolder?.badge?.roomStruct?.id, "room_id")
        event.putValue(status, "status")
        event.send()
    }

    /**
     * 打点：小窗展示时长
     */
    fun reportWindowDuration(duration: Long) {
        val event = LiveEventFactory.createEvent("livesdk_live_window_duration_v2")
        event.putValue(duration, "duration")
        event.putValue("others_photo", "enter_method")
        event.putValue("others_homepage", "enter_from_merge")
        event.putValue("click", "action_type")
        event.putValue(roomHolder?.badge?.anchorId, "anchor_id")
        event.putValue(roomHolder?.badge?.roomStruct?.id, "room_id")
        event.putValue(roomHolder?.badge?.roomType, "follow_status")
        event.send()
    }

    /**
     * 更新显示状态
     */
    fun postShowState(show: Boolean) {
        roomHolder?.badge?.visibleLiveData?.postValue(show)
    }

    /**
     * 直播状态变化时停止播放
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveStatusEvent(event: HangoutTimedEvent) {
        val roomId = try {
            roomHolder?.badge?.roomId?.let { CastLongProtector.parseLong(it) }
        } catch (e: Throwable) {
            return
        }
        if (roomId == null || roomId != event.roomId) return
        if (event.shouldStop && isAnimating()) {
            onAutoPlayStop()
        }
    }

    /**
     * 解绑并重置状态
     */
    open fun onViewDetached() {
        EventBus.LIZLLL().LJJI(this)
        roomHolder?.badge?.enabledLiveData?.postValue(false)
        isFirstShow = true
        showAnimator?.cancel()
        hideAnimator?.cancel()
        resetAvatarPosition()
    }

    // ==================== 入场/退出 ====================

    var isFirstShow = true

    fun toggleAvatarPosition() {
        if (isFirstShow) {
            isFirstShow = false
            hideAnimator?.takeIf { it.isRunning }?.cancel()
            showAnimator?.start()
        } else {
            val view = getOverlayView() ?: return
            val container = containerView ?: return
            hideAnimator?.takeIf { it.isRunning }?.cancel()
            ViewUtils5.setAlpha(view, 0f)
            ViewUtils5.setScale(container, 1f)
        }
    }
}
