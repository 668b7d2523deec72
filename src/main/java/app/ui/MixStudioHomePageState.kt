/*
 * Immutable home page state: avatar-list element panels, the chosen element, two reaction rows,
 * history and dropdown flags, a one-shot menu signal and an optional prompt id.
 */
package app.ui

data class MixStudioHomePageState(
    val mixId: ElementPanel<out List<SocialAvatarData>>,
    val userId: ElementPanel<List<SocialAvatarData>>,
    val friendsId: ElementPanel<List<SocialAvatarData>>,
    val defaultId: ElementPanel<out List<SocialAvatarData>>,
    val mixElement: SelectedElementData?,
    val firstRow: ReadOnlyQuintet<out React>,
    val secondRow: ReadOnlyQuintet<React>,
    val hasHistory: Boolean,
    val displayDropdown: Boolean,
    val displayMenu: OneShot<Boolean>,
    val randomTextPromptResId: String?
) : ViewState
