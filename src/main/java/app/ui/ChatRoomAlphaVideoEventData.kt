/*
 * Carries one alpha-video play request: the data source plus an optional callback, named bitmaps,
 * a V2 switch and queue options.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

data class ChatRoomAlphaVideoEventData(
    val dataSource: DataSource,
    val callback: AlphaVideoConfig?=null,
    val bitmaps: Map<String, Bitmap>?=null,
    val useV2: Boolean=false,
    val animationConfig: AnimationQueueBlockConfig?=null
)
