package app.ui

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class AITheaterProfileSettingOptionsComponent(
    host: SceneHost6,
    private val diContainer: DiContainer,
) : UISlotComponent<ContentMarker, SceneContentView, TheaterProfileSettingState, AITheaterProfileSettingOptionsAction>(host), ContentMarker, DiContainerOwner {
    val profileDataApi: AITheaterProfileDataApi by lazyDi(getDiContainer(), AITheaterProfileDataApi::class.java, null)
    val visibilityPanelApi: AITheaterProfileVisibilityPanelApi by lazyDi(getDiContainer(), AITheaterProfileVisibilityPanelApi::class.java, null)
    val preferenceApi: AITheaterProfilePreferenceApi by lazyDi(getDiContainer(), AITheaterProfilePreferenceApi::class.java, null)
    private val manageParams: AITheaterProfileManageParams by lazyDi(getDiContainer(), AITheaterProfileManageParams::class.java, null)
    private val actionsFactory = AwS549S0100000_22(this, 2192) as () -> AITheaterProfileSettingOptionsAction

    override fun getOnBack(): () -> TheaterProfileSettingState = AFwS200S0000000_22.`get$arr$`(470) as () -> TheaterProfileSettingState

    override fun getActionCallbacks(): () -> AITheaterProfileSettingOptionsAction = actionsFactory

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            profileDataApi.getCameoSettingFlow().collect {
                updateState { menu ->
                    menu.copy(
                        setting = it
                    )
                }
            }
        }
    }
}
