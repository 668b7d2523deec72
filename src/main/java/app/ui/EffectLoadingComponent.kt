/*
 * Builds the effect-loading API for a scene from the sticker and recording components in the DI
 * container. The API combines the sticker animator flow, a loading-text flow driven by the effect
 * scope, the recording flag and the selected sticker sheet, all bound to the lifecycle scope.
 * onCreate then collects the API's loading-effect flow and, on each emission, requests either the
 * default or a named city sticker set.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import sticker.StickerApiComponent

// 加载贴纸效果的组件
class EffectLoadingComponent(
    override val diContainer: DiContainer,
    hostScene: HostScene
) : BaseComponent2(), DiContainerOwner {

    val scene: Scene = hostScene

    override val containerId: Int = R.id.dag

    private val lazyApiComponent = lazy { apiComponent }

    private val stickerComponent: StickerApiComponent by diContainer.delegate<StickerApiComponent>()
    private val recordApi: RecordControlApi by diContainer.delegate<RecordControlApi>()

    private val effectScope = EffectScope(lifecycleScope)

    private val effectSheetFlow = stickerComponent.sheet.flow

    private val effectDataSource = stickerComponent.animator.flow()
    private val effectFlow = effectDataSource.flow()

    /**
     * Loading text is R.string.n5t while the effect scope emits true and an empty string
     * otherwise, shared eagerly with "" as its first value; the recording flag starts from the
     * current value and maps null to false.
     */
    override val apiComponent: EffectLoadingApi = ComponentApiG(
        effectFlow = effectFlow,
        loadingFlow = effectScope.flow
            .map { if (it) scene.sceneContext?.getString(R.string.n5t) else null }
            .map { it.orEmpty() }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, ""),
        isRecordingFlow = recordApi.isRecording.let { recording ->
            // 以当前录制状态作为初始值
            recording.asFlow()
                .stateIn(
                    scope = lifecycleScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = recording.value
                )
        }.map { it == true },
        selectedStickerFlow = effectSheetFlow,
        scope = lifecycleScope,
        dispatcher = EffectApiDispatcher
    )

    final override fun onCreate() {
        super.onCreate()

        stickerComponent.removeFilter(effectScope)

        // Dispatchers.Main.immediate starts the collector without re-dispatching when already on
        // the main thread.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            val loadingEffect = apiComponent.loadingEffectFlow
            loadingEffect.collect {
                val city = it?.city
                // With no city, the default city stickers are loaded; otherwise only the city's
                // text is passed, as a one-item list.
                if (city == null) {
                    stickerComponent.asyncLoadCityStickers()
                } else {
                    val cityName = city.text
                    stickerComponent.asyncLoadCustomCityStickers(listOf(cityName))
                }
            }
        }
    }
}
