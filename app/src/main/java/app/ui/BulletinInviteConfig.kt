/*
 * Immutable data holder grouping an id, a nullable lifecycle owner, initial subscribe status,
 * owner id and two button styles.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

data class BulletinInviteConfig(
    val bbId: Long,
    val lifecycleOwner: LifecycleOwner?,
    val initSubscribeStatus: Int,
    val noNeedFollowOnSubscribe: Boolean,
    val bbOwnerUId: String?,
    val subscribedButtonStyle: Int,
    val unSubscribedButtonStyle: Int
)
