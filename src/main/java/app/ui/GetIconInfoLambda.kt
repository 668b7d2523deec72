package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIconResponse
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.fetchEffectIconInfo
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS583S0100000_21

suspend fun getIconInfoLambda(
    vm: EffectEditV2VM,
    effectId: String
) {
    TraceLogger.begin("EffectEditV2VM@5973.getIconInfo\$1")
    try {
        run {
            val response: MobileEffectIconResponse = fetchEffectIconInfo(effectId)
            val blackDenseRegionValue = OptimizerHelper.blackDenseRegionValue
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder()
                    .append("get icon info ")
                    .append(response)
            )
            if (response.errorCode != 0) {
                vm.setState(AFwS252S0000000_21.`get$arr$`(0x60))
            } else {
                vm.setState(AwS583S0100000_21(response, 80))
            }
        }
    } catch (th: Throwable) {
        // Any failure while fetching or applying the icon info sets the failure state
        vm.setState(AFwS252S0000000_21.`get$arr$`(0x61))
    }
    TraceLogger.end("EffectEditV2VM@5973.getIconInfo\$1")
}
