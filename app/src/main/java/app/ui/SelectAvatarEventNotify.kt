/*
 * Event data for selecting or deselecting an avatar at a list position.
 */
package app.ui

import webcast.data.multi_guest_social_data.Avatar

data class SelectAvatarEventNotify(
    val select: Boolean,
    val avatar: Avatar?,
    val position: Int,
    val needCallStartCapture: Boolean
)
