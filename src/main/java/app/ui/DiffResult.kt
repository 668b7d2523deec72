package app.ui

import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogDiffInfo
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogFieldChange

data class DiffResult(
    /** Entries that were added */
    val added: Map<String, Any?>,
    /** Entries that were removed */
    val removed: Map<String, Any?>,
    /** Entries that were modified, as (old, new) */
    val modified: Map<String, Pair<Any?, Any?>>,
) {
    companion object {
        /**
         * Truncates a value's string form for logging.
         *
         * @param maxLength Maximum number of characters to keep (excluding "..."). When 0 or negative, no truncation is applied.
         * @param value The value to truncate
         * @return The truncated string, the full string if within the limit, or null if value is null.
         */
        fun truncateValue(maxLength: Int, value: Any?): String? {
            // A null value yields null rather than the text "null", so the log entry has no value
            // for that side.
            val str = value?.toString() ?: return null
            // Example: maxLength 5 and "abcdefgh" give "abcde...". A string of exactly 5
            // characters is returned unchanged.
            return if (maxLength > 0 && str.length > maxLength) "${str.take(maxLength)}..." else str
        }

        /**
         * Converts DiffResult to LogDiffInfo for logging.
         *
         * Each category maps to a list of LogFieldChange, or null when it is empty.
         * Values are truncated to the configured maximum character length.
         *
         * @param diffResult The diff result to convert
         * @return LogDiffInfo holding the added, removed and modified changes
         */
        fun toLogDiffInfo(diffResult: DiffResult): LogDiffInfo {
            AppContextHolder30.get().ensureStarted()
            // A value of 0 or less turns off truncation for every field.
            val maxValLen = LazyConfigHolder.lazyValue.value
            // Empty categories become null rather than empty lists, so LogDiffInfo carries only
            // the kinds of change that happened.
            val addedChanges = if (diffResult.added.isNotEmpty()) {
                // Added entries have no old value, so old is null. Removed entries mirror this
                // with new set to null.
                diffResult.added.map { (fieldName, newVal) ->
                    LogFieldChange(fieldName, null, truncateValue(maxValLen, newVal))
                }
            } else null

            val removedChanges = if (diffResult.removed.isNotEmpty()) {
                diffResult.removed.map { (fieldName, oldVal) ->
                    LogFieldChange(fieldName, truncateValue(maxValLen, oldVal), null)
                }
            } else null

            val modifiedChanges = if (diffResult.modified.isNotEmpty()) {
                diffResult.modified.map { (fieldName, values) ->
                    LogFieldChange(
                        fieldName,
                        truncateValue(maxValLen, values.first),
                        truncateValue(maxValLen, values.second),
                    )
                }
            } else null

            return LogDiffInfo(addedChanges, removedChanges, modifiedChanges)
        }
    }
}
