/*
 * Holds translated components; text lazily takes the first string of the TEXT_ID component,
 * throwing if none exists, and enabled needs every component enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.IAdTranslationData

class AnoleTranslationData(
    val translations: List<TranslatedComponent>
) : IAdTranslationData {

    val text by lazy {
        translations.first { it.translationId == TranslationComponentId.TEXT_ID }.translations.first()
    }

    val enabled by lazy {
        translations.all { it.enabled }
    }

}
