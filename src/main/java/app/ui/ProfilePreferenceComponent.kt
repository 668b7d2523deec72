package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.ui.UIPanelComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfilePreferenceComponent(
    activity: ComponentHost,
    override val diContainer: DiContainer,
) : UIPanelComponent<PopupDialog2, ValueState, UpdateStatus, AITheaterProfilePreferenceAction>(activity), PopupDialog2,
    ApiComponentOwner {

    val profileDataApi: AITheaterCameoRepository by DiProvider.lazyGet(
        diContainer,
        AITheaterCameoRepository::class.java,
        null
    )

    val activity: HostActivity by DiProvider.lazyGet(
        diContainer,
        HostActivity::class.java,
        null
    )

    val eventApi: ProfileRecordControls by DiProvider.lazyGet(
        diContainer,
        ProfileRecordControls::class.java,
        null
    )

    private val stateFactory: Function0<UpdateStatus> = AFwS200S0000000_22.`get$arr$`(471)

    private val actionFactory: Function0<AITheaterProfilePreferenceAction> = AwS549S0100000_22(this, 2197)

    private val panelConfig = PanelConfigBuilder().apply {
        behavior = PanelBehavior()
    }.build()

    override fun getStateFactory(): Function0<UpdateStatus> = stateFactory

    override fun getPanelConfig(): PanelConfig = panelConfig
    
    override fun getActionFactory(): Function0<AITheaterProfilePreferenceAction> = actionFactory

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {

            profileDataApi.getCameoSettingFlow().collectLatest {
                setState {
                    copy(cameoSetting = it)
                }
            }
        }
    }

    override fun show() {
        super.show()
        eventApi.reportShow()
    }
}
