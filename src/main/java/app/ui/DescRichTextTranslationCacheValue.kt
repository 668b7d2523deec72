/*
 * Holds a cached rich-text description translation with its client text wrapper, source and
 * translated text, target language and preload flag.
 */
package app.ui

import com.ss.android.ugc.aweme.editpost.ClientTextWrapper

data class DescRichTextTranslationCacheValue(
    val clientTextWrapper: ClientTextWrapper?,
    val srcContent: String,
    val translatedContent: String,
    val targetLang: String,
    val isPreload: Boolean,
    override val variant: String?
) : TranslatableItem {
    /**
     * Translation is allowed only for preloaded entries.
     */
    override fun isTranslationAllowed(): Boolean = isPreload
    override fun getTranslationId(): Int? = 0
}
