package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8

class DmPlaygroundScene(
    val isPrimary: Boolean,
    val parentScene: SceneHost,
    val altLayout: Boolean
) : SceneHost(), JediSceneView {

    override fun <S : MarkerInterface, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        state: StateSelector<S, LazyValueHolder<T>>,
        key: SubscribeConfig<Tuple1<LazyValueHolder<T>>>,
        onError: (ReceiverType, Throwable) -> Unit,
        onComplete: (ReceiverType) -> Unit,
        onNext: (ReceiverType, T) -> Unit
    ) = SubscribeHelper.subscribeAsyncWithHandlers(this, viewModel, state, key, onError, onComplete, onNext)

    override fun getLifecycleOwner(): LifecycleOwner = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder get() = this

    override fun getReceiver(): JediSubscriber = this

    override val receiverHolder: ReceiverHolder<ReceiverType> get() = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val layoutId = if (altLayout) {
            R.layout.d81
        } else {
            R.layout.d80
        }
        return CommonUtils.inflate(inflater, layoutId, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AlsVmConfigurator.registerObserver(this, AFwS230S0000000_8.`get$arr$`(116))
        configureSceneData(this@DmPlaygroundScene, "DMPlaygroundViewPagerScene", false, AFwS230S0000000_8.`get$arr$`(117))
        attachToScene(this@DmPlaygroundScene, "DMPlaygroundViewPagerScene", AwS570S0100000_8(this, 185))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun <S : MarkerInterface, A> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        state: StateSelector<S, A>,
        key: SubscribeConfig<Tuple1<A>>,
        onNext: (JediSceneView, A) -> Unit
    ) = EventSubscribeHelper.subscribeNonNull(this, viewModel, state, key, onNext)

    override fun <S : MarkerInterface, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        state: StateSelector<S, A>,
        key: SubscribeConfig<Tuple1<A>>,
        onNext: (ReceiverType, A) -> Unit
    ) = SubscribeHelper.subscribeOne(this, viewModel, state, key, onNext)

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        state1: StateSelector<S, A>,
        state2: StateSelector<S, B>,
        key: SubscribeConfig<Combined2<A, B>>,
        onNext: Callback3<ReceiverType, A, B, Unit>
    ) = SubscribeHelper.subscribeTwo(this, viewModel, state1, state2, key, onNext)

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        state1: StateSelector<S, A>,
        state2: StateSelector<S, B>,
        state3: StateSelector<S, C>,
        key: SubscribeConfig<Combined3<A, B, C>>,
        onNext: Callback4<ReceiverType, A, B, C, Unit>
    ) = SubscribeHelper.subscribeThree(this, viewModel, state1, state2, state3, key, onNext)

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        state1: StateSelector<S, A>,
        state2: StateSelector<S, B>,
        state3: StateSelector<S, C>,
        state4: StateSelector<S, D>,
        key: SubscribeConfig<BgResource<A, B, C, D>>,
        onNext: Callback5<ReceiverType, A, B, C, D, Unit>
    ) = SubscribeHelper.subscribeFour(this, viewModel, state1, state2, state3, state4, key, onNext)

    override fun <S : MarkerInterface> subscribe(
        viewModel: JediViewModel<S>,
        key: SubscribeConfig<S>,
        onNext: (ReceiverType, S) -> Unit
    ) = SubscribeHelper.subscribeState(this, viewModel, key, onNext)

    override fun <S : MarkerInterface, A> subscribeEvent(
        viewModel: JediViewModel<S>,
        state: StateSelector<S, EventValue<A>>,
        key: SubscribeConfig<Tuple1<EventValue<A>>>,
        onNext: (JediSceneView, A) -> Unit
    ) = EventSubscribeHelper.subscribeEventValue(this, viewModel, state, key, onNext)

    override fun <VM : JediViewModel<S>, S : MarkerInterface, T> VM.withState(block: S.() -> T): T =
        block(bG2())
}
