/*
 * Holds nav bar view state: an optional loading event, a save-success flag and an optional toast
 * message id. Equality and hashing cover all three fields, so two states match only when each
 * field matches.
 */
package app.ui

import app.ui.ViewUtils5.hashBoolean

data class ArtistMusicAwemeListNavBarState(
    @JvmField val isLoadingEvent: OneShot<Boolean>? = null,
    @JvmField val saveSuccess: Boolean = false,
    @JvmField val toastMessageId: OneShot<Int>? = null
) : ViewState {

    override fun toString(): String = """ArtistMusicAwemeListNavBarState(isLoadingEvent=${isLoadingEvent}, saveSuccess=${saveSuccess}, toastMessageId=${toastMessageId})"""

    /**
     * A null event adds 0, so with both events null the hash is hashBoolean(saveSuccess) times 31.
     */
    override fun hashCode(): Int = (((((isLoadingEvent?.hashCode() ?: 0) * 31) + hashBoolean(saveSuccess)) * 31) + (toastMessageId?.hashCode() ?: 0))

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ArtistMusicAwemeListNavBarState -> false
            isLoadingEvent != other.isLoadingEvent -> false
            saveSuccess != other.saveSuccess -> false
            toastMessageId != other.toastMessageId -> false
            else -> true
        }
}
