/*
 * Sticker panel scene bound to the R.id.s_c anchor that connects to recorder services from the DI
 * container. Required services use inject, while optional ones (mode switch, speed toolbar, effect
 * panel) use injectOrNull and may be null. onCreate hands the green screen control to the record
 * page as its face event before the base setup runs, and onDestroy clears it after base teardown.
 */
package app.ui

import app.effect.panel.EffectPanelView
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R

class PlanCuiScene(
    diContainer: DiContainer,
    anchorRef: AnchorRef,
    generate: (RecordComponent, StickerComponent) -> BaseSticker?,
) : RecordStickerPanelScene(diContainer, anchorRef, R.id.s_c, generate) {
    val planCUIApiComponent: ShortVideoComponent by diContainer.inject(ShortVideoComponent::class.java, null)
    private val shootModeSwitchApi: IBottomTabsController? by diContainer.injectOrNull(ShootModeSwitchApi::class.java, null)
    private val recordAdapterApi: RecordPageComponents by diContainer.inject(RecordPageComponents::class.java, null)
    private val speedApi: RecordToolbarView? by diContainer.injectOrNull(RecordToolbarView::class.java, null)
    private val recordControlApi: RecordPanelApi by diContainer.inject(RecordPanelApi::class.java, null)
    private val stickerApi: EffectPanelView? by diContainer.injectOrNull(EffectPanelView::class.java, null)

    override fun onCreate() {
        // The cast requires getGreenScreenControl to return a GreenScreenControl; any other type
        // throws ClassCastException here.
        recordAdapterApi.setFaceEvent((getGreenScreenControl() as GreenScreenControl))
        super.onCreate()
        planCUIApiComponent.getStateChangeEvent().observe(this) { state ->
        }
        planCUIApiComponent.getResultEvent().observe(this) { value ->
        }
        planCUIApiComponent.getErrorEvent().observe(this) { value ->
        }
        planCUIApiComponent.getProgressEvent().observe(this) { value ->
        }
        shootModeSwitchApi?.bottomTabIndexChangeEvent?.observe(this) { index ->
        }
        stickerApiComponent?.loadingEvent?.observe(this) { loading ->
        }
        // The lifecycle event is observed only when setting.value is true.
        if (setting.value) {
            planCUIApiComponent.getLifecycleEvent().observeInState(this, Lifecycle.State.CREATED) { state ->
            }
        }

        recordControlApi.isRecording().observe(this) { isRec ->
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recordAdapterApi.setFaceEvent(null)
    }


    /**
     * Returns the speed toolbar, which is null when the container holds none.
     */
    fun getSpeedApi() = speedApi
}
