/*
 * Fetches a text template's depend resources for the font list. When the fetch succeeds, it
 * prepares the template's font effect using the font file and a JSON dump of the resources. Any
 * other result ends without calling the listener.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS604S0100000_8
import kotlin.jvm.internal.AwS637S0100000_8

private suspend fun TextEditFontListAbility.FetchDependResourcesSuspend(
        effect: Effect,
        from: String,
        label: String,
        listener: (TemplateFontResult) -> Unit
) {
    TraceLogger.begin("TextEditFontListAbility@a0ef.fetchTemplateDependResources$1")
    // This is null when no font list is loaded, and it is handed as is to both callbacks.
    val textStyle = refreshFontList?.textStyle
    val result = TextTemplateTools.fetchDependResources(
            effectLoader,
            effect,
            true,
            AwS637S0100000_8(textStyle, 4),
            AwS604S0100000_8(textStyle, 70)
    )
    if (result is Success) {
        val gson = ServiceLocator30.getInstance().gson
        val dependJson = GsonProtectorUtils.toJson(gson, result.dependResources)
        val fontRes = result.dependResources.dependResourceList.firstOrNull { it.type == "fonts" }
        val fontPath = TextTemplateTools.findFontFile(fontRes?.resourcePath).orEmpty()
        prepareFontEffect(effect, fontRes?.effect, fontPath, from, label, listener, dependJson)
    }
    TraceLogger.end("TextEditFontListAbility@a0ef.fetchTemplateDependResources$1")
}
