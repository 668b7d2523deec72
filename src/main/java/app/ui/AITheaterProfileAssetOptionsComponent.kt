package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS416S0200000_22
import kotlin.jvm.internal.AwS584S0100000_22
import ui.slot.UISlotComponent
import kotlinx.coroutines.launch

class AITheaterProfileAssetOptionsComponent(
    uiSlot: UISlot,
    override val diContainer: DiContainer
) : UISlotComponent<ProfileRecordMarker, CameoSceneHost, AssetOptionsState, AITheaterProfileAssetOptionsAction>(uiSlot),
    ProfileRecordMarker, DiContainerOwner {

    val profileDataApi: AITheaterProfileDataApi by DiProvider.provide(diContainer, AITheaterProfileDataApi::class.java, null)

    val eventApi: AITheaterProfileManageEventApi by DiProvider.provide(diContainer, AITheaterProfileManageEventApi::class.java, null)

    private val profileStateProvider: () -> AssetOptionsState = AFwS200S0000000_22.`get$arr$`(466)
    private val actionsProvider: () -> AITheaterProfileAssetOptionsAction =
        AwS416S0200000_22(uiSlot, this, 95)

    override fun getActions(): () -> AITheaterProfileAssetOptionsAction = actionsProvider

    override fun getProfileState(): () -> AssetOptionsState = profileStateProvider

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            TraceLogger.begin("AITheaterProfileAssetOptionsComponent@9212.onCreate$1")
            profileDataApi.getOptionsFlow().collect { option ->
                TraceLogger.begin("AITheaterProfileAssetOptionsComponent@9212.onCreate$1\$1")
                sendAction(AwS584S0100000_22(option, 445))
                TraceLogger.end("AITheaterProfileAssetOptionsComponent@9212.onCreate$1\$1")
            }
            TraceLogger.end("AITheaterProfileAssetOptionsComponent@9212.onCreate$1")
        }
        val service = pluggableSpi(AITheaterProfileService::class.java)
        val uiDelegate = service?.theaterUiDelegate
        uiDelegate?.onEntranceShown(
            AIGCEntranceInfoFactory.create(
                "cameo_manage_cast_button",
                AICreationScene2.CAMEO_MANAGE_CAST_BUTTON,
                AIGC.RefPageName.CameoManagePage
            ),
            ""
        )
    }
}
