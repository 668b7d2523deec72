/*
 * Creates every pending effect of an upload task, sends one analytics event per effect, then
 * completes the task's callback. Creation runs inside coroutineScope, so reporting starts only
 * after all effects finish. An empty list skips creation and reporting but still completes the
 * task.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.coroutineScope

suspend fun runMobileEffectUploadTaskExecution(
    uploadables: List<UploadableMobileEffect>,
    task: MobileEffectUploadTask,
    imageConfig: UploadImageConfig,
    zipConfig: UploadImageConfig,
    model: VideoPublishEditModel
) {
    // Builds the publish_effect_result_met event. Null model fields become empty strings, and
    // success means response statusCode 0.
    fun report(result: MobileEffectUploadResult) {
        EventReporter.report(
            "publish_effect_result_met",
            mapOf(
                "enter_from" to (model.enterFrom ?: ""),
                "creation_id" to (model.creationId ?: ""),
                "shoot_way" to (CreationIdResolver.resolveShootWay(model, null) ?: ""),
                "parent_template_resource_id" to result.effect.templateResourceId,
                "parent_template_loki_effect_id" to result.effect.templateEffectId,
                "loki_effect_id" to result.effect.effectId,
                "effect_name" to result.effect.effectName,
                "ttep_effect_id" to (result.response.ttepEffectId ?: ""),
                "upload_success" to if (result.response.statusCode == 0) "1" else "0",
                "upload_duration" to result.duration.toString(),
                "user_entry_method" to run {
                    val ef = model.enterFrom
                    val sw = CreationIdResolver.resolveShootWay(model, null)
                    // The entry method is set only for two exact pairs. For example, enterFrom
                    // EH_h5_banner with shoot way h5_banner gives EH_h5_banner; any other mix
                    // gives an empty string.
                    if (ef == "mobile_effect_detail_page" && sw == "prop_page") {
                        "mobile_effect_detail_page"
                    } else if (ef == "EH_h5_banner" && sw == "h5_banner") {
                        "EH_h5_banner"
                    } else {
                        ""
                    }
                },
                "shoot_tab_name" to ContentInfoUtils.getShootModeName(model),
                "fail_reason" to run {
                    if (result.response.statusCode == 0) ""
                    else "errorCode=${result.response.errorCode}, errorMessage=${result.response.message}"
                },
            )
        )
    }

    if (!uploadables.isEmpty()) {
        val results = coroutineScope(
            createEffectsBlock(uploadables, task.uploader, imageConfig, zipConfig)
        )
        // allSucceed is only logged. Failed effects are still reported, and the task is still
        // completed normally below.
        val everythingCreated = results.all { it.response.statusCode == 0 }
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("DiyProp", "did all effect create succeed? allSucceed=$everythingCreated")
        for (r in results) {
            report(r)
        }
    }
    ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI("DiyProp", "Task success")
    // Reached on every path that does not throw, including an empty list; a null callback throws
    // here.
    task.callback!!.complete(null, false)
}
