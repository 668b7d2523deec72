/*
 * Provides beauty controls for the dual-camera reveal shoot. A ToolbarBeautyState holder is seeded
 * from ShootFeatureChecker, and isBeautyEnabled together with the lazy filter's legacy flag
 * decides whether the lazy check is used. Depending on isBeautyEnabled, reset either flips face
 * options and the stored beautyOn, or toggles the beauty panel's visibility. onCreate wires the
 * beauty panel API only when isBeautyEnabled is false.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

import app.beauty.BeautyPanelContract

class RevealFakeDualCameraBeautyComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), DiContainerOwner, BeautyComponentApi {

    /**
     * Both providers are nullable; reset and onCreate skip their calls when the needed one is
     * absent.
     */
    private val beautyApiComponent: BeautyPanelContract? by provide()
    private val beautyPanelApiComponent: LiveChallengeView? by provide()
    val cameraViewControl: RecordStateViewModel by provide()
    override val lazyBeautyFilter: BeautyFilterConfig by provide("lazyBeautyFilter")

    override fun getBeautyState(): ValueHolder<ToolbarBeautyState> = beautyState

    /**
     * Computed at construction; isEnabledLazy is used only when isBeautyEnabled is false and
     * isLazyLoadableLegacy is true.
     */
    private val beautyState: ValueHolder<ToolbarBeautyState> = StateFlowSymbols.of(
        ToolbarBeautyState(
            beautyOn = if (isBeautyEnabled()) {
                ShootFeatureChecker.INSTANCE.isEnabledDefault()
            } else if (lazyBeautyFilter.isLazyLoadableLegacy) {
                ShootFeatureChecker.INSTANCE.isEnabledLazy()
            } else {
                ShootFeatureChecker.INSTANCE.isEnabledDefault()
            }
        )
    )

    override fun reset() {
        if (isBeautyEnabled()) {
            // Read before setFaceOptions, so the options get the inverse: with beautyOn true,
            // false is passed and the holder becomes false.
            val currentEnabled = beautyState.value.beautyOn
            beautyApiComponent?.setFaceOptions(
                !currentEnabled,
                LabelRegistry.currentLabel() == R.string.t7a,
                true
            )
            // The new value is derived from currentEnabled read earlier, not from the reread
            // value, so a change made in between is replaced by the flipped original.
            val state = getBeautyState()
            // Replace the state atomically, retrying if it changed in between
            var value: ToolbarBeautyState
            do {
                value = state.value
            } while (!state.compareAndSet(value, ToolbarBeautyState(!currentEnabled)))
        } else {
            // When the panel is not provided, the ?: return makes reset do nothing.
            beautyPanelApiComponent?.run {
                setVisible(!isVisible())
            } ?: return
        }
    }

    fun getSelf(): RevealFakeDualCameraBeautyComponent = this

    override fun isBeautyEnabled(): Boolean = NetworkGate2.isMBeautyPanelDisabled()

    override fun getApiComponent(): RevealFakeDualCameraBeautyComponent = getSelf()

    override fun onCreate() {
        super.onCreate()
        if (!isBeautyEnabled()) {
            // 是否为懒加载
            if (lazyBeautyFilter.isLazyLoadable) {
                // With lazy loading, obtainApiComponent is registered as the provider block for
                // BeautyPanelContract instead of observing the composer progress.
                ComponentRegistry.register<BeautyPanelContract>(diContainer) { obtainApiComponent() }
            } else {
                beautyApiComponent?.run {
                    composerInfo?.progressLiveData?.observe(this@RevealFakeDualCameraBeautyComponent) { }
                }
            }
        }
        if (!isBeautyEnabled()) {
            // Obtains the API component once a LiveChallengeView is ready for this owner.
            whenReady<LiveChallengeView>(this) {
                obtainApiComponent()
            }
        }
    }
}
