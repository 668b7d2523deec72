/*
 * Holds the cameo permission check result; defaults give empty status, zero error code and null
 * error source.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput

data class CheckCameoPermissionTaskOutput(
    override val status: String = "",
    override val errorCode: Int = 0,
    override val errorMsg: String = "",
    override val errorSource: String? = null,
) : AbsTaskOutput(status, errorCode, errorMsg, errorSource, "")
