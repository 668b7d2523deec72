/*
 * Serializable record of optional search signals (group id, play time, click flags and last search
 * details), with every field nullable.
 */
package app.ui

import java.io.Serializable

data class GuessSignalModel(val lastGroupId: String?, val totalPlayTime: Long?, val hasEffectiveClick: Int?, val backFromSearch: Int?, val lastSuggestWords: String?, val lastSearchQuery: String?, val lastSearchSource: String?) : Serializable
