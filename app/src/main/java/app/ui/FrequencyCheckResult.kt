/*
 * Reports whether a frequency check passed, with a set of string reasons that may be null.
 */
package app.ui

data class FrequencyCheckResult(
        val passFrequencyCheck: Boolean,
        val reasons: Set<String>?
)
