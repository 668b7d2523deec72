/*
 * Progress update for an image-to-video step; the short constructor makes a FAILED update whose
 * failReasonMsg is null.
 */
package app.ui

data class I2vResponse(
    val step: String,
    val status: String,
    val errorCode: Int?,
    val errorMsg: String?,
    val failReasonMsg: String?,
) {
    constructor(
        step: String,
        errorCode: Int?,
        errorMsg: String?,
    ) : this(
        step,
        "FAILED",
        errorCode,
        errorMsg,
        null,
    )
}
