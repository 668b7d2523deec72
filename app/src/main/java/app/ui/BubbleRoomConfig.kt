/*
 * Bundles an optional live Room with an expiry time, which defaults to -1, and two nullable scene
 * strings.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

data class BubbleRoomConfig(
  @JvmField var bubbleRoom: Room? = null,
  @JvmField var expireTime: Long = -1,
  @JvmField var followScene: String? = null,
  @JvmField val scene: String? = null
)
