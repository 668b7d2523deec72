/*
 * Carries one required, non-null DataSource, and equality compares only that value.
 */
package app.ui

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

data class ChatRoomAlphaVideoCancelData(
    /**
     * 视频地址
     */
    val dataSource: DataSource
)
