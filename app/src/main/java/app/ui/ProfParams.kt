/*
 * Carries timing and token counts from one profiled generation run, plus an optional map of extra
 * metrics set after construction.
 */
package app.ui

data class ProfParams(
    val loadMs: Float = 0.0f,
    val prefillMs: Float = 0.0f,
    val prefillTokens: Float = 0.0f,
    val prefillSampleMs: Float = 0.0f,
    val decodingMs: Float = 0.0f,
    val decodingTokens: Int = 0,
    val decodingSampleMs: Float = 0.0f,
    val sampleMs: Float = 0.0f,
    val sampleTokens: Int = 0,
    val totalMs: Float = 0.0f,
    val label: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; GenerateUsage
     * merges it into the reported metrics.
     */
    var extraMetrics: Map<String, String>? = null
    override fun toString(): String {
        // Omits label and extraMetrics from the printed form.
        return """
            ProfParams(
                loadMs=$loadMs,
                prefillMs=$prefillMs,
                prefillTokens=$prefillTokens,
                prefillSampleMs=$prefillSampleMs,
                decodingMs=$decodingMs,
                decodingTokens=$decodingTokens,
                decodingSampleMs=$decodingSampleMs,
                sampleMs=$sampleMs,
                sampleTokens=$sampleTokens,
                totalMs=$totalMs
            )
        """.trimIndent()
    }
}
