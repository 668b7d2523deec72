/*
 * Builds translatable data from an ad's play-fun model, listing the fields to translate. A
 * translator is attached only when the field list includes tips, fetched from the model through
 * translatorFactories; any other list gets a null translator.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemePlayFunModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.IAdTranslatableData
import java.util.Collections

class PlayFunTranslationFactory : TranslationDataFactory<AwemeRawAd> {

    companion object {
        val translatorFactories: Map<String, (AwemePlayFunModel) -> Translator?> = mapOf(
            // 目前只支持对 tips 翻译
            "tips" to { playFun ->
                playFun.translator
            }
        )
    }

    override fun get(target: AwemeRawAd): IAdTranslatableData? {
        val playFun = target.playFunModel ?: return null

        val fields = playFun.translationFields
        // No play-fun model, or a null or empty field list, yields null, so the caller gets
        // nothing to translate.
        if (fields.isNullOrEmpty()) {
            return null
        }

        val fieldNames = fields.toSet()
        return if (fieldNames.contains("tips")) {
            // The list passed on is a read-only view over fields, not a copy.
            LabeledTranslatableData(Collections.unmodifiableList(fields), translatorFactories["tips"]?.invoke(playFun))
        } else {
            LabeledTranslatableData(Collections.unmodifiableList(fields), null)
        }
    }

}
