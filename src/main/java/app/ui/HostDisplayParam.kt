/*
 * Holds the expand parameter for host display, defaulting to ExpandParam(1, 10).
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.banner.data.ExpandParam

data class HostDisplayParam(
    val expandParam: ExpandParam = ExpandParam(1, 10)
)
