/*
 * Draws the border of a multi-guest seat and switches it between a normal and a talking color as
 * the seat's user speaks. Based on needUseOptBorder, it either builds a standalone BorderView or
 * styles a border view found in the seat's lazy layout. The standalone view is positioned by
 * updateBorderViewV2 inside the given FrameLayout through posted runnables. On attach it
 * subscribes to the seat's audio and volume streams. A positive volume with audio on goes to
 * reportTalkVolume, which pushes true into talkingState, and the wave handler's end callback later
 * pushes false; a subscription to talkingState then recolors whichever border is current. Detach
 * cancels queued positioning, removes the standalone view and stops the wave handler.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestBorderViewLeakFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableCoroutineOptSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KaraokeMaskView(
    context: Context,
    private val channel: DataChannel,
    private val infoCenterRef: WeakReference<MultiGuestInfoCenter>,
    upe: MultiGuestSpotView,
    private val layout: FrameLayout
) : LayoutBizViewElement(context, channel, upe) {

    /**
     * Border view from the inflated layout, used when the standalone border is off. It is set on
     * attach and hidden whenever the standalone one is in use.
     */
    private var fallbackBorderView: View? = null
    /**
     * Standalone border created on attach. It enters layout only when a posted positioning
     * runnable runs, and it is nulled on detach.
     */
    private var optBorderView: BorderView? = null
    /**
     * Starts as false, so the talking subscription made on attach applies the normal border color
     * at once.
     */
    private val talkingState = StateSubject.createDefault(false)
    /**
     * Guards onDetachedFromWindow so its cleanup runs once per attach.
     */
    private var attached = false

    private val talkVolumeWaveHandler by lazy { TalkVolumeWaveHandler() }
    /**
     * Recomputes the standalone border's position after each layout switch event and does nothing
     * when the standalone border is off.
     */
    private val switchLayoutObserver: (Unit) -> Unit by LazyUtils.lazyUnsafe {
        { _: Unit ->
            // 布局切换后重新计算边框位置
            if (needUseOptBorder()) {
                updateBorderViewV2()
            }
        }
    }

    /**
     * 边框View显隐切换：优化方案使用BorderView，否则使用布局中的边框View
     */
    fun updateBorderVisibility(back: Boolean) {
        // Either mode shows its border when back is true or the local user is an audience member,
        // and hides it otherwise. In standalone mode the layout border is always hidden too, so
        // only one border is visible.
        val needUseOptBorder = needUseOptBorder()
        if (needUseOptBorder) {
            when {
                back -> {
                    optBorderView?.let { ViewVisibility4.setVisibility(0, it) }
                }

                MultiGuestUtilsKt.isAudience() -> {
                    optBorderView?.let { ViewVisibility4.setVisibility(0, it) }
                }

                else -> {
                    optBorderView?.let { ViewHider.hide(it) }
                }
            }
            fallbackBorderView?.let { ViewHider.hide(it) }
        } else {
            when {
                back -> {
                    fallbackBorderView?.let { ViewVisibility4.setVisibility(0, it) }
                }

                MultiGuestUtilsKt.isAudience() -> {
                    fallbackBorderView?.let { ViewVisibility4.setVisibility(0, it) }
                }

                else -> {
                    fallbackBorderView?.let { ViewHider.hide(it) }
                }
            }
        }
    }

    /**
     * Read from the shape descriptor on each access, so every border redraw uses the current
     * radius.
     */
    val cornerRadius: Int
        get() = windowInfo.shapeDescriptor.cornerRadius

    /**
     * The layout is supplied through this lazy hook, while the eager getLayoutId returns null.
     */
    override fun getLayoutIdLazy(): Int? {
        return R.layout.hru
    }

    override fun getLayoutId(): Nothing? {
        return null
    }

    override fun getDataChannel(): DataChannel {
        return channel
    }

    override fun getElementType(): ViewElementType {
        return ViewElementType.BORDER
    }

    val currentCornerRadiusOfAudience: Float
        get() = cornerRadius.toFloat()

    override fun onAttachedToWindow() {
        attached = true
        super.onAttachedToWindow()
        // The mode is chosen here at attach, but needUseOptBorder is asked again on each later
        // event, so the view picked later follows the state at that moment.
        if (needUseOptBorder()) {
            MultiGuestUtilsKt.logError(
                getRealTag(),
                "onAttachedToWindow needUseOptBorder"
            )
            // Created hidden. updateBorderViewV2 only schedules the placement, and the runnable
            // reads optBorderView when it runs, so assigning the field after the call still places
            // this view.
            val borderView = BorderView(context).apply {
                ViewHider.hide(this)
            }
            updateBorderViewV2()
            optBorderView = borderView
        } else {
            MultiGuestUtilsKt.logError(
                getRealTag(),
                "onAttachedToWindow not needUseOptBorder"
            )
            fallbackBorderView = findLazyViewById(R.id.ivj)
            // The layout border gets the 1.5dp stroke only when the seat has rounded corners; with
            // radius 0 it keeps its layout styling.
            if (windowInfo.shapeDescriptor.cornerRadius > 0) {
                fallbackBorderView?.let {
                    RoundedCornerHelper.applyBorder(
                        it,
                        ThemeAttributeResolver.getThemeColor(R.attr.fn1, context),
                        DimensionUtils2.dpToPx(
                            DpConverter2.dpValue(
                                1.5,
                            )
                        ),
                        windowInfo.shapeDescriptor.cornerRadius
                    )
                }
            }
        }
        // dataChannel.XF2 receives this element, the layout switch event class and
        // switchLayoutObserver.
        dataChannel.XF2(this, MultiGuestLayoutRender.SwitchLayoutEvent::class.java, switchLayoutObserver)
        val posIdentity = windowInfo.posIdentity
        if (posIdentity != null) {
            // A type 2 seat gets the normal border color, shown only for audience, and returns
            // early, so it makes no volume or talking subscriptions.
            if (posIdentity.type == 2) {
                updateBorderVisibility(false)
                val borderView = if (needUseOptBorder()) {
                    optBorderView
                } else {
                    fallbackBorderView
                }
                borderView?.let {
                    setNormalBorderBg(it)
                }
                return
            }
        }
        // Only type 1 seats with a value and a reachable info center subscribe to audio state and
        // volume.
        windowInfo.posIdentity?.let { p ->
            if (p.type == 1) {
                p.value?.let { uid ->
                    infoCenterRef.get()?.let { ns ->
                        ns.getLinkMicInfo(uid, false, false)?.let { nw ->
                            val combined = Observable4.combineLatest(
                                MultiGuestUtilsKt.getSafeValue(nw.audioEnabled),
                                MultiGuestUtilsKt.getSafeValue(nw.talkingVolume),
                                nw.userSubject.toObservable(),
                                nw.userOptional.mapFirstItem(FirstItemIdMapper.INSTANCE).mapValue(ValueMapper.INSTANCE),
                                MultiGuestUtilsKt.getSafeValue(nw.ticketSource),
                                FiveTupleCreator()
                            ).doOnNext { (audioEnabled, talkVolume, _, _, _) ->
                                val isSilence = audioEnabled.isEmptyOptional() || audioEnabled.getOrNull() == false
                                // A missing volume becomes -1, so it never counts as talking. An
                                // empty audio value counts as silent.
                                val talkingVolumeLong = talkVolume.getOrNull() ?: -1L
                                // Example: audio on with volume 35 counts as talking and calls
                                // reportTalkVolume(35, 35); audio off, empty audio, or volume 0
                                // does not, and nothing is sent.
                                val isTalking = talkingVolumeLong > 0L && !isSilence
                                if (isTalking) {
                                    reportTalkVolume(
                                        talkingVolumeLong.toInt(),
                                        talkingVolumeLong
                                    )
                                }
                            }
                            MultiGuestUtilsKt.logOnError(ObservableWrapper(combined), getRealTag(), "combineLatest")
                                .applySchedulers()
                                .subscribeSafely()
                                .run {
                                    compositeDisposable.add(this)
                                }
                        }
                    }
                }
            }
        }
        // Picks the current mode's border at each emission and applies the talking or normal
        // color; nothing happens when that view is null.
        val talkingObservable = talkingState.toObservable().doOnNext { talking ->
            val borderView = if (needUseOptBorder()) {
                optBorderView
            } else {
                fallbackBorderView
            }
            if (talking) {
                borderView?.let {
                    setTalkVolumeBorderBg(it)
                }
            } else {
                borderView?.let {
                    setNormalBorderBg(it)
                }
            }
        }
        ObservableWrapper(talkingObservable).applySchedulers().subscribeSafely().run {
            compositeDisposable.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        // A detach without a matching attach, or a second detach, does nothing.
        if (!attached) return
        MultiGuestUtilsKt.logError(
            getRealTag(),
            "onDetachedFromWindow"
        )
        attached = false
        // Cancels positioning runnables still queued on layout, so none of them re-adds the border
        // after detach.
        pendingRunnables.forEach {
            HandlerHook.viewRemoveCallbacks(layout, it)
        }
        pendingRunnables.clear()
        val isOpen: Boolean = MultiGuestBorderViewLeakFixSetting.getValue()
        // The reference is captured before optBorderView is nulled below, because the removal runs
        // later as a posted task.
        val view = optBorderView
        // The setting only picks how the task is posted, either through a main-looper handler or
        // on layout itself; both remove the captured view.
        if (isOpen) {
            ViewUtils5.postRunnable(
                BPEAHandler(Looper.getMainLooper()),
                Runnable { view?.let { layout.removeView(it) } }
            )
        } else {
            HandlerHook.viewPost(layout, Runnable { view?.let { layout.removeView(it) } })
        }
        talkVolumeWaveHandler.cancel()
        optBorderView = null
        super.onDetachedFromWindow()
    }

    /**
     * Stroke is 1dp when the all-layout corner flag is on and 1.5dp otherwise; the color comes
     * from the theme and the radius from cornerRadius.
     */
    fun setNormalBorderBg(borderView: View) {
        val strokeWidthPx = if (FeatureFlags45.isAllLayoutCornerOptEnabled()) {
            DimensionUtils2.dpToPx(
                DpConverter2.dpValue(
                    1f
                )
            )
        } else {
            DimensionUtils2.dpToPx(
                DpConverter2.dpValue(
                    1.5f
                )
            )
        }
        RoundedCornerHelper.applyBorder(
            borderView,
            ThemeAttributeResolver.getThemeColor(R.attr.epn, borderView.context),
            strokeWidthPx,
            cornerRadius
        )
    }

    /**
     * Uses the same stroke rule as setNormalBorderBg and differs only in the theme color
     * attribute.
     */
    fun setTalkVolumeBorderBg(borderView: View) {
        val strokeWidthPx = if (FeatureFlags45.isAllLayoutCornerOptEnabled()) {
            DimensionUtils2.dpToPx(
                DpConverter2.dpValue(
                    1f
                )
            )
        } else {
            DimensionUtils2.dpToPx(
                DpConverter2.dpValue(
                    1.5f
                )
            )
        }
        RoundedCornerHelper.applyBorder(
            borderView,
            ThemeAttributeResolver.getThemeColor(R.attr.eni, borderView.context),
            strokeWidthPx,
            cornerRadius
        )
    }

    /**
     * Both arguments come from the same volume value, with index being its Int form.
     */
    fun reportTalkVolume(index: Int, volume: Long) {
        // The callback given here runs when the wave ends, restoring the normal color and the
        // audience-only visibility.
        val started = talkVolumeWaveHandler.tryStart(index) {
            // 说话结束后恢复边框状态
            talkingState.onNext(false)
            updateBorderVisibility(false)
        }
        // When tryStart returns false, neither state nor visibility changes and no report is sent.
        if (!started) {
            return
        }
        talkingState.onNext(true)
        updateBorderVisibility(true)
        // 按当前角色上报
        val roleType = MultiGuestUtilsKt.getLinkRoleType(dataChannel)
        // Anchor and guest map to their names and every other role maps to viewer; for example, a
        // guest speaking at volume 35 is reported with target guest and volume 35.
        val target = when (roleType) {
            LinkRoleType.ANCHOR -> "anchor"
            LinkRoleType.GUEST -> "guest"
            else -> "viewer"
        }
        EventParams12(target, 300000L).apply {
            this.volume = volume
            this.target = target
        }.let {
            BatteryAggregator.report(it)
        }
    }

    /**
     * Every positioning runnable is added here, and the list is cleared only on detach.
     */
    private val pendingRunnables = mutableListOf<Runnable>()

    fun updateBorderViewV2() {
        val controller = LiveInteractServices.getMultiGuestV3Service().linkRoomController
        val state = controller?.linkRoomState
        // Returns without action unless the link room state is a LayoutLinkRoomState whose
        // container has layout params; only margin-based params are used.
        val containerLayoutParams = (state as? LayoutLinkRoomState)?.getContainerView()?.layoutParams ?: return
        if (containerLayoutParams is ViewGroup.MarginLayoutParams) {
            val shapeRect = windowInfo.shapeDescriptor.rect
            MultiGuestUtilsKt.logError(
                getRealTag(),
                "updateBorderViewV2 windowRect=$shapeRect"
            )
            // Rebuilds the container's box from its start and top margins plus its width and
            // height.
            val containerRect = Rect().apply {
                left = containerLayoutParams.marginStart
                top = containerLayoutParams.topMargin
                right = containerLayoutParams.marginStart + containerLayoutParams.width
                bottom = containerLayoutParams.topMargin + containerLayoutParams.height
            }
            MultiGuestUtilsKt.logError(
                getRealTag(),
                "updateBorderViewV2 containerRect=$containerRect"
            )
            // Offsets the seat's shape rect by the container's origin. Example: container margins
            // start 0 and top 100 with size 1080x720, and shape rect (540, 0, 1080, 360), give
            // outerRect (540, 100, 1080, 460), so the border is 540x360 at margins 540 and 100.
            val outerRect = Rect().apply {
                left = containerRect.left + shapeRect.left
                top = containerRect.top + shapeRect.top
                right = left + shapeRect.width()
                bottom = top + shapeRect.height()
            }
            MultiGuestUtilsKt.logError(
                getRealTag(),
                "updateBorderViewV2 outerRect=$outerRect"
            )
            // 将边框View按外框位置放入容器
            val runnable = Runnable {
                // Reads the field at run time, so once detach has nulled it the runnable does
                // nothing.
                val borderView = optBorderView ?: return@Runnable
                val params = FrameLayout.LayoutParams(outerRect.width(), outerRect.height()).apply {
                    leftMargin = outerRect.left
                    topMargin = outerRect.top
                }
                // The first run adds the border to layout; later runs, such as after a layout
                // switch, only replace its layout params.
                if (borderView.parent == null) {
                    layout.addView(borderView, params)
                } else {
                    borderView.layoutParams = params
                }
            }
            pendingRunnables.add(runnable)
            // Scheduling errors are caught and only logged.
            try {
                // In both branches the runnable runs later on the main thread, after this call
                // returns, since launching on Dispatchers.Main dispatches rather than running in
                // place.
                if (LiveSdkMultiGuestEnableCoroutineOptSetting.isEnable()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        runnable.run()
                    }
                } else {
                    HandlerHook.viewPost(layout, runnable)
                }
            } catch (e: Exception) {
                MultiGuestUtilsKt.logInfo(getRealTag(), "updateBorderViewV2 error=$e")
            }
        }
    }

    companion object {

        /**
         * 是否使用独立的 BorderView 绘制边框
         */
        @JvmStatic
        fun needUseOptBorder(): Boolean {
            // True only when the link room state is a LayoutLinkRoomState whose layout is not
            // disabled; a missing controller or any other state gives false.
            val state = LiveInteractServices.getMultiGuestV3Service().linkRoomController?.linkRoomState
            return if (state is LayoutLinkRoomState) {
                !state.isLayoutDisabled()
            } else {
                false
            }
        }

    }
}
