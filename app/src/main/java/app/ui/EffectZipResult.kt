/*
 * Holds optional string, integer and list properties, with a requirements list that defaults to
 * empty instead of null. Generated equality still compares all seven properties, while hashCode
 * and toString are written out by hand over the same seven.
 */
package app.ui

data class EffectZipResult(
        val sdkVersion: String? = null,
        val effectType: String? = null,
        val openGlEsVersion: Int? = null,
        val modelNames: String? = null,
        val sdkExtra: String? = null,
        val features: List<String>? = null,
        val requirements: List<String> = listOf()
) {
    // Hashing and printing follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // Nulls add 0 and Int arithmetic wraps on overflow; with all defaults the running value
        // goes 0, 0, 0, 1 (an empty list hashes to 1), 31, 961, 29791.
        var result = sdkVersion?.hashCode() ?: 0
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (effectType?.hashCode() ?: 0)
        result = 31 * result + requirements.hashCode()
        result = 31 * result + (modelNames?.hashCode() ?: 0)
        result = 31 * result + (openGlEsVersion?.hashCode() ?: 0)
        result = 31 * result + (sdkExtra?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces the generated text, and null properties print as the word null.
     */
    override fun toString(): String =
        "EffectZipResult(sdkVersion=$sdkVersion, features=$features, effectType=$effectType, " +
            "requirements=$requirements, modelNames=$modelNames, openGlEsVersion=$openGlEsVersion, " +
            "sdkExtra=$sdkExtra)"
}
