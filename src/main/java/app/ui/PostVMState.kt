/*
 * Immutable view state of the new-post screen. It holds the entry source, the selected topic
 * category and topic, and OneShot-wrapped flags for the custom editor, the post panel and the poll
 * request check.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent

data class PostVMState2(
    
    val enterFrom: String = "",
    
    val vmCurrentTopicCategory: SpaceTopicCategory = SpaceTopicCategory(),
    
    val vmCurrentTopic: SpaceTopicContent? = null,

    val showCustomEdit: OneShot<Boolean>? = null,

    val hidePostPanel: OneShot<Boolean>? = null,

    val checkPollReqState: OneShot<Boolean>? = null,
) : ViewState {

    /**
     * Prints the name PostVMState rather than PostVMState2.
     */
    override fun toString(): String =
        "PostVMState(enterFrom=$enterFrom, vmCurrentTopicCategory=$vmCurrentTopicCategory, vmCurrentTopic=$vmCurrentTopic, showCustomEdit=$showCustomEdit, hidePostPanel=$hidePostPanel, checkPollReqState=$checkPollReqState)"
}
