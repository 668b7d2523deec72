/*
 * Runs a Scene that shows an option bottom sheet above the record sticker panel and hosts an
 * OptionCategoryPanelFragment inside it. onViewCreated must run first: it links the parent's
 * sticker panel scene, sets up the BottomSheetBehavior and the container, and subscribes to the
 * option view model. openOptionPanel then picks the effect for the panel, reports the click,
 * creates or refreshes the fragment and expands the sheet. Key presses go to sheetController,
 * which this class reads but never assigns. The remaining overrides forward the view-model
 * subscription interface to JediViewDelegate and JediSceneViewDelegate, with the scene serving as
 * its own lifecycle owner and receiver.
 */
package app.ui

import Y.ACListenerS139S0100000_21
import Y.AObjectS230S0100000_21
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.property.LazyLoadControlProgressComponentConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.panel.OptionCategoryPanelFragment
import com.ss.android.ugc.slideslip.SlideSlipEffectApiComponent
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.internal.AwS251S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * diContainer supplies every service this scene looks up and is also returned by getDiContainer,
 * so both routes reach the same container.
 */
class OptionListScene(
    private val diContainer: DiContainer
) : Scene(), JediSceneView, KeyEventListener, DiContainerOwner {

    /**
     * getOptionViewModel casts this holder's value to OptionSceneViewModel on every call.
     */
    private val optionViewModel = Lazies.create(AwS415S0200000_21(this, OptionSceneViewModel::class, 60))
    /**
     * getOrNull lets the sticker recorder be absent. stickerApi is then null, and the
     * uploaded-image lookup in openOptionPanel yields no path, whereas the short video context is
     * fetched with get.
     */
    val stickerApi = diContainer.getOrNull(null, StickerRecorder::class.java) as StickerRecorder?
    val shortVideoContext = diContainer.get(ShortVideoContext::class.java, null)

    private val slideSlipBottomStickerComponent: SlideSlipEffectApiComponent
        by DiDelegates.service(diContainer, SlideSlipEffectApiComponent::class.java, null)

    /**
     * Looked up under the qualifier "lazyControlProgressConfig" and read only in openOptionPanel,
     * where it decides between subscribing for ArtistAccess and hiding the countdown directly.
     */
    private val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig
        by DiDelegates.service(diContainer, LazyLoadControlProgressComponentConfig::class.java, "lazyControlProgressConfig")

    /**
     * Its value is cast to ActivityResultListener and handed to onItemDeselected each time the
     * panel opens with an effect.
     */
    private val stickerListener = Lazies.create(AwS548S0100000_21(this, 727))

    /**
     * Set in onViewCreated only when the parent scene holds a StickerPanelScene tagged
     * "RecordStickerPanelScene". Otherwise it stays null unless assigned elsewhere, and the panel
     * calls in openOptionPanel are skipped.
     */
    var recordPanelScene: StickerPanelScene? = null
    var bottomSheet: BottomSheetBehavior<View>? = null
    var chooseMediaListener: ChooseMediaListener? = null
    var selectedEffect: Effect? = null
    var optionContainer: GradientRelativeLayout? = null
    var titleView: TuxTextView? = null
    /**
     * Held weakly, so the scene does not keep the fragment alive. Once get returns null,
     * openOptionPanel builds a new fragment instead of refreshing the old one.
     */
    var panelFragmentRef: WeakReference<OptionCategoryPanelFragment>? = null
    var sheetController: EffectPlaybackListener? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PlatformCalls.inflate(layoutInflater, R.layout.evs, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ensures the container is not left visible once this scene's view is gone.
        optionContainer?.let { PlatformCalls.setVisibility(it, View.GONE) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = mParentScene
        if (parent is SceneHost) {
            // If the tag is missing, or the parent is not a SceneHost, recordPanelScene is left
            // unchanged and no visibility callback is registered.
            val scene = parent.findSceneByTag("RecordStickerPanelScene") as StickerPanelScene?
            if (scene != null) {
                scene.onVisibilityChanged = AwS583S0100000_21(this, 461)
                recordPanelScene = scene
            }
        }

        chooseMediaListener = createDefaultStickerChooseImageHost(this)
        // Without the R.id.lv3 view, bottomSheet stays null, and the controllers' null-safe calls
        // treat the sheet as absent.
        findViewById<View>(R.id.lv3)?.let { sheetView ->
            bottomSheet = BottomSheetBehavior.from(sheetView)
            // Hideable is required for the hidden state (5) that the sheet controllers request.
            bottomSheet?.isHideable = true
            // The peek height is 272 passed through DpConverter.toDp and then DimensionUtils.toPx.
            bottomSheet?.peekHeight = DimensionUtils.toPx(DpConverter.toDp(272))
            bottomSheet?.setBottomSheetCallback(OptionSheetCallback(this))
        }

        titleView = findViewById(R.id.pev)
        optionContainer = findViewById<GradientRelativeLayout?>(R.id.p4w)?.apply {
            PlatformCalls.setOnClickListener(this, ACListenerS139S0100000_21(this@OptionListScene, 70))
        }

        getOptionViewModel().stableVersion.observe(this, AObjectS230S0100000_21(this, 588))

        // Subscribes to two properties of the option view model in a single subscription, so one
        // callback receives both values.
        JediViewDelegate.selectSubscribeWithDefaults(
            this,
            getOptionViewModel(),
            EffectStateProperty.INSTANCE,
            PanelStateProperty.INSTANCE,
            AwS650S0100000_21(this, 17)
        )
    }

    /**
     * behavior, not the bottomSheet field, is the sheet that is expanded at the end. When it is
     * null, all the panel work still runs but nothing expands.
     */
    fun openOptionPanel(behavior: BottomSheetBehavior<View>?) {
        // Example: a stackable selection with uploads [a, b] gives the view model's current effect
        // as panelEffect, the selection as stackableEffect, a's imagePath and "mix_other_effects".
        // A non-stackable selection keeps itself as panelEffect, with a null stackable effect, a
        // null path and "prop_click".
        val composableEffect = selectedEffect?.takeIf { it.isStackable() }
        var panelEffect = selectedEffect
        var stackableEffect: Effect? = null
        var imagePath: String? = null
        var enterFrom = "prop_click"

        if (composableEffect != null) {
            // applyEffectManually runs before currentEffect is read, so the panel is built around
            // the view model's effect, while the selection travels separately as the stackable
            // effect.
            getOptionViewModel().applyEffectManually()
            panelEffect = getOptionViewModel().currentEffect
            stackableEffect = selectedEffect
            // Only the first uploaded picture sticker's path is passed on; an empty or missing
            // list leaves imagePath null.
            imagePath = stickerApi?.getUploadPicStickers()?.takeIf { it.isNotEmpty() }
                ?.let { ListProtector.get(it, 0).imagePath }
            enterFrom = "mix_other_effects"
        }

        val params = EventParams7().apply {
            putString("enter_from", enterFrom)
            putString("enter_method", "click")
            // is_stackable is false both for a non-stackable selection and when nothing is
            // selected.
            putBoolean("is_stackable", selectedEffect?.isStackable() == true)
            putString("entry_effect_identifier", selectedEffect?.name)
        }
        CarouselAnalytics.report("click_mix_other_effects", params.params)

        recordPanelScene?.show()
        // The countdown is handled only while distributeApi6Flag holds and the shoot mode is not
        // sixteen. The config then chooses between subscribing for ArtistAccess through
        // ComponentRegistry4 and hiding the countdown at once on the RecordEditView found for
        // ArtistAccess.
        if (distributeApi6Flag() && !ShootContextHelper.isShootModeSixteen(shortVideoContext)) {
            if (LazyLoadModeUtils.allowReplaceShowCaptureLayoutWithDelay(lazyControlProgressConfig)) {
                diContainer.get(ComponentRegistry4::class.java, null)
                    .subscribe(ArtistAccess::class.java, AwS251S0000000_21(12))
            } else {
                (getDiContainer().getOrNull(null, ArtistAccess::class.java) as RecordEditView?)
                    ?.setCountdownVisible(false)
            }
        }

        // With no selected effect, panelEffect is null and no fragment is touched, but the sheet
        // below is still expanded.
        if (panelEffect != null) {
            val supportFragmentManager = (requireActivity() as HostActivity).supportFragmentManager
            // The media listener is told to close its preview and deselect its item before the
            // fragment is refreshed or created.
            chooseMediaListener?.let { listener ->
                listener.onPreviewClosed(this)
                listener.onItemDeselected(stickerListener.getValue() as ActivityResultListener)
            }
            val existingFragment = panelFragmentRef?.get()
            // An existing, still-reachable fragment only has its panel refreshed; its bundle
            // arguments are not rebuilt.
            if (existingFragment != null) {
                existingFragment.viewModel.refreshPanel()
            } else {
                val fragment = OptionCategoryPanelFragment(stickerApi, shortVideoContext)
                val bundle = Bundle()
                PlatformCalls.putParcelable(bundle, "panel_effect", panelEffect)
                PlatformCalls.putParcelable(bundle, "stackable_effect", stackableEffect)
                PlatformCalls.putString("selected_image_path", imagePath, bundle)
                fragment.arguments = bundle
                fragment.onPanelChanged = AwS380S0200000_21(this, fragment, 152)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.LJIJ(R.id.p4g, fragment, "OptionListScene")
                transaction.LJIIIZ()
                // Stored only after the transaction, so the next openOptionPanel refreshes this
                // fragment rather than adding a second one, for as long as it stays reachable.
                panelFragmentRef = WeakReference(fragment)
            }
        }

        // Runs after show() above, so the panel scene ends this method with its visibility set to
        // GONE while the sheet expands.
        recordPanelScene?.setVisibility(View.GONE)
        // 3 is BottomSheetBehavior.STATE_EXPANDED
        behavior?.setState(3)
    }

    fun getOptionViewModel(): OptionSceneViewModel = optionViewModel.getValue() as OptionSceneViewModel

    /**
     * Any key dismisses the sheet through the controller, or does nothing when no controller is
     * set. Returning false leaves the event unconsumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        sheetController?.onDismiss(bottomSheet, optionContainer)
        return false
    }

    override fun onResume() {
        super.onResume()
        // Applies only to mix effects, and only while the panel fragment is still reachable.
        if (selectedEffect?.isMixEffect() == true) {
            panelFragmentRef?.get()?.let { fragment ->
                val model = fragment.viewModel
                // Re-selects every item that is still marked as selected
                for (category in model.categoryManager.categories as ArrayList<OptionCategory>) {
                    for (item in category.items) {
                        // Items without a tag are skipped even when they are marked as selected.
                        if (item.tag != null && item.isSelected) {
                            model.categoryManager.select(OptionSelection(category.name, -1, "", -1, item), null, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * This method and every subscribe overload below forward their arguments unchanged, to
     * JediSceneViewDelegate for selectNonNullSubscribe and subscribeEvent and to JediViewDelegate
     * otherwise, always passing this scene as the view.
     */
    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<Tuple1<AsyncResult<T>>>,
        onError: (IdentitySubscriber, Throwable) -> Unit,
        onLoading: (IdentitySubscriber) -> Unit,
        onSuccess: (IdentitySubscriber, T) -> Unit
    ): SubscriptionHandle {
        return JediViewDelegate.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * The scene acts as lifecycle owner, receiver and the holder of each, so subscriptions made
     * through the delegates are tied to this scene.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getReceiver(): SubscriptionReceiver = this

    override fun getReceiverHolder(): ReceiverHolder<IdentitySubscriber> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun <S : JediState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (JediSceneView, A) -> Unit
    ) {
        JediSceneViewDelegate.selectNonNullSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (IdentitySubscriber, A) -> Unit
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        subscriber: Func3<in IdentitySubscriber, in A, in B, Unit>
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        subscriber: Func4<in IdentitySubscriber, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        subscriber: Func5<in IdentitySubscriber, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (IdentitySubscriber, S) -> Unit
    ): SubscriptionHandle {
        return JediViewDelegate.subscribe(this, model, config, subscriber)
    }

    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop: StateProperty<S, out OneTimeEvent<out A>>,
        config: SubscriptionConfig<Tuple1<OneTimeEvent<A>>>,
        subscriber: (JediSceneView, A) -> Unit
    ) {
        JediSceneViewDelegate.subscribeEvent(this, model, prop, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        // Reads the state with model.bG2() and passes it to block synchronously, returning
        // whatever block returns.
        return block(model.bG2())
    }
}
