/*
 * Shows the same speed picker, but reads and writes the speed through a ScopeHolder taken from the
 * hosting activity. onActivityCreated must run first: it sets speedRecorder, adds one option per
 * label when the config has an anchor, and observes the option and label state. A tap or stepSpeed
 * reaches selectSpeedIndex. That method highlights the item, tells speedRecorder to change speed,
 * notifies the callback and vibrates, in that order. currentSpeedIndex and modeForIndex convert
 * between InteractionMode and panel index and must stay mirror images. The remaining overrides
 * forward subscriptions to shared helpers.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.tiktok.lite.R
import mode.InteractionMode
import record.ScopeHolder

class RecordSpeedScene(
    val callback: SpeedChangeCallback,
    val optionsState: StateObservable<StateTuple4<Int, Int, Int, Int>>,
    val labelState: StateObservable<Pair<Int, Int>>,
    val panelConfig: SpeedPanelConfig
) : Scene(), ReactiveView {
    // Speed option index to its label string.
    val speedLabels: Map<Int, Int> = MapUtils.mapOfPairs(
        4 to R.string.yhd,
        3 to R.string.skv,
        2 to R.string.svc,
        1 to R.string.iu4,
        0 to R.string.yhb)
    /**
     * Set only in onActivityCreated; calling currentSpeedIndex, stepSpeed or selectSpeedIndex
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var speedRecorder: ScopeHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the hosting activity is not an
        // FTCVideoRecordNewActivity, and it must come before currentSpeedIndex is used below.
        speedRecorder = (mActivity as FTCVideoRecordNewActivity).scopeHolder
        val config = panelConfig
        // With no anchor, the panel gets no options, but the two state observers are still added.
        if (config.anchor != null) {
            (mView as? SpeedPanelView)?.let { view ->
                view.bindAnchor(config)
                // Each option is enabled only when its index equals the recorder's current speed
                // index, so at most one starts enabled.
                CollectionUtils.toListCopy(speedLabels.keys).forEach { index ->
                    val label = getString(speedLabels[index]!!)
                    val enabled = index == currentSpeedIndex()
                    // Branches are checked top to bottom: index 0 is the first option,
                    // speedLabels.size - 1 is the last, and the other indices share the middle
                    // icons.
                    val icon = when {
                        index == 0 -> if (enabled) R.drawable.ab3 else R.drawable.ab4
                        index == speedLabels.size - 1 && enabled -> R.drawable.aaz
                        index == speedLabels.size - 1 -> if (enabled) R.drawable.ab1 else R.drawable.ab0
                        enabled -> R.drawable.ab1
                        else -> R.drawable.ab2
                    }
                    val textColor = if (enabled) R.color.d_ else R.color.abh
                    // Each tap handler captures its own index and goes through selectSpeedIndex.
                    view.addSpeedOption(label, icon, textColor, index, enabled) {
                        selectSpeedIndex(index)
                    }
                }
            }
        }
        // No speed observer is registered here, so the highlight is set directly in
        // selectSpeedIndex instead.
        optionsState.observe(this) { (index, options, limit, normalColor) ->
            (mView as? SpeedPanelView)?.updateOptions(index, options, limit, normalColor)
        }
        labelState.observe(this) { (speed, slow) ->
            (mView as? SpeedPanelView)?.addSlowLabel(speed, slow)
        }
    }

    // Moves the selection by the given step, clamped to the available options.
    fun stepSpeed(i: Int) = selectSpeedIndex(when {
        // Example: from SLOW (3), a step of 2 gives 5, which is clamped to 4. A step of -4 from
        // FAST (1) gives -3, which becomes 0.
        currentSpeedIndex() + i > speedLabels.size - 1 -> speedLabels.size - 1
        currentSpeedIndex() + i < 0 -> 0
        else -> currentSpeedIndex() + i
    })

    /**
     * Asks the recorder on every call rather than caching; a mode outside the five mapped ones
     * yields -1.
     */
    fun currentSpeedIndex(): Int = when (speedRecorder.getSpeed()) {
        InteractionMode.LAPSE -> 0
        InteractionMode.FAST -> 1
        InteractionMode.NORMAL -> 2
        InteractionMode.SLOW -> 3
        InteractionMode.EPIC -> 4
        else -> -1
    }

    fun selectSpeedIndex(index: Int) {
        // No-op when the index is already current, so nothing is highlighted, recorded or
        // vibrated.
        if (index == currentSpeedIndex()) return
        (mView as? SpeedPanelView)?.selectSpeedItem(index)
        // modeForIndex is evaluated twice, and both calls give the same mode for the same index.
        speedRecorder.changeSpeed(modeForIndex(index))
        callback.onSpeedChanged(modeForIndex(index))
        VibrationHelper(requireSceneContext()).vibrate(12, 120)
    }

    /**
     * This and the subscription overrides below forward to SubscribeHelper or SubscribeExtras with
     * this scene as the ReactiveView.
     */
    override fun <S : UiState, T> asyncSubscribe(
        model: JediViewModel<S>,
        property: StateProperty<S, out AsyncResult<out T>>,
        config: SubscribeConfig<StateTuple1<AsyncResult<T>>>,
        onError: (SubscriptionReceiver, Throwable) -> Unit,
        onLoading: (SubscriptionReceiver) -> Unit,
        onSuccess: (SubscriptionReceiver, T) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribeToAsync(this, model, property, config, onError, onLoading, onSuccess)

    /**
     * The scene acts as its own lifecycle owner and receiver, and as the holder of both.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider = this

    override fun getReceiver(): SceneReceiver = this

    override fun getReceiverHolder(): ReceiverProvider<SubscriptionReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    /**
     * Inflates the panel layout unattached; onActivityCreated casts the result to SpeedPanelView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = LayoutInflateHelper.inflate(inflater, R.layout.i56, container, false)

    override fun <S : UiState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        property: StateProperty<S, out A>,
        config: SubscribeConfig<StateTuple1<A>>,
        block: (ReactiveView, A) -> Unit
    ) {
        SubscribeExtras.subscribeNonNull(this, model, property, config, block)
    }

    override fun <S : UiState, A> selectSubscribe(
        model: JediViewModel<S>,
        property: StateProperty<S, out A>,
        config: SubscribeConfig<StateTuple1<A>>,
        block: (SubscriptionReceiver, A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribeToProperty(this, model, property, config, block)

    override fun <S : UiState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        config: SubscribeConfig<StateTuple2<A, B>>,
        block: Callback3<in SubscriptionReceiver, in A, in B, Unit>
    ): SubscriptionHandle = SubscribeHelper.subscribeToTwoProperties(this, model, property1, property2, config, block)

    override fun <S : UiState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        property3: StateProperty<S, out C>,
        config: SubscribeConfig<StateTuple3<A, B, C>>,
        block: Callback4<in SubscriptionReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle =
        SubscribeHelper.subscribeToThreeProperties(this, model, property1, property2, property3, config, block)

    override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateProperty<S, out A>,
        property2: StateProperty<S, out B>,
        property3: StateProperty<S, out C>,
        property4: StateProperty<S, out D>,
        config: SubscribeConfig<StateTuple4<A, B, C, D>>,
        block: Callback5<in SubscriptionReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = SubscribeHelper.subscribeToFourProperties(
        this, model, property1, property2, property3, property4, config, block)

    override fun <S : UiState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig<S>,
        block: (SubscriptionReceiver, S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribeToState(this, model, config, block)

    override fun <S : UiState, A> subscribeEvent(
        model: JediViewModel<S>,
        property: StateProperty<S, out UiEvent<out A>>,
        config: SubscribeConfig<StateTuple1<UiEvent<A>>>,
        block: (ReactiveView, A) -> Unit
    ) {
        SubscribeExtras.subscribeToEvent(this, model, property, config, block)
    }

    /**
     * Applies block to the state returned by model.bG2() and returns its result directly.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : UiState, R> withState(model: VM1, block: (S1) -> R): R =
        block(model.bG2())

    companion object {
        @JvmStatic
        fun modeForIndex(index: Int): InteractionMode = when (index) {
            0 -> InteractionMode.LAPSE
            1 -> InteractionMode.FAST
            2 -> InteractionMode.NORMAL
            3 -> InteractionMode.SLOW
            4 -> InteractionMode.EPIC
            else -> InteractionMode.NORMAL
        }
    }
}
