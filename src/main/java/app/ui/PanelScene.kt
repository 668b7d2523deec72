package app.ui

import Y.ClickListener122
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2

class PanelScene(
    private val config: GameEffectTemplateConfig,
    private val recordAdapter: Function2<String, Long, Unit>,
    private val tabPanel: TabPanel?
) : Scene(), JediViewHost {

    private val callbackValue: LazyValue<GamePanelViewProvider?> =
        LazyFactory.create<GamePanelViewProvider?>(AFwS176S0000000_2.`get$arr$`(558))

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiver: SceneReceiver
        get() = this

    override val receiverHolder: ReceiverHolder2<Receiver?>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out AsyncResult<T?>?>,
        shg: SubscribeConfig2<ReceiverScope<AsyncResult<T?>?>?>,
        function: Function2<Receiver?, Throwable?, Unit>?,
        function1: Function1<Receiver?, Unit>,
        function2: Function2<Receiver?, T?, Unit>
    ): Disposable? {
        return SubscribeHelper2.subscribeAsyncWithHandlers<S?, T?>(
            this,
            model,
            s,
            shg,
            function,
            function1,
            function2
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return ViewUtils2.inflate(inflater, R.layout.dau, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val group = findViewById<ViewGroup?>(R.id.gj7)
        callbackValue.value?.createHeaderView(
            view.context,
            config.conversationId
        )?.let { view ->
            ViewUtils2.attachFrameLayout(view, FrameLayout.LayoutParams(-1, -2))
            findViewById<ViewGroup?>(R.id.ghw)?.addView(view, 0)
        }
        findViewById<IconView?>(R.id.k37)?.let { tuxIconView ->
            ViewUtils2.setClickListener(tuxIconView, ClickListener122(this, 67))
        }
        callbackValue.value?.let { tut ->
            tut.createContentView(requireSceneContext(), config)?.let { view2 ->
                ViewUtils2.attachLayout(view2, FrameLayout.LayoutParams(-1, -2))
                group?.addView(view2)
            }
        }
        tabPanel?.setTabView(view)
        tabPanel?.notifyDataSetChanged()
    }

    override fun <S : JediState?, A : Any?> selectNonNullSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out A?>,
        shg: SubscribeConfig2<ReceiverScope<A?>>,
        function: Function2<JediViewHost?, A?, Unit?>
    ) {
        SelectHelper.selectNonNull<JediViewHost, S?, A?>(this, model, s, shg, function)
    }

    override fun <S : JediState?, A : Any?> selectSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out A?>,
        shg: SubscribeConfig2<ReceiverScope<A?>>,
        function: Function2<Receiver?, A?, Unit?>
    ): Disposable {
        return SubscribeHelper2.subscribeOne<Receiver, S?, A?>(this, model, s, shg, function)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out A?>,
        s1: PropertyRef<S?, out B?>,
        shg: SubscribeConfig2<Combined2<A?, B?>?>,
        wpr: Consumer2<Receiver?, A?, B?, Unit?>
    ): Disposable {
        return SubscribeHelper2.subscribeTwo<Receiver, S?, A?, B?>(this, model, s, s1, shg, wpr)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out A?>,
        s1: PropertyRef<S?, out B?>,
        s2: PropertyRef<S?, out C?>,
        shg: SubscribeConfig2<Combined3<A?, B?, C?>?>,
        wps: Consumer3<Receiver?, A?, B?, C?, Unit?>
    ): Disposable {
        return SubscribeHelper2.subscribeThree<Receiver, S?, A?, B?, C?>(
            this,
            model,
            s,
            s1,
            s2,
            shg,
            wps
        )
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out A?>,
        s1: PropertyRef<S?, out B?>,
        s2: PropertyRef<S?, out C?>,
        s3: PropertyRef<S?, out D?>,
        shg: SubscribeConfig2<BgResource<A?, B?, C?, D?>?>,
        wpt: Consumer4<Receiver?, A?, B?, C?, D?, Unit?>
    ): Disposable {
        return SubscribeHelper2.subscribeFour<Receiver, S?, A?, B?, C?, D?>(
            this,
            model,
            s,
            s1,
            s2,
            s3,
            shg,
            wpt
        )
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S?>,
        shg: SubscribeConfig2<S?>,
        function: Function2<Receiver?, S?, Unit?>
    ): Disposable {
        return SubscribeHelper2.subscribeState<Receiver, S?>(this, model, shg, function)
    }

    override fun <S : JediState?, A : Any?> subscribeEvent(
        model: JediViewModel<S?>,
        s: PropertyRef<S?, out EventValue<A?>?>,
        shg: SubscribeConfig2<ReceiverScope<EventValue<A?>?>?>,
        function: Function2<JediViewHost?, A?, Unit?>
    ) {
        SelectHelper.subscribeEvent<S?, A?>(this, model, s, shg, function)
    }

    override fun <VM1 : JediViewModel<S>, S : JediState, R> withState(
        model: VM1,
        function: Function1<S, R>
    ): R {
        return function.invoke(model.bG2())
    }
}
