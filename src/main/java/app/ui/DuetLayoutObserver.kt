/*
 * Performs the same duet layout wiring as a plain object built from its collaborators rather than
 * as a lifecycle component. Its init block binds ChangeDuetLayoutViewModel state: an exclusive
 * flag invalidates the effect through recordAdapterHolder, and direction updates layoutMode. A
 * ready reason either applies layoutEffect and removes the adapter, resets the UI state, or is
 * ignored. Under an experiment, the effect panel's whitelist scenes also trigger showStickerError.
 * All subscriptions are kept in one bag owned by the instance.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment
import com.ss.android.ugc.tiktok.lite.R

import app.effect.panel.EffectPanelView

import org.json.JSONObject

class DuetLayoutObserver(
    private val activity: HostActivity,
    private val cameraController: CameraController5,
    private val effectPanel: EffectPanelView?,
    private val composerHolder: ComposerHolder,
    private val serviceContainer: ServiceContainer5,
    override val diContainer: DiContainer,
    private val lifecycleOwner: LifecycleOwner
) : DiContainerOwner {

    companion object {
        /**
         * Same parsing as DuetLayoutComponent.applyExclusiveFlag. Null gives false and leaves
         * appearanceDuration unchanged. With extra {"effect_exclusive":false} the result is false
         * and the duration becomes the default 3000. Exceptions are logged, and the result stays
         * as it was set before them.
         */
        fun parseExclusiveFlag(effect: Effect?): Boolean {
            var exclusive = false
            if (effect != null) {
                try {
                    val extra = EffectExtraHelper.getExtraJson(effect) ?: JSONObject()
                    exclusive = extra.optBoolean("effect_exclusive", false)
                    DuetViewModel.appearanceDuration =
                        extra.optInt("appearance_duration", 3000)
                } catch (e: Exception) {
                    ViewUtils5.logException(e)
                }
            }
            return exclusive
        }

        // Subscribes to one property of the view model's state and keeps the subscription in the observer's bag.
        private fun <S : MarkerInterface, A> bindLayoutState(
            obs: DuetLayoutObserver,
            viewModel: BaseJediViewModel<S>,
            owner: LifecycleOwner,
            selector: StateSelector3<S, A>,
            action: (A) -> Unit
        ) {
            // Each binding gets a fresh default config.
            val config = SubscribeConfig2<Tuple1<A>>()
            obs.disposables.add(viewModel.selectSubscribe(owner, selector, config) { action(it) })
        }
    }

    private val recordAdapterApi: RecordPageComponents by DiProvider.provide(diContainer, RecordPageComponents::class.java, null)
    /**
     * Resolved directly while the object is built, unlike the delegated fields around it.
     */
    private val cameraApiComponent: LiveCameraApi = diContainer.resolve(LiveCameraApi::class.java, null)
    val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)
    /**
     * Activity-scoped provider, read through .value, that applyDuetLayout uses to reach
     * ShortVideoContextViewModel.
     */
    private val viewModelProvider = LazyFactory2.lazyValue { ViewModelProvider(activity) }
    /**
     * Scopes ChangeDuetLayoutViewModel lookups to lifecycleOwner, which the init block also passes
     * to every subscription.
     */
    private val viewModelHolder = LazyFactory2.lazyValue { ViewModelLookup2(lifecycleOwner) }

    private val recordAdapterHolder = DuetRecordAdapterHolder(this)
    private val refreshObserver = ValueObserver<Boolean> {
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this bag,
     * viewModelHolder and recordAdapterHolder must stay declared above init, which already uses
     * them.
     */
    private val disposables = DisposableBag()
    /**
     * Set by the ready subscription for reason 0 or for any non-null value other than 1. Reason 1
     * returns before reaching that point.
     */
    private var initialized = false
    /**
     * Direction from DirectionSelector, 0 until first delivery. It is used both when the layout is
     * applied on ready and by the whitelist error check.
     */
    private var layoutMode: Int = 0
    private var layoutEffect: Effect? = null
    private var currentText: String = ""

    init {
        bindLayoutState(this, viewModelHolder.value.lookup(ChangeDuetLayoutViewModel::class.java),
            lifecycleOwner, ExclusiveFlagSelector) { exclusive ->
            if (exclusive == true) {
                recordAdapterHolder.invalidateEffect()
            }
        }
        bindLayoutState(this, viewModelHolder.value.lookup(ChangeDuetLayoutViewModel::class.java),
            lifecycleOwner, DirectionSelector) { direction ->
            layoutMode = direction
        }
        if (EnableHCInDuetExperiment.isDuetInFWHC(shortVideoContext) && effectPanel != null) {
            effectPanel.animator?.whitelistManager?.let { manager ->
                disposables.add(
                    manager.sceneObservable
                        .subscribeOnScheduler(MainScheduler.scheduler)
                        .subscribeWith({ showStickerError(layoutMode) }, DuetWhitelistSceneCallback2)
                )
            }
        }
        bindLayoutState(this, viewModelHolder.value.lookup(ChangeDuetLayoutViewModel::class.java),
            lifecycleOwner, ReadySelector) { reason ->
            if (reason == null) return@bindLayoutState
            // Reason 0 applies the held layoutEffect with the current direction and then removes
            // the record adapter. Without a held effect nothing is applied, but initialized is
            // still set.
            if (reason == 0) {
                if (layoutEffect != null) {
                    applyDuetLayout(layoutEffect!!, layoutMode)
                    recordAdapterApi.removeAdapter(recordAdapterHolder)
                }
            } else if (reason == 1) {
                // Reason 1 clears the UI state's effect only when the held effect unpacks to the
                // default layout path, and it returns without marking initialized.
                if (layoutEffect?.unzipPath == EffectDefaults.getDefaultLayoutPath()) {
                    viewModelHolder.value.lookup(ChangeDuetLayoutViewModel::class.java)
                        .setState { UiState(switch = 0, style = 1, effect = null, show = null) }
                }
                return@bindLayoutState
            }
            initialized = true
        }
    }

    /**
     * Declared after init, so it is assigned only once the init block has finished.
     */
    private var layoutEnabled: Boolean = true

    /**
     * Shows the toast and clears the panel effect when a sticker is selected and the whitelist
     * manager does not return true for errorCode. A missing manager counts as not allowed, while a
     * missing panel means there is no selection, so nothing happens.
     */
    fun showStickerError(errorCode: Int) {
        val sel = effectPanel?.let { it.animator.selectedEffect }
        if (sel != null &&
            effectPanel?.animator?.whitelistManager?.isEffectAllowed(sel, errorCode) != true) {
            ToastHelper7.show(activity, 3074,
                CreativeToastBuilder().apply {
                    messageRes(R.string.hgx)
                    isTuxToastLegacy(true)
                })
            if (effectPanel != null) {
                EffectApplier2.clearEffect(effectPanel, null)
            }
        }
    }

    /**
     * Same rules as DuetLayoutComponent.applyDuetLayout, but the camera API is resolved again on
     * each call. The duet context comes from the activity-scoped ShortVideoContextViewModel rather
     * than from the injected shortVideoContext. With two safetyStatus entries, mode 1 picks the
     * second and mode 2 gives an empty string.
     */
    fun applyDuetLayout(effect: Effect, mode: Int) {
        if (diContainer.resolve(LiveCameraApi::class.java, null).getRecordInfo().mDurings.isNotEmpty()) return
        val vm = viewModelProvider.value.get(ShortVideoContextViewModel::class.java)
        val duetCtx = vm.shortVideoContext.cameraComponentModel.duetContext
        val bean = ShootTimeFormatter.getDuetLayoutBean(effect)
        duetCtx.duetLayout = if (bean != null && bean.safetyStatus.size > mode)
            ListProtector.get(bean.safetyStatus, mode)
        else ""
        duetCtx.duetLayoutMode = ShootTimeFormatter.getDuetLayoutMode(effect)
        duetCtx.layoutDirection = mode
    }
}
