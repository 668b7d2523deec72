/*
 * Holds pronoun editing state: an update flag, the new pronoun text and an optional toast message
 * id. Two states are equal only when all three fields match, with the text compared by contents.
 */
package app.ui

data class ProfileEditPronounsNavBarState(
    @JvmField val isUpdate: Boolean = false,
    @JvmField val newPronouns: String = "",
    @JvmField val toastMessageId: OneShot<Int>? = null
) : ViewState {
    
    override fun toString(): String = """ProfileEditPronounsNavBarState(isUpdate=${isUpdate}, newPronouns=${newPronouns}, toastMessageId=${toastMessageId})"""

    /**
     * The flag seeds the hash, the text hash is added after one multiply by 31, and a null toast
     * id adds 0.
     */
    override fun hashCode(): Int = ((((ViewUtils5.hashBoolean(isUpdate) * 31) + newPronouns.hashCode()) * 31) + (toastMessageId?.hashCode() ?: 0))

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ProfileEditPronounsNavBarState -> false
            isUpdate != other.isUpdate -> false
            newPronouns != other.newPronouns -> false
            toastMessageId != other.toastMessageId -> false
            else -> true
        }
}
