package app.ui

import android.app.Activity
import android.net.Uri
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS252S0000000_21

/**
 * 功能: 协程任务，异步查询 AI 效果入口状态后打开 AME 编辑器
 *       开启则交给 RecordCommand 走 AI 编辑器入口，关闭或服务不可用则直接打开 AME 编辑器
 */
object AmeEditorOpenCoroutine {

    suspend fun setUp(command: RecordCommand, builder: DraftInfoBuilder, uri: Uri, activity: Activity) {
        TraceLogger.begin("AdsCommands\$RecordCommand@a128.openAMEEditor\$1")
        val service = pluggableSpi(IEffectCreatorService::class.java)
        if (service == null) {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(44))
            TraceLogger.end("AdsCommands\$RecordCommand@a128.openAMEEditor\$1")
            return
        }
        val entranceService = service.getAIEffectEntranceService()
        if (entranceService == null) {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(44))
            TraceLogger.end("AdsCommands\$RecordCommand@a128.openAMEEditor\$1")
            return
        }
        val enabled = entranceService.isAIEffectEntranceEnabled(false)
        if (enabled) {
            command.openAIEffectEditor(builder, uri, activity)
        } else {
            AmeEditorLauncher.openEditor(builder, AFwS252S0000000_21.`get$arr$`(44))
        }
        TraceLogger.end("AdsCommands\$RecordCommand@a128.openAMEEditor\$1")
    }
}
