/*
 * Data class of three flags and a nullable SubPackageEmote, compared by value.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPackageEmote

data class EmoteHeaderItem(
    val isFollow: Boolean,
    val isSubscribe: Boolean,
    val containPrivateEmote: Boolean,
    val subPackageEmote: SubPackageEmote?
)
