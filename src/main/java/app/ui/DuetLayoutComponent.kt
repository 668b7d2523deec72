/*
 * Drives the duet layout choice on the recording screen as a lifecycle component. onCreate wires
 * subscriptions to ChangeDuetLayoutViewModel state: one keeps layoutMode current, one invalidates
 * the selected sticker when a flag turns on in a non-zero mode, and one routes layout events to
 * showStickerError. Under an experiment, whitelist scene changes also trigger that check.
 * applyDuetLayout writes the chosen layout into the shared duet context, and refreshLayoutState
 * pushes a layout effect back into the view model. All subscriptions share one bag, which
 * onDestroy disposes before it removes the camera-state observer.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment
import com.ss.android.ugc.tiktok.lite.R

import app.camera.ScopeHolder
import app.effect.panel.EffectPanelView

import org.json.JSONObject

class DuetLayoutComponent(
    override val diContainer: DiContainer
) : BaseComponent2<ComponentMarker>(), ComponentMarker, DiContainerOwner {

    override val apiComponent: ComponentMarker = this

    /**
     * Collaborators come from diContainer through DiProvider delegates rather than through
     * constructor arguments.
     */
    val recordAdapterApi: RecordPageComponents by DiProvider.provide(diContainer, RecordPageComponents::class.java, null)
    val cameraApiComponent: ScopeHolder by DiProvider.provide(diContainer, ScopeHolder::class.java, null)
    private val recordControlApi: RecordPanelApi by DiProvider.provide(diContainer, RecordPanelApi::class.java, null)
    val stickerApiComponent: EffectPanelView by DiProvider.provide(diContainer, EffectPanelView::class.java, null)
    val shortVideoContext: ShortVideoContext by DiProvider.provide(diContainer, ShortVideoContext::class.java, null)
    val activity: HostActivity by DiProvider.provide(diContainer, HostActivity::class.java, null)

    /**
     * Holds every subscription opened by bindViewModel and observeStickerEffects, so onDestroy can
     * dispose them all at once.
     */
    private val disposables = DisposableBag()
    private var firstAttach = true

    /**
     * Last direction delivered by LayoutModeSelector. It stays 0 until that subscription delivers,
     * so until then the flag handler and the whitelist check run with mode 0.
     */
    private var layoutMode: Int = 0
    /**
     * Guard that makes enableDuetLayoutChange configure the camera only on its first call.
     */
    private var duetLayoutChangeEnabled = false

    /**
     * When non-null, it takes precedence over resolveDefaultEffect in refreshLayoutState and on
     * its own satisfies hasLayoutEffect.
     */
    private var layoutEffect: Effect? = null
    private var currentText: String = ""

    companion object {
        const val SWITCH_BUTTON_TAG = "switchButton"
    }

    val viewModelHolder by LazyFactory2.lazyValue { ViewModelLookup2(this) }
    /**
     * Registered on camera state in onCreate and removed in onDestroy by this same instance. Each
     * emitted value only performs a view-model lookup.
     */
    private val cameraStateObserver = ValueObserver<Boolean> {
        viewModelHolder.lookup(ChangeDuetLayoutViewModel::class.java)
    }

    private val layoutEventHelper = DuetLayoutEventHelper(this)

    private fun subscribeLayoutState() {
        bindViewModel(viewModelHolder.lookup(ChangeDuetLayoutViewModel::class.java), this, LayoutModeSelector,
            SubscribeConfig2()) { mode ->
            layoutMode = mode
        }
    }

    private fun subscribeLayoutEvents() {
        bindViewModel(viewModelHolder.lookup(ChangeDuetLayoutViewModel::class.java), this, LayoutStateSelector,
            SubscribeConfig2()) { flag ->
            if (layoutMode != 0 && flag) {
                DuetChecker2.invalidateSelectedEffect(stickerApiComponent)
            }
        }
        bindViewModel(viewModelHolder.lookup(ChangeDuetLayoutViewModel::class.java), this, LayoutEventSelector,
            SubscribeConfig2()) { direction ->
            showStickerError(direction)
        }
    }

    private fun observeStickerEffects() {
        // If the panel, animator or whitelist manager is null, nothing is subscribed. Otherwise
        // each scene change re-checks the selected sticker against the current layoutMode.
        stickerApiComponent?.animator?.whitelistManager?.let { manager ->
            disposables.add(
                manager.sceneObservable
                    .subscribeOnScheduler(MainScheduler.scheduler)
                    .subscribeWith({ showStickerError(layoutMode) }, DuetErrorHandler)
            )
        }
    }

    private fun observeCameraState() {
        cameraApiComponent.cameraStateLiveData.observe(this, cameraStateObserver)
    }

    private fun resolveDefaultEffect(): Effect {
        // Prefers the layout stored in the duet context and falls back to EffectDefaults only when
        // that is null, so the result is never null.
        return shortVideoContext.cameraComponentModel.duetContext.defaultDuetLayout ?: EffectDefaults.defaultEffect()
    }

    private fun hasLayoutEffect(): Boolean {
        // Gate for refreshLayoutState: true when EffectDefaults reports the default layout or a
        // layout effect is held.
        return EffectDefaults.isDefaultLayout() || layoutEffect != null
    }

    // Subscribes to one property of the view model's state; the subscription is disposed in onDestroy.
    private fun <S : MarkerInterface, A> bindViewModel(
        model: BaseJediViewModel<S>,
        owner: LifecycleOwner,
        selector: StateSelector3<S, A>,
        config: SubscribeConfig2<Tuple1<A>>,
        action: (A) -> Unit
    ) {
        disposables.add(model.selectSubscribe(owner, selector, config) { action(it) })
    }

    /**
     * Returns whether the effect's extra JSON marks it exclusive, and as a side effect stores
     * appearance_duration in the shared DuetViewModel field. A null effect returns false and
     * leaves the duration unchanged. Missing extra is treated as an empty object, which gives
     * false and 3000. For extra {"effect_exclusive":true,"appearance_duration":500} the result is
     * true and the duration is 500. Any exception is logged, and the result is whatever was set
     * before it.
     */
    fun applyExclusiveFlag(effect: Effect?): Boolean {
        if (effect == null) return false
        var isExclusive = false
        try {
            val extra = EffectExtraHelper.getExtraJson(effect) ?: JSONObject()
            isExclusive = extra.optBoolean("effect_exclusive", false)
            DuetViewModel.appearanceDuration = extra.optInt("appearance_duration", 3000)
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
        return isExclusive
    }

    /**
     * Sends one switch_duet_layout event tagged with the creation id, the shoot way, a fixed
     * enter_from of video_shoot_page and the caller's shootAt value.
     */
    fun reportSwitchDuetLayout(shootAt: String) {
        val params = EventParams7()
            .putString("creation_id", shortVideoContext.creationId())
            .putString("shoot_way", shortVideoContext.shootWay)
            .putString("enter_from", "video_shoot_page")
            .putString("shoot_at", shootAt)
        EventTracker43.trackEventAll("switch_duet_layout", params.map)
    }

    fun refreshLayoutState() {
        if (hasLayoutEffect()) {
            // Uses layoutEffect if one is held, otherwise the duet context default or the
            // EffectDefaults fallback.
            val effect = layoutEffect?.let { it } ?: resolveDefaultEffect()
            // Replaces the whole UiState with switch 0, style 1 and a null show value, carrying
            // only the chosen effect.
            viewModelHolder.lookup(ChangeDuetLayoutViewModel::class.java).setState {
                UiState(switch = 0, style = 1, effect = effect, show = null)
            }
        }
    }

    /**
     * However often it is called, layout change is enabled on the camera duet config only once per
     * component instance.
     */
    fun enableDuetLayoutChange() {
        if (!duetLayoutChangeEnabled) {
            cameraApiComponent.getCameraDuetConfig().setDuetSupportChangeLayout(true)
            duetLayoutChangeEnabled = true
        }
    }

    /**
     * Does nothing if no sticker is selected or if the whitelist manager allows it for errorCode.
     * A missing manager counts as not allowed, in which case the toast is shown and the sticker is
     * cleared.
     */
    fun showStickerError(errorCode: Int) {
        val effect = EffectApplier2.getSelectedEffect(stickerApiComponent)
        if (effect != null) {
            val whitelistManagerValue = stickerApiComponent.animator.whitelistManager
            if (whitelistManagerValue != null && whitelistManagerValue.isEffectAllowed(effect, errorCode)) {
                return
            }
            ToastHelper7.show(activity, 3074,
                CreativeToastBuilder().apply {
                    messageRes(R.string.hgx)
                    isTuxToastLegacy(true)
                })
            EffectApplier2.clearEffect(stickerApiComponent, null)
        }
    }

    /**
     * Writes the layout for effect and direction into the shared duet context, but returns
     * unchanged once the record info has any entry in mDurings. duetLayout is picked from
     * safetyStatus by layoutMode: with three entries, mode 2 picks the third and mode 3 yields an
     * empty string. A missing bean also yields an empty string.
     */
    fun applyDuetLayout(effect: Effect, layoutMode: Int) {
        val recordInfo = cameraApiComponent.getRecordInfo()
        if (recordInfo.mDurings.isNotEmpty()) {
            return
        }
        val duetContext = shortVideoContext.cameraComponentModel.duetContext
        val layoutBean = ShootTimeFormatter.getDuetLayoutBean(effect)
        val duetLayout = if (layoutBean != null && layoutBean.safetyStatus.size > layoutMode) {
            ListProtector.get(layoutBean.safetyStatus, layoutMode)
        } else {
            ""
        }
        duetContext.duetLayout = duetLayout
        duetContext.duetLayoutMode = ShootTimeFormatter.getDuetLayoutMode(effect)
        duetContext.layoutDirection = layoutMode
    }

    override fun onCreate() {
        super.onCreate()
        // Event subscriptions are bound before the mode subscription, so layoutMode is still 0
        // when they are registered.
        subscribeLayoutEvents()
        if (EnableHCInDuetExperiment.isDuetInFWHC(shortVideoContext)) {
            observeStickerEffects()
        }
        subscribeLayoutState()
        observeCameraState()
        // Passes the model's maximum duration to the record control panel once, at creation.
        recordControlApi.setLayoutOption(MaxDurationChangeEvent(shortVideoContext.cameraComponentModel.mMaxDuration))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every view-model and whitelist subscription. The camera observer sits on
        // LiveData outside the bag, so it is removed separately.
        disposables.dispose()
        cameraApiComponent.cameraStateLiveData.removeObserver(cameraStateObserver)
    }
}
