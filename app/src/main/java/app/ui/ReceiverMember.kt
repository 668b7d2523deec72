/*
 * Immutable value pairing a member id with an optional name and avatar.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class ReceiverMember(val id: Long, val name: String?, val avatar: ImageModel?,)
