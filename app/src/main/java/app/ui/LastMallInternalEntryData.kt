/*
 * Holds a string-to-string map of diversion finish data, which may be null.
 */
package app.ui

data class LastMallInternalEntryData(
    val diversionFinishData: Map<String, String>?
)
