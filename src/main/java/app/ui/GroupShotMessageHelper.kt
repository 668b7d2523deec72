/*
 * Collects helpers for group shot messages. They read the per-conversation preselected template
 * and remaining display count from ImSettingsHelper, classify ext commands by prefix, and launch
 * suspend work on a main-dispatcher coroutine scope. GroupShotBanner uses
 * getTemplateForNewGroupChatCreation and launchInScope to rewrite these settings.
 */
package app.ui

import kotlinx.coroutines.launch

object GroupShotMessageHelper {
    private const val PREFIX_FAKE_MSG : String = "aigroupfake_"
    private const val PREFIX_CARD_MSG : String = "aigroupcard_"

    const val LOCAL_EXT_ADDING_PHOTO_LOADING_STATE : String = "local_ext_ai_group_shot_adding_photo_loading_state"

    private val helperLazy = IMLazy { object {
        val scope = CoroutineScopeFactory.create(CoroutineDispatchers.Main)
    } }

    /**
     * A missing template id becomes an empty string, and a missing or non-numeric count becomes 0,
     * so for example "2x" gives 0.
     */
    fun getTemplateForNewGroupChatCreation(conversationId: String) : PreselectedTemplateResult {
        var preselectedTemplateId = ImSettingsHelper.getSettingValue(
            conversationId,
            "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_PRESELECTED_TEMPLATE")
        
        if (preselectedTemplateId == null) preselectedTemplateId = ""

        val displayCountRemainingInt: Int = ImSettingsHelper.getSettingValue(
            conversationId,
            "KEY_AI_GROUP_SHOT_CREATE_NEW_GROUP_CHAT_DISPLAY_COUNT_REMAINING")?.toIntOrNull() ?: 0
        
        log("getTemplateForNewGroupChatCreation preselectedId:$preselectedTemplateId, displayCountRemaining:$displayCountRemainingInt")

        return PreselectedTemplateResult(
            preselectedTemplateId = preselectedTemplateId,
            displayCountRemaining = displayCountRemainingInt
        )
    }

    /**
     * The prefix match is case-sensitive, so "AIGROUPFAKE_1" returns false.
     */
    fun isFakeMsgCommand(extCommand: String): Boolean {
        val ret = extCommand.startsWith(PREFIX_FAKE_MSG)
        log("isFakeMsgCommand $ret")
        return ret
    }
    fun isCardMsgCommand(extCommand: String): Boolean {
        val ret = extCommand.startsWith(PREFIX_CARD_MSG)
        log("isCardMsgCommand $ret")
        return ret
    }

    /**
     * Each call creates a new scope and does not return the Job, so callers can neither await nor
     * cancel the block.
     */
    fun launchInScope(block: suspend () -> Unit) {
        CoroutineScopeFactory.create(CoroutineDispatchers.Main).launch { block() }
    }

    /**
     * The clearLoadingState reference is captured now and invoked later on the main dispatcher, so
     * the state clears after this method returns.
     */
    fun clearAddingPhotoState(msgId: Long) {
        log("clearAddingPhotoState msgId=$msgId")
        val action = MessageAssemblersDepend::clearLoadingState
        launchInScope {
            action(msgId)
        }
    }
    
    /**
     * Only the exact string "1" counts as loading, and a missing key or any other value gives
     * false.
     */
    fun isAddingPhotoLoading(msg: ChatMessage4): Boolean {
        return msg.getLocalExt()[GroupShotMessageHelper.LOCAL_EXT_ADDING_PHOTO_LOADING_STATE] == "1"
    }

    private fun log(message: String) {
        // Messages are not written anywhere; only the class reference is taken
        GroupShotMessageHelper::class
    }
}
