/*
 * View state made of four one-shot events, each null by default; only the click event carries a
 * Boolean.
 */
package app.ui

data class SearchEllipsisState(
    val captionUpdateEvent: OneShot<Unit>? = null,
    val descTranslationUpdateEvent: OneShot<Unit>? = null,
    val descLanguageChangedEvent: OneShot<Unit>? = null,
    val userClickSearchEllipsis: OneShot<Boolean>? = null
) : ViewState
