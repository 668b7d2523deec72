/*
 * Delays creating an AvatarNodeManager for the wrapped view until lazyValue is first read.
 */
package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView

class AvatarNodeHolder(val avatarView: AvatarComponentView) {
    val lazyValue = lazy {
        AvatarNodeManager(avatarView, avatarView.avatar, avatarView.context)
    }
}
