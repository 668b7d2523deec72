/*
 * Loads a new-style template's depend resources through the shared effect platform and gives them
 * to the listener as a TemplateFontResult with blank from and label. It runs as the coroutine body
 * that the effect fetch listeners launch on the IO dispatcher.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS604S0100000_8
import kotlin.jvm.internal.AwS637S0100000_8

suspend fun PreLoadHelperFetchSuspend(
        effect: Effect,
        listener: (TemplateFontResult) -> Unit,
        model: VideoPublishEditModel
) {
    TraceLogger.begin("PreLoadHelper@6364.fetchTemplateDependResources$1")
    val result = TextTemplateTools.fetchDependResources(
            PreLoadHelper.effectPlatform,
            effect,
            false,
            AwS637S0100000_8(model, 0),
            AwS604S0100000_8(model, 18)
    )
    // The listener is called only when the fetch returns Success; any other result is dropped once
    // the trace ends.
    if (result is Success) {
        // Only the first resource of type fonts counts; if there is none, font is null and orEmpty
        // still keeps fontPath non-null.
        val fontRes = result.dependResources.dependResourceList.firstOrNull { it.type == "fonts" }
        val fontPath = TextTemplateTools.findFontFile(fontRes?.resourcePath).orEmpty()
        val dependJson = GsonProtectorUtils.toJson(
                ServiceLocator30.getInstance().gson,
                result.dependResources
        )
        listener(
                TemplateFontResult(
                        textTemplate = effect,
                        font = fontRes?.effect,
                        fontPath = fontPath,
                        from = "",
                        label = "",
                        dependJson = dependJson
                )
        )
    }
    TraceLogger.end("PreLoadHelper@6364.fetchTemplateDependResources$1")
}
