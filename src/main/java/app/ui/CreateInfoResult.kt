/*
 * Holds one fetch outcome: its finish time, error and response.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.RoomCreateInfo

data class CreateInfoResult(
    val endTime: Long,
    val throwable: Throwable?,
    val response: RoomCreateInfo?,
)
