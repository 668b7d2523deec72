/*
 * Stores one cached translation as a TranslatableItem: the source text and its language, the
 * translated text and its language, an optional variant, and a preload flag. Translation counts as
 * allowed exactly when the value is flagged as preload. The translation id is the length of the
 * translated text. equals and hashCode cover the six constructor values but not the derived
 * length, which translatedText already determines.
 */
package app.ui

class BizCompTranslationCacheValue(
    val originalText: String,
    val originalLanguage: String,
    val translatedText: String,
    val translationLang: String,
    override val variant: String?,
    isPreload: Boolean
) : TranslatableItem {
    /**
     * Computed once at construction; for example, a translated text of "hola" gives 4.
     */
    val translatedTextLength = translatedText.length
    val isPreload = isPreload

    override fun isTranslationAllowed(): Boolean {
        return isPreload
    }

    override fun getTranslationId(): Int? {
        // Returns the stored length, so the id is never null here; an empty translated text gives
        // 0.
        return translatedTextLength
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BizCompTranslationCacheValue) return false
        if (originalText != other.originalText) return false
        if (originalLanguage != other.originalLanguage) return false
        if (translatedText != other.translatedText) return false
        if (translationLang != other.translationLang) return false
        if (isPreload != other.isPreload) return false
        if (variant != other.variant) return false
        return true
    }

    override fun hashCode(): Int {
        var result = originalText.hashCode()
        result = 31 * result + originalLanguage.hashCode()
        result = 31 * result + translatedText.hashCode()
        result = 31 * result + translationLang.hashCode()
        result = 31 * result + isPreload.hashCode()
        result = 31 * result + (variant?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BizCompTranslationCacheValue(originalText=$originalText, originalLanguage=$originalLanguage, translatedText=$translatedText, translationLang=$translationLang, isPreload=$isPreload, variant=$variant)"
    }

}
