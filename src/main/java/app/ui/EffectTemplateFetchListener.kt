/*
 * Handles the result of fetching an effect. Template effects are loaded on an IO coroutine, and
 * other effects have their font downloaded. When an effect has no font URL, the result is
 * delivered straight away with no font. Success or failure is reported to the optional tracker,
 * along with the time elapsed since startTime.
 */
package app.ui

import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectTemplateFetchListener(
    private val presenter: TextFontListAbility,
    private val templateKey: String,
    private val requestTag: String,
    private val onResult: (TemplateFontResult) -> Unit,
    private val tracker: TemplateDependencyHost?,
    private val startTime: Long,
    private val enterFrom: String,
    private val originEffect: Effect
) : IFetchEffectListener {

    override fun onStart(effect: Effect?) {
    }

    override fun onSuccess(response: Effect?) {
        // A null response returns before the tracker call at the end, so no outcome is reported
        // for it.
        val effect = response ?: return
        if (TextTemplateTools.isTemplateEffect(effect)) {
            CoroutineScope(Dispatchers.IO).launch {
                presenter.loadTemplate(effect, templateKey, requestTag, onResult)
            }
        } else {
            val downloadService = DownloadServices.create(DownloadConfig.DEFAULT, null)
            val url = TextTemplateTools.getFontUrl(effect)
            if (url.isEmpty()) {
                // An empty URL means there is no font to download, so the callback gets the result
                // at once with an empty font path.
                TextFontListAbility.deliverResult(effect, null, "", templateKey, requestTag, onResult, "")
            } else {
                val effectRequest = MapUtils.mutableCopy(AutomationReporter.instance.commonParams())
                val start = System.currentTimeMillis()
                val panelTracker = presenter.panelHost?.getTracker()
                effectRequest["panel"] = "text_template_typeface"
                // The download listener gets the same callback, keys and tracker, so it finishes
                // the work once the font arrives; this method does not wait for it.
                downloadService.downloadFonts(
                    ListUtils9.asList(arrayOf(url)),
                    effectRequest,
                    TypefaceDownloadListener(downloadService, presenter, effect, templateKey, requestTag, onResult, panelTracker, start)
                )
            }
        }
        // The template flag comes from originEffect rather than the fetched effect, so the report
        // describes what was requested.
        tracker?.reportFetchResult(true, System.currentTimeMillis() - startTime, enterFrom, templateKey, TextTemplateTools.isTemplateEffect(originEffect))
    }

    override fun onFail(effect: Effect?, result: ExceptionResult?) {
        tracker?.reportFetchResult(false, System.currentTimeMillis() - startTime, enterFrom, templateKey, TextTemplateTools.isTemplateEffect(originEffect))
    }

}
