/*
 * Receives an effect channel fetch result, looks for the font whose id matches effectId, and
 * starts its download. When nothing can be loaded, it reports font metrics and calls the
 * callback's onFail.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

class EffectFetchListener8(
    startTimeMillis: Long,
    private val effectId: String,
    private val context: Context?,
    private val callback: FontLoadCallback3
) : IFetchEffectChannelListener {

    override fun onFail(exceptionResult: ExceptionResult?) {
        System.currentTimeMillis()
        // Failures are reported with only the font id and the error mapped from the exception
        // result.
        val exception = FontException.fromExceptionResult(exceptionResult)
        FontPerformanceReporter.reportFontPerformance(
            BoardFontMetricsData(
                fontIdentifier = effectId,
                error = exception
            )
        )
        callback.onFail()
    }

    override fun onSuccess(response: Any?) {
        val effectChannelResponse = response as EffectChannelResponse
        // The first effect that parses to a font with this id and a font source starts the
        // download, and from then on the callback is driven by the download adapter; a null
        // context means no effect can match.
        for (effect in effectChannelResponse.allCategoryEffects) {
            val fontEffect: BoardTextFontStyleData? = FontManager.parseFontEffect(effect)
            if (fontEffect != null && effectId == fontEffect.getFontId() && fontEffect.fontSource != null && context != null) {
                FontManager.downloadFont(context, fontEffect, FontDataCallbackAdapter(callback))
                return
            }
        }
        // Reached when no effect matched, including when the category list is empty.
        FontPerformanceReporter.reportFontPerformance(BoardFontMetricsData(fontIdentifier = effectId, error = FontException.EFFECT_MODEL_NOT_FOUND_ON_PANEL))
        callback.onFail()
    }

}
