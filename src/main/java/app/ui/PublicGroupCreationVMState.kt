/*
 * Holds the public group creation screen's view state: entered name, description and join
 * question, access criteria, button loading, and one-shot events that signal empty-field errors
 * and toasts.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection

data class PublicGroupCreationVMState(
    val groupName: String,
    val groupNameEmptyErrorEvent: OneShot<Boolean>,
    val groupDescription: String,
    val groupDescriptionEmptyErrorEvent: OneShot<Boolean>,
    val groupJoinQuestion: String,
    val showOnProfile: Boolean,
    val curBusinessType: Int,
    val curAccessCriteriaCollection: GroupAccessCriteriaCollection?,
    val whoCanJoinTextStr: String,
    val accessCriteriaEmptyErrorEvent: OneShot<Boolean>,
    val title: CharSequence,
    val subTitle: CharSequence,
    val isButtonLoading: Boolean,
    val toastEvent: OneShot<String>
) : ViewState
