package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

/**
 * Every field defaults to null or false, so callers set only what a phase update needs. Data class
 * equality compares all fields.
 */
data class PhaseParams(
    // Questioning ID
    val questionUuid: String? = null,
    //  Whether by animation
    val byAnimation: Boolean = false,
    //  First time entering Tako with animation
    val firstEnterTakoWithAnimation: Boolean = false,
    //  Whether bottom mounting location is not null
    val bottomSugNotNull: Boolean = false,
    // Messages to be updated
    val updateMessages: List<Message>? = null,
    // The UUID of the latest message to locate at the top
    val locateMessageTopUUid: String? = null,
    val updateId : String? = null,
    val takoMessageLocation : TakoMessageLocation? = null,
    val reEnterType: String? = null,
    val hideMessageId: String? = null,
    val isMewSubConversation: Boolean = false,
) {
    companion object {
        const val ZERO_VALUE = 0
    }
}
