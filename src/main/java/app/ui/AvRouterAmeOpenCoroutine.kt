package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS252S0000000_21

/**
 * 功能: 协程任务，异步查询 AI 效果入口状态后打开 AME
 *       查询时带上是否从 creator_center 进入，
 *       开启则走 AI 编辑器入口，关闭或服务不可用则直接打开 AME 编辑器
 */
object AvRouterAmeOpenCoroutine {

    suspend fun setUp(uri: Uri, builder: DraftInfoBuilder, activity: Activity) {
        TraceLogger.begin("AVRouterIntentParse@c36b.openAMEEditor\$1")
        val service = pluggableSpi(IEffectCreatorService::class.java)
        if (service == null) {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(283))
            TraceLogger.end("AVRouterIntentParse@c36b.openAMEEditor\$1")
            return
        }
        val entranceService = service.getAIEffectEntranceService()
        if (entranceService == null) {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(283))
            TraceLogger.end("AVRouterIntentParse@c36b.openAMEEditor\$1")
            return
        }
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ame_enter_from")
        val isCreatorCenter = enterFrom == "creator_center"
        val enabled = entranceService.isAIEffectEntranceEnabled(isCreatorCenter)
        if (enabled) {
            AVRouterIntentParse.openAIEffectEditor(builder, uri, activity)
        } else {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(283))
        }
        TraceLogger.end("AVRouterIntentParse@c36b.openAMEEditor\$1")
    }
}
