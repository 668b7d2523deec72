/*
 * Binds the one-tap quick-connect item of the guest panel. Each bind looks up its child views and,
 * when the animation view has changed, moves the shared QuickConnectLottieHelper onto it. It also
 * restyles the button in panel mode and subscribes on the main thread to the view model's status
 * stream and, when the setting allows, its limit stream. Those subscriptions go into a
 * DisposableBag, and the layout listener is registered with LinkMicManager; recycle clears the bag
 * and unregisters the listener, so bind and recycle must come in pairs. The button's alpha follows
 * isQuickConnectAvailable, which reads the live seat list and threshold.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import Y.ActionConsumer4
import app.functions.BiCaptureConsumer
import app.ui.click2.GuestPanelClickListener
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * @desc: 一键连麦
 */
class MultiGuestQuickCallViewHolder(itemView: View, private val dataChannel: DataChannel, private val lifecycleOwner: LifecycleOwner?,private val gxb: QuickConnectLottieHelper, gl: BoundFlagHolder) : EoyBaseViewHolder<LinkMicEmptyHolder?>(itemView) {
    /**
     * Comes from the constructor's holder, so the "show" report fires once per flag rather than
     * once per bind.
     */
    private val boundFlag: BoundFlagAccessor = gl
    private var quickCallButton: TuxButton? = null
    private var lottieView: LottieView? = null
    private var titleText: ScalableTextView2? = null
    private var subtitleText: ScalableTextView2? = null
    private var leftContainer: ViewGroup? = null
    private var rightContainer: ViewGroup? = null
    /**
     * The view model is built only when first read through getViewModel.
     */
    private val viewModelLazy: DeferredValue2<MultiGuestAnchorQuickConnectViewModel> = LazyFactory2.lazy(AwS540S0100000_13(this, 917))
    private val disposables = DisposableBag()

    fun getViewModel(): MultiGuestAnchorQuickConnectViewModel? {
        return viewModelLazy.getValue()
    }

    /**
     * One fixed instance, so removeLayoutListener in recycle matches the one added in bind.
     */
    val sessionListener: QuickCallLayoutListener = QuickCallLayoutListener(this)

