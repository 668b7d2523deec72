package app.ui

import X._03s5

import Y.ACListenerS150S0100000_32
import Y.ARunnableS117S0100000_32
import Y.ARunnableS42S0101000_32

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownState
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS601S0100000_5
import kotlin.jvm.internal.AwS628S0100000_32
import kotlin.math.min

class CountdownScene3(state: FTCCountdownState) : Scene(), ImageCropSceneContract {

    var volumeTapsView: VolumeTapsView? = null
    var startText: TextView? = null
    var secondText: TextView? = null
    var thirdText: TextView? = null
    var bottomText: TextView? = null
    var countdownTimer: PlayerCallback12? = null
    var dismissListener: CloseDismissListener? = null
    var handler: SafeHandler? = null
    var countDownMode = MODE_NONE
    var tipContainer: ViewGroup? = null
    var tipText: TextView? = null
    var modeContainer: ViewGroup? = null
    var shortOption: TuxTextView? = null
    var longOption: TuxTextView? = null
    var divider: View? = null

    var progressPresenter: ToastHelper5? = null
    var modeListener: ModeListener? = null

    val viewModel = FTCCountdownViewModel(state)

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val receiver: Receiver
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val lifecycleOwnerHolder: LifecycleOwnerHolder3
        get() = this

    override val receiverHolder: ReceiverHolder2<ReceiverType>
        get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        handler = SafeHandler(this)
        viewModel.fG2(AFwS270S0000000_32.`get$arr$`(45))
        val view = ViewUtils5.inflateBy(inflater, R.layout.cdr, container, false)
        view.minimumWidth = 100000
        volumeTapsView = view.findViewById(R.id.volume_taps_view)
        startText = view.findViewById(R.id.x1a)
        secondText = view.findViewById(R.id.wxi)
        thirdText = view.findViewById(R.id.x0o)
        bottomText = view.findViewById(R.id.vby)
        tipContainer = view.findViewById(R.id.xau)
        tipText = view.findViewById(R.id.wwv)
        divider = view.findViewById(R.id.eou)
        modeContainer = view.findViewById(R.id.sv3)
        shortOption = view.findViewById(R.id.s46)
        longOption = view.findViewById(R.id.s45)
        val typefaceHelper = TypefaceHelper()
        typefaceHelper.setWeight(82)
        shortOption!!.paint.setTypeface(typefaceHelper.typeface)
        longOption!!.paint.setTypeface(typefaceHelper.typeface)
        mActivity?.takeIf {
            RtlHelper.isRtl(it)
        }?.run {
            shortOption!!.setBackgroundResource(R.drawable.a9d)
            longOption!!.setBackgroundResource(R.drawable.a95)
        }
        ViewUtils5.bindClick(shortOption!!, ACListenerS150S0100000_32(this, 20))
        ViewUtils5.bindClick(longOption!!, ACListenerS150S0100000_32(this, 21))
        countDownMode = SharedPreferencesHelper(requireActivity())
            .prefs.getInt("count_down_mode", 3)
        updateModeSelection(countDownMode)
        ViewUtils5.bindClickOptional(bottomText!!, ACListenerS150S0100000_32(this, 22))
        ViewUtils5.bindClickArg(ACListenerS150S0100000_32(this, 23), view.findViewById<View>(R.id.ep1))
        val topSplitView = divider!!
        SubscribeHelper2.subscribeWithDefaults(this, viewModel, AwS628S0100000_32(this, 7))
        // 绑定滑动条数据变化
        volumeTapsView!!.setOnProgressChangeListener(
            ProgressListenerB(this)
        )
        startText!!.text = "0s"
        SubscribeHelper2.selectSubscribeWithDefaults(this, viewModel, FtcMaxDurationAccessor, AwS601S0100000_5(this, 74))
        ViewUtils5.addGlobalLayoutListener(view.viewTreeObserver, LayoutAnimationListener(this, topSplitView, view, 0))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.onStop()
        dismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        HandlerHook.viewPost(tipContainer!!, ARunnableS117S0100000_32(this, 57))
    }

    override fun onStop() {
        super.onStop()
        progressPresenter?.dismiss()
    }

    fun updateOptionWidth(view: TextView) {
        val layoutParams = view.layoutParams
        if (layoutParams is RadioGroup.LayoutParams) {
            layoutParams.width = DimenUtils.dp2px(32f, mActivity).toInt()
            ViewUtils5.setLayoutParams(view, layoutParams)
        }
    }

    fun updateModeSelection(i: Int) {
        shortOption!!.isSelected = i == 3
        longOption!!.isSelected = i == 10
    }

    fun selectMode(i: Int) {
        val activity = mActivity ?: return
        countDownMode = i
        val shortVideoContext = ViewModelProviders.of(activity as BaseFragmentActivity)
            .get(ShortVideoContextViewModel::class.java).shortVideoContext
        EventTracker43.trackEventAll(
            "select_countdown_type",
            EventParams7().apply {
                putString("enter_from", "video_shoot_page")
                putString("shoot_way", shortVideoContext.shootWay)
                putString("creation_id", shortVideoContext.creationId)
                putString("content_type", "video")
                putString("to_status", if (countDownMode == 3) "3s" else "10s")
            }.params
        )
        handler!!.post(ARunnableS42S0101000_32(i, this, 3))
        SharedPreferencesHelper(activity).prefs.edit().putInt("count_down_mode", i).apply()
        modeListener?.onSwitch(i)
    }

    fun scheduleTranslate(startDuration: Long, startOffset: Long, endOffset: Long) {
        handler!!.post(TranslateViewsTask(this, startDuration, startOffset, endOffset))
    }

    /**
     * 获取滑动的比例，最大为 1
     */
    fun getSlideRatio(delta: Float): Float {
        return min(1f,
            (volumeTapsView!!.measuredWidth - delta - secondText!!.measuredWidth) / 100f)
    }

    override fun <S : MarkerInterface, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        metaReferent: StateSelector3<S, out AsyncResult<out T>>,
        subscriberConfig: SubscribeConfig2<Tuple1<AsyncResult<T>>>,
        onError: ((ReceiverType, Throwable) -> Unit),
        onFail: ((ReceiverType) -> Unit),
        onSuccess: (ReceiverType, T) -> Unit
    ): _03s5 {
        return SubscribeHelper2.subscribeAsyncWithHandlers(
            this,
            viewModel,
            metaReferent,
            subscriberConfig,
            onError,
            onFail,
            onSuccess
        )
    }

    override fun <S : MarkerInterface, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        metaReferent: StateSelector3<S, out A>,
        subscriberConfig: SubscribeConfig2<Tuple1<A>>,
        onNext: (ReceiverType, A) -> Unit
    ): _03s5 {
        return SubscribeHelper2.subscribeOne(this, viewModel, metaReferent, subscriberConfig, onNext)
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        metaReferent1: StateSelector3<S, out A>,
        metaReferent2: StateSelector3<S, out B>,
        subscriberConfig: SubscribeConfig2<Combined2<A, B>>,
        onNext: ThreeArgCallback<in ReceiverType, in A, in B, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeTwo(
            this,
            viewModel,
            metaReferent1,
            metaReferent2,
            subscriberConfig,
            onNext
        )
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        metaReferent1: StateSelector3<S, out A>,
        metaReferent2: StateSelector3<S, out B>,
        metaReferent3: StateSelector3<S, out C>,
        subscriberConfig: SubscribeConfig2<Combined3<A, B, C>>,
        onNext: FourArgCallback<in ReceiverType, in A, in B, in C, Unit>
    ): _03s5 {
        return SubscribeHelper2.subscribeThree(
            this,
            viewModel,
            metaReferent1,
            metaReferent2,
            metaReferent3,
            subscriberConfig,
            onNext
        )
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        metaReferent1: StateSelector3<S, out A>,
        metaReferent2: StateSelector3<S, out B>,
        metaReferent3: StateSelector3<S, out C>,
        metaReferent4: StateSelector3<S, out D>,
        subscriberConfig: SubscribeConfig2<BgResource<A, B, C, D>>,
        onNext: FiveArgCallback<in ReceiverType, in A, in B, in C, in D, Unit>
    ): _03s5 {
        return SubscribeHelper2.selectSubscribeFour(
            this,
            viewModel,
            metaReferent1,
            metaReferent2,
            metaReferent3,
            metaReferent4,
            subscriberConfig,
            onNext
        )
    }

    override fun <S : MarkerInterface> subscribe(
        viewModel: JediViewModel<S>,
        subscriberConfig: SubscribeConfig2<S>,
        onNext: (ReceiverType, S) -> Unit
    ): _03s5 {
        return SubscribeHelper2.subscribeState(this, viewModel, subscriberConfig, onNext)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        viewModel: VM1,
        block: (S1) -> R
    ): R {
        return block.invoke(viewModel.bG2())
    }

    companion object {
        const val MODE_NONE = 0
    }
}
