/*
 * Runs as a suspending extension launched from setupChatRoom. It awaits room info and marks the
 * user as new when the result holds no message, records the ready duration, then reports the
 * page-enter event with common, prompt, picture-count and group parameters.
 */
package app.ui

internal suspend fun AiChatRoomLogicComponent.initChatRoom() {
    val result = AiChatManager.getServiceHub().roomState.awaitResult(RoomInfoRequest())
    if (result is SuccessResult<*>) {
        chatSession.genModel.chatRoomModel?.isNewUser = (result.data as MessageWrapper4).message == null
    }
    AnalyticsTracker2.markDuration("ai_chat_room_ready_duration")
    val params = EventParams()
    AiChatMobHelper.putCommonParams(params, chatSession)
    chatSession.genModel.consumptionModel?.let {
        params.putString(
            "vp_prompt_type",
            it.prompt?.promptType.orEmpty()
        )
        params.putString(
            "pic_cnt",
            (it.originImageCount).toString()
        )
    }
    // If both sources exist, the payload media count overwrites the consumption model's pic_cnt.
    chatSession.aiChatPageConfig?.payload?.medias?.let {
        params.putString(
            "pic_cnt",
            (it.size).toString()
        )
    }
    chatSession.aiChatPageConfig?.tracking?.awemeId?.let {
        params.putString("group_id", it)
    }
    EventReporter.send("enter_visual_poet_shoot_page", params.map)
}
