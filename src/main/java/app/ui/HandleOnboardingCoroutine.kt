/*
 * Suspend routine that sends an onboarding question as a text-with-video message and then reports
 * the send. Before sending, it tags the session in ProcessParamCache and fills the caller's
 * eventParams map. It then builds a separate map of per-message fields, and both maps go to
 * TikbotMobReporter together.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl
import java.util.UUID

class HandleOnboardingCoroutine(
    private val conversationManager: TakoConversationManager,
    private val eventParams: MutableMap<String, String?>,
    private val messageAbility: MessageAbilityImpl,
    private val model: OnBoardingModel) {

    suspend fun invokeSuspend(){
        TraceLogger.begin("MessageAbilityImpl@2b26.handleOnboarding\$1")
        // 1. 生成对话ID
        val sendId = UUID.randomUUID().toString()
        val sessionId = conversationManager.sessionKey

        // Writes into the caller's map, so these keys stay there after the call; processId may be
        // null.
        eventParams["process_id"] = messageAbility.enterParams?.processId
        eventParams["tako_session_id"] = conversationManager.takoSessionId
        eventParams["send_mode"] = "220"

        ProcessParamCache.putParam(sessionId, "session_source" to "initiate_new_session", null)
        // Falls back to full_screen when the enter params or their screen type are missing.
        val screenType = messageAbility.enterParams?.screenType ?: "full_screen"
        ProcessParamCache.putParam(sessionId, "screen_type" to screenType, null)

        // 2. 发送消息
        conversationManager.sendTextMessage(
            text = sendId,
            displayText = model.question,
            videoId = model.aweId,
            aweId = model.thumbUrl?.urlList?.let { ListUtils.firstItem(it) },
            videoCoverUrl = model.authorAvatar,
            videoTitle = model.authorName,
        )

        // 3. 埋点
        val params = mutableMapOf<String, String?>().apply {
            // messageID复用对话ID
            put("message_id", sendId)

            put("message_content", model.question ?: "")

            put("message_type", "text_video")

            put("is_resend", "0")
            put("interaction_type", "quick_reaction")

            put("ratio", "0")

            put("is_memory", "0")

            put("language_style", TakoLanguageStyleHelper.languageSetting?.selectedLanguageStyle?.toString() ?: "0")

            put("session_source", "initiate_new_session")

            put("mode_source", "user_onboarding")

            put("word_page_source", "user_onboarding")

            // guide_type is put even when null, since the map accepts null values, unlike word_id
            // and impr_id.
            put("guide_type", model.guideType)
            // wordId为空时不上送
            model.wordId?.let {
                if (it.isNotBlank()) put("word_id", it)
            }
            // impr_id为空时不上送
            model.imprId?.let {
                if (it.isNotBlank()) put("impr_id", it)
            }
        }
        TikbotMobReporter.reportSendMessage(eventParams, params, null)

        TraceLogger.end("MessageAbilityImpl@2b26.handleOnboarding\$1")
    }
}
