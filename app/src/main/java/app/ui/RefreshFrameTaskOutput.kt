/*
 * Carries a frame refresh result with its local image path, request key and request JSON, and
 * passes a null error source upward.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

data class RefreshFrameTaskOutput(
    override val status: String,
    override val errorCode: Int,
    override val errorMsg: String,
    val imageLocalPath: String,
    val reqKey: String,
    val reqJson: String
) : AbsTaskOutput(status, errorCode, errorMsg, null, "")
