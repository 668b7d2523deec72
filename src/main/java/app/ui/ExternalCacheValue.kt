/*
 * Wraps translation data and an optional translation id as a TranslatableItem with value equality.
 * isTranslationAllowed is always false and variant always empty, so equality and hashing in
 * practice depend on data and translationId alone. toString uses labels that differ from the
 * property names.
 */
package app.ui

class ExternalCacheValue<DATA : TranslationData>(
    val data: DATA,
    override val translationId: Int?,
) : TranslatableItem {
    override val isTranslationAllowed: Boolean = false
    override val variant: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalCacheValue<*>) return false

        if (data != other.data) return false
        if (translationId != other.translationId) return false
        if (isTranslationAllowed != other.isTranslationAllowed) return false
        if (variant != other.variant) return false

        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier combination; a null translationId contributes 0 through Kotlin's
        // nullable hashCode.
        var result = data.hashCode()
        result = 31 * result + translationId.hashCode()
        result = 31 * result + isTranslationAllowed.hashCode()
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExternalElementTranslationCacheValue(" +
                "cacheValue=$data, " +
                "translationSize=$translationId, " +
                "isPreload=$isTranslationAllowed, " +
                "variant=$variant)"
    }
}
