/*
 * Opens an AME editor project for a draft and reports how the open went. openEditor first checks
 * plugin readiness through CreativeToolsPluginService, but only when SettingsHolderJ is enabled.
 * It then hands the draft builder to IEffectCreatorService; if that service is missing, it builds
 * a failure result itself, reports it with reportOpenResult and passes it to the callback.
 * awaitOpenResult runs openEditor inside suspendCancellableCoroutine. reportOpenResult builds the
 * draft again and sends two analytics events from its fields and the result code.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS567S0100000_5
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * AME 编辑器打开工具：打开工程、挂起等待打开结果、上报打开结果
 */
object AmeEditorLauncher {

    /**
     * 打开 AME 编辑器
     *
     * 流程:
     * 1. 开关开启时，先通过 CreativeToolsPluginService 检查插件，未通过则直接返回
     * 2. 获取 IEffectCreatorService，不可用时上报失败结果并回调
     * 3. 否则交给 IEffectCreatorService 打开工程
     */
    fun openEditor(
        draftBuilder: DraftInfoBuilder,
        callback: (AMEOpenProjectResult) -> Unit
    ) {
        // When the setting is off, the readiness check is skipped and control goes straight to the
        // service lookup. When it is on, a missing plugin service or a failed check returns
        // without calling callback and without reporting anything.
        val isEnabled = SettingsHolderJ.isEnabled()
        if (isEnabled) {
            val draftInfo = draftBuilder.build()
            val creativeService = pluggableSpi(CreativeToolsPluginService::class.java)
            if (creativeService == null) {
                return
            }
            val context = draftInfo?.context
            // A null draft or a null path gives the readiness check an empty path string.
            val projectPath = draftInfo?.projectPath ?: ""
            val isPrepared = creativeService.checkPluginReady(context, projectPath, true)
            if (!isPrepared) {
                return
            }
        }
        val service = pluggableSpi(IEffectCreatorService::class.java)
        if (service == null) {
            ToolsLog.error(LogTags5.effectCreatorTag, "EffectCreatorServiceWrapper", "cannot get IEffectCreatorService")
            ToolsLog.error(LogTags5.effectCreatorTag, "EffectCreatorServiceWrapper", "openProject, df not found")
            // Code 5 with success false marks the missing feature. The same result is reported
            // first and then handed to callback, so the caller still gets an outcome.
            val result = AMEOpenProjectResult(false, 5, "ame dynamic feature not found")
            reportOpenResult(result, draftBuilder)
            callback(result)
            return
        }
        // The service receives the builder itself rather than the built draft, together with a
        // wrapper that holds both draftBuilder and callback.
        service.openProject(draftBuilder, AwS380S0200000_21(draftBuilder, callback, 155))
    }

    /**
     * 挂起等待 AME 编辑器打开结果
     */
    suspend fun awaitOpenResult(draftBuilder: DraftInfoBuilder): AMEOpenProjectResult =
        suspendCancellableCoroutine { cont ->
            openEditor(draftBuilder, AwS567S0100000_5(cont, 635))
        }

    /**
     * 上报 AME 编辑器打开结果埋点
     *
     * 获取草稿信息后，分别上报 advanced_mobile_open_result 和 advanced_mobile_editor_open 事件
     */
    fun reportOpenResult(
        result: AMEOpenProjectResult,
        draftBuilder: DraftInfoBuilder
    ) {
        // If build returns null, neither event is sent.
        val draft = draftBuilder.build() ?: return
        val enterFrom = draft.enterFrom
        val ameEnterFrom = draft.ameEnterFrom
        val isProTemplate = draft.isProTemplate
        val isH5Entry = draft.isH5Entry
        val isPhotoMode = draft.isPhotoMode
        // The code is sent as text, so the local failure above reports "5".
        val openResultStr = result.resultCode.toString()

        val openResultParams = mapOfPairs(
            "enter_from" to enterFrom,
            "ame_enter_from" to ameEnterFrom,
            "open_project_result" to openResultStr
        )
        PublishReporter.sendEvent("advanced_mobile_open_result", openResultParams)

        // This second event carries the draft fields but not the open result.
        val editorOpenParams = mapOfPairs(
            "is_pro_template" to isProTemplate,
            "is_h5_entry" to isH5Entry,
            "enter_from" to enterFrom,
            "ame_enter_from" to ameEnterFrom,
            "is_photo_mode" to isPhotoMode
        )
        PublishReporter.sendEvent("advanced_mobile_editor_open", editorOpenParams)
    }

}
