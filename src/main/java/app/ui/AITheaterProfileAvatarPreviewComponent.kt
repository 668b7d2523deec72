package app.ui

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class AITheaterProfileAvatarPreviewComponent(
    host: SceneHost6,
    private val diContainer: DiContainer,
) : UISlotComponent<BaseUiMarker, CameoOverlayContent, AvatarPreviewState, Unit>(host), BaseUiMarker, DiContainerOwner {
    val profileDataApi: AITheaterProfileDataApi by lazyDi(getDiContainer(), AITheaterProfileDataApi::class.java, null)

    override fun getOnBack(): () -> AvatarPreviewState = AFwS200S0000000_22.`get$arr$`(468) as () -> AvatarPreviewState

    override fun getActionCallbacks(): () -> Unit = AFwS200S0000000_22.`get$arr$`(469) as () -> Unit

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            profileDataApi.getProfileFlow().collect {
                updateState { state ->
                    state.copy(gender = it)
                }
            }
        }
    }
}
