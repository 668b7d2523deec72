/*
 * Immutable view state for the topic post panel, holding the entry source, the chosen topic
 * category and topic, and optional results for custom edit, panel hiding and poll checks.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent

data class PostVMState(
    val enterFrom: String = "",
    val vmCurrentTopicCategory: SpaceTopicCategory = SpaceTopicCategory(),
    val vmCurrentTopic: SpaceTopicContent? = null,
    val showCustomEdit: ResultHolder<Boolean>? = null,
    val hidePostPanel: ResultHolder<Boolean>? = null,
    val checkPollReqState: ResultHolder<Boolean>? = null
) : ViewState2