    override fun bind(position: Int, data: Any?) {
        Logger.d("MultiGuestQuickCallViewHolder", "onBindViewHolder")
        quickCallButton = itemView.findViewById(R.id.rxf)
        lottieView = itemView.findViewById(R.id.rxe)
        titleText = itemView.findViewById(R.id.rxj)
        subtitleText = itemView.findViewById(R.id.rxh)
        leftContainer = itemView.findViewById(R.id.rxi)
        rightContainer = itemView.findViewById(R.id.rxg)
        // Rebind the lottie helper only when the animation view has changed
        val newLottieView = lottieView
        // Before the helper moves, the old view loses its listeners and the helper's
        // subscriptions, and its animation and drawable are cleared, so nothing keeps driving the
        // view it left.
        if (gxb.lottieView != newLottieView) {
            gxb.lottieView?.let { oldView ->
                oldView.removeAllAnimatorListeners()
                oldView.removeAllLottieOnCompositionLoadedListener()
                gxb.disposables.clear()
                oldView.cancelAnimation()
                oldView.setImageDrawable(null)
            }
            // A fresh subject is made before resubscribing, so the new view gets its own
            // composition stream.
            gxb.compositionSubject = BehaviorSubject2()
            gxb.lottieView = newLottieView
            (gxb.viewModelLazy.getValue() as MultiGuestAnchorQuickConnectViewModel?)?.statusObservable?.asObservable()?.observeOn(MainScheduler.mainThread())?.doOnNext(ActionConsumer4(gxb, 310))?.let { ObservableWrapper3(it).cache().subscribe() }?.let { gxb.disposables.add(it) }
            // Composition work is subscribed on the background scheduler and applied to
            // newLottieView on the main thread.
            gxb.compositionSubject?.asObservable()?.subscribeOn(BackgroundScheduler.get())?.observeOn(MainScheduler.mainThread())?.doOnNext(BiCaptureConsumer(newLottieView, gxb, 60))?.let { ObservableWrapper3(it).cache().subscribe() }?.let { gxb.disposables.add(it) }
            Logger.d("QuickConnectLottieHelper", "bindView, viewcode = " + (gxb.lottieView?.hashCode() ?: 0) + ", compositeDisposable = " + gxb.disposables.size())
        }
        (quickCallButton as? TextView)?.textSize = 14f
        // In panel mode both containers get ConstraintLayoutParams(-1, -2), the Android
        // match-parent width and wrap-content height; the right one loses its top margin and the
        // button is set 32dp tall.
        if (ResUtil.isMultiGuestPanelEnabled()) {
            (leftContainer)?.let { ViewUtils5.setLayoutParams(ConstraintLayoutParams(-1, -2), it) }
            (rightContainer)?.let { ViewUtils5.setLayoutParams(ConstraintLayoutParams(-1, -2), it) }
            (rightContainer)?.let { ViewUtils.setTopMargin(0, it) }
            quickCallButton?.let { btn ->
                if (btn is View) (btn as View?)?.let { ViewUtils.setHeight(ResourceUtils4.dp2px(32f).toInt(), it) }
            }
        }
        updateViewAlpha()
        (quickCallButton)?.let { ViewUtils5.setOnClickListener(GuestPanelClickListener(this, 11), it) }
        // Status updates go to handler 338 and limit updates to 337, and the bag tracks both until
        // recycle clears it.
        getViewModel()?.statusObservable?.asObservable()?.observeOn(MainScheduler.mainThread())?.doOnNext(ActionConsumer4(this, 338))?.let { ObservableWrapper3(it).cache().subscribe() }?.let { disposables.add(it) }
        if (MultiGuestAnchorQuickConnectSetting.isEnableAndLimitTime()) {
            getViewModel()?.limitObservable?.asObservable()?.observeOn(MainScheduler.mainThread())?.doOnNext(ActionConsumer4(this, 337))?.let { ObservableWrapper3(it).cache().subscribe() }?.let { disposables.add(it) }
        }
        // Added on every bind and removed in recycle, so a bind without a matching recycle leaves
        // it registered.
        LinkMicManager.getInstance().addLayoutListener(sessionListener)
        // The report's flag is true only when the status is CALLING at the first bind.
        if (!boundFlag.isBound()) {
            boundFlag.markBound()
            QuickConnectMonitor.report(getViewModel()?.getQuickConnectStatus() == CallState.CALLING, "show")
        }
    }

    override fun recycle() {
        Logger.d("MultiGuestQuickCallViewHolder", "onViewRecycled, compositeDisposable.size = " + disposables.size())
        // Only this holder's subscriptions are cleared, not the helper's own disposables.
        disposables.clear()
        LinkMicManager.getInstance().removeLayoutListener(sessionListener)
    }

    fun updateViewAlpha() {
        // Alpha is 0.5 when this returns true and 1.0 otherwise.
        if (isQuickConnectAvailable()) {
            (quickCallButton)?.let { ViewUtils5.setAlpha(it, 0.5f) }
        } else {
            (quickCallButton)?.let { ViewUtils5.setAlpha(it, 1.0f) }
        }
    }

    fun isQuickConnectAvailable(): Boolean {
        var userCount = 0
        // Counts seats that are null, lack posIdentity, or have a type other than 0. For spots
        // [null, type 0, type 2], userCount is 2, so the result is true if the status is IDLE, the
        // list size 3 is over 1, and the threshold is at most 2.
        for (seat in LinkMicManager.getInstance().layoutState.spotList) {
            if (seat == null || seat.posIdentity == null || seat.posIdentity!!.type != 0) {
                userCount++
            }
        }
        return getViewModel()?.getQuickConnectStatus() == CallState.IDLE &&
                LinkMicManager.getInstance().layoutState.spotList.size > 1 &&
                userCount >= LinkMicManager.getInstance().layoutState.quickConnectThreshold
    }
}
