/*
 * Shows a speed picker in a Scene and keeps it in step with state held elsewhere. When the
 * activity is created and the config has an anchor, one option per entry of speedLabels is added
 * to the inflated SpeedPanelView. Three observers then push option, label and speed changes into
 * that view. Taps and stepSpeed both go through selectSpeedIndex, which only reports the chosen
 * InteractionMode to the callback. The highlighted item moves when speedState later emits.
 * indexOfSpeed and the when in selectSpeedIndex must stay mirror images of each other.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.g0
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import mode.InteractionMode

class RecordSpeedPanelScene(
    callback: SpeedSelectionHandler,
    speedState: g0<InteractionMode>,
    val optionsState: StateObservable<StateTuple4<Int, Int, Int, Int>>,
    val labelState: StateObservable<Pair<Int, Int>>,
    val panelConfig: SpeedPanelConfig
) : Scene(), ReactiveView {
    /**
     * The constructor's SpeedSelectionHandler is held under the SpeedSelectionListener type, and
     * selectSpeedIndex uses only its onSpeedSelected.
     */
    val callback: SpeedSelectionListener = callback
    /**
     * Read through currentValue() when the options are built and when stepping, and observed in
     * onActivityCreated to move the highlight.
     */
    val speedState: ObservableValue<InteractionMode> = speedState

    // Speed option index to its label string.
    val speedLabels: Map<Int, Int> = MapUtils.mapOfPairs(
        4 to R.string.yhd,
        3 to R.string.skv,
        2 to R.string.svc,
        1 to R.string.iu4,
        0 to R.string.yhb)

    /**
     * Runs once mView exists; if the view is not a SpeedPanelView, every view call here is
     * skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = panelConfig
        // With no anchor, no options are added, but the three observers below are still
        // registered.
        if (config.anchor != null) {
            (mView as? SpeedPanelView)?.let { view ->
                view.bindAnchor(config)
                // The keys are copied to a list and options are added in that list's order; each
                // is enabled only if its index equals the current speed's index, so at most one
                // starts enabled.
                CollectionUtils.toListCopy(speedLabels.keys).forEach { index ->
                    val label = getString(speedLabels[index]!!)
                    val enabled = index == indexOfSpeed(speedState.currentValue())
                    // Branches are checked top to bottom: index 0 is the first option,
                    // speedLabels.size - 1 (4 with five labels) is the last, and the other indices
                    // share the middle icons.
                    val icon = when {
                        index == 0 -> if (enabled) R.drawable.ab3 else R.drawable.ab4
                        index == speedLabels.size - 1 && enabled -> R.drawable.aaz
                        index == speedLabels.size - 1 -> if (enabled) R.drawable.ab1 else R.drawable.ab0
                        enabled -> R.drawable.ab1
                        else -> R.drawable.ab2
                    }
                    val textColor = if (enabled) R.color.d_ else R.color.abh
                    // The tap handler captures this option's index and routes it through
                    // selectSpeedIndex, the same path stepSpeed uses.
                    view.addSpeedOption(label, icon, textColor, index, enabled) {
                        selectSpeedIndex(index)
                    }
                }
            }
        }
        // The tuple is destructured into four Ints and passed on unchanged; observing with this
        // ties each subscription to the scene's lifecycle.
        optionsState.observe(this) { (index, options, limit, normalColor) ->
            (mView as? SpeedPanelView)?.updateOptions(index, options, limit, normalColor)
        }
        labelState.observe(this) { (speed, slow) ->
            (mView as? SpeedPanelView)?.addSlowLabel(speed, slow)
        }
        // This is the only place this class moves the highlight, because selectSpeedIndex never
        // touches the view.
        speedState.observe(this) { speed ->
            (mView as? SpeedPanelView)?.selectSpeedItem(indexOfSpeed(speed))
        }
    }

    // Moves the selection by the given step, clamped to the available options.
    fun stepSpeed(i: Int) = selectSpeedIndex(when {
        // Example: from NORMAL (2), a step of 3 gives 5, which is above 4, so index 4 is chosen. A
        // step of -3 from FAST (1) gives -2, which falls back to INITIAL_INDEX, 0. An unmapped
        // current mode counts as -1, so a step of 1 lands on 0.
        indexOfSpeed(speedState.currentValue()) + i > speedLabels.size - 1 -> speedLabels.size - 1
        indexOfSpeed(speedState.currentValue()) + i < 0 -> INITIAL_INDEX
        else -> indexOfSpeed(speedState.currentValue()) + i
    })

    fun selectSpeedIndex(index: Int) {
        // Reselecting the current index returns early, so neither the callback nor the vibration
        // fires.
        if (index == indexOfSpeed(speedState.currentValue())) return
        // Inverse of indexOfSpeed; any index outside 0..4 is reported as NORMAL.
        val mode = when (index) {
            0 -> InteractionMode.LAPSE
            1 -> InteractionMode.FAST
            2 -> InteractionMode.NORMAL
            3 -> InteractionMode.SLOW
            4 -> InteractionMode.EPIC
            else -> InteractionMode.NORMAL
        }
        callback.onSpeedSelected(mode)
        VibrationHelper(requireSceneContext()).vibrate(12, 120)
    }

    /**
     * This and the subscription overrides below are one-line forwards that pass this scene as the
     * ReactiveView.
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
     * The scene serves as its own lifecycle owner and receiver, and as the holder of both.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider = this

    override fun getReceiver(): SceneReceiver = this

    override fun getReceiverHolder(): ReceiverProvider<SubscriptionReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    /**
     * Inflates the panel layout without attaching it; onActivityCreated expects the result to be a
     * SpeedPanelView.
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
     * Reads the model's state through bG2() and returns whatever block computes from it,
     * synchronously.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : UiState, R> withState(model: VM1, block: (S1) -> R): R =
        block(model.bG2())

    companion object {
        // Index that stepSpeed uses when a step would go below zero.
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun indexOfSpeed(speed: InteractionMode): Int = when (speed) {
            InteractionMode.LAPSE -> 0
            InteractionMode.FAST -> 1
            InteractionMode.NORMAL -> 2
            InteractionMode.SLOW -> 3
            InteractionMode.EPIC -> 4
            else -> -1
        }
    }
}
