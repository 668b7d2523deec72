package app.ui

/**
 * Holds nullable lists of user ids, talk flags and volumes, with no check that their lengths
 * match.
 */
data class MultiGuestTalkState(
    val userIdList: List<Long>?,
    val talkStateList: List<Boolean>?,
    val talkVolumeList: List<Int>?
)
