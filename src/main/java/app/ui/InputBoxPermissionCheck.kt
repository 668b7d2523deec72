/*
 * Collects the user items from the input blocks and passes a snapshot to the configured event
 * handler's cache update. It then switches to the UI side with whatever that update returned.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock

/**
 * 权限检查
 */
internal class InputBoxPermissionCheck(
    private val inputBlocks: List<InputBlock>,
    private val inputLogic: InputLogicComponent
) {

    suspend operator fun invoke() {
        val userMentionList = inputBlocks.mapNotNull { it.userItem }
        val mentionListCopy = userMentionList.toList()

        // Null when no event handler is configured.
        val removeMentions = inputLogic.config.inputBoxEventHandler?.updateCache(mentionListCopy)

        inputLogic.postToUi {
            val removeMentionText = removeMentions?.map { it.userID }
        }
    }
}
