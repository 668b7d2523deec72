/*
 * Pairs an RTC stream id with a link-mic id, and both default to empty strings.
 */
package app.ui

data class LinkMicRtcAuxStreamInfo(

    /**
     * RTC流信息
     */
    val streamId: String = "",

    /**
     * 连麦Id
     */
    val linkMicId: String = "",
)
