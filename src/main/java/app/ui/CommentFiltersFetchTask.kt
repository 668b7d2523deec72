/*
 * Fetches the user's comment filter settings and copies three of them into the view model's
 * observable states, writing each state only when its value differs. The offensive filter is
 * copied as is. The comment manager and vulnerable-user flags are booleans stored as 1 or 0. A
 * failed fetch leaves all three states untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.commentfilter.CommentFiltersViewModel

suspend fun fetchUserSettings(model: CommentFiltersViewModel) {
    TraceLogger.begin("CommentFiltersViewModel@ecdd.fetchUserSettings\$1")
    val repository = BulletinSettingsRepository
    val result = repository.fetchSettings()
    if (result.isSuccess) {
        val commentFilterSettings = result.getOrThrow()
        val commentOffensiveFilter = commentFilterSettings.commentOffensiveFilter
        val offensiveFilterLiveData = model.MaskCallbacks
        val currentState = offensiveFilterLiveData.state.value
        // A null current state is always written.
        if (currentState == null || commentOffensiveFilter != currentState) {
            val offensiveFilterState = model.MaskCallbacks.state
            val newOffensiveFilter = commentFilterSettings.commentOffensiveFilter
            offensiveFilterState.setValue(newOffensiveFilter)
        }
        val isCommentManagerVisible = commentFilterSettings.isCommentManagerVisible
        val commentManagerLiveData = model.commentManager
        val commentManagerState = commentManagerLiveData.state.value
        // Only 1 counts as true, so a null state reads as false. With isCommentManagerVisible
        // false and the state null, nothing is written and the state stays null.
        val existingCmState = if (commentManagerState == 1) true else false
        if (isCommentManagerVisible != existingCmState) {
            val commentManagerStateData = model.commentManager.state
            val newCommentManagerState = if (commentFilterSettings.isCommentManagerVisible) 1 else 0
            commentManagerStateData.setValue(newCommentManagerState)
        }
        val isVulnerableUser = commentFilterSettings.isVulnerableUser
        val vulnerableLive = model.vulnerableUser
        val vulnerableState = vulnerableLive.state.value
        // Uses the same mapping as the comment manager: any value other than 1 compares as false.
        val existingVuState = if (vulnerableState == 1) true else false
        if (isVulnerableUser != existingVuState) {
            val vulnerableStateData = model.vulnerableUser.state
            val newVulnerableState = if (commentFilterSettings.isVulnerableUser) 1 else 0
            vulnerableStateData.setValue(newVulnerableState)
        }
    }
    TraceLogger.end("CommentFiltersViewModel@ecdd.fetchUserSettings\$1")
}
