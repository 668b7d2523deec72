package app.ui

/**
 * Represents a single selectable language entry for translation.
 *
 * @param showName Display name of the language.
 * @param languageCode Code identifying the language.
 * @param isEdited Indicates if the entry has been edited.
 * @param lastModifiedTime Timestamp of last modification.
 */
internal data class SelectableCECTranslationLanguage(
    val showName: String,
    val languageCode: String,
    val isEdited: Boolean,
    val lastModifiedTime: Long?,
)
