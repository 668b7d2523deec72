/*
 * Holds one generation outcome: success flag, error code, quota counts, async task ids, progress
 * and a background file path.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

data class GenerateResult(
    val result: Boolean = true,
    val errorCode: Int = 0,
    val source: Source? = null,
    val quota: Int = 0,
    val quotaMax: Int = 0,
    val isAsync: Boolean = false,
    val asyncTaskId: String = "",
    val progress: Int = 0,
    val t2iBgFilePath: String = "",
    val serverTaskId: String = ""
)
