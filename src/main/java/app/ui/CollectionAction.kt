/*
 * Creates the always-enabled collection action for a chat and picks the outline or filled bookmark
 * icon according to a feature flag.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.AwS148S0110000_14
import kotlin.jvm.internal.AwS183S1100000_14
import kotlin.jvm.internal.AwS541S0100000_14

class CollectionAction private constructor(
    sessionId: String,
    user: IMUser,
    currentConversation: Conversation?,
    userRef: AtomicReference<IMUser>
) : ActionDelegateHolderTwo(
    ChatDetailTextUiConfig(
        CollectionActionType,
        R.string.sbf,
        if (FeatureFlags89.useOutlineIcons()) R.raw.icon_bookmark_collection else R.raw.icon_bookmark_collection_fill,
        isEnable = true
    ),
    AwS541S0100000_14(currentConversation, 2717),
    AwS183S1100000_14(userRef, sessionId, 3),
    AwS148S0110000_14(userRef, 2)
) {
    /**
     * The public constructor puts the user into a new AtomicReference, so both delegate arguments
     * built from it share that one reference.
     */
    constructor(sessionId: String, user: IMUser, currentConversation: Conversation?) : this(
        sessionId,
        user,
        currentConversation,
        AtomicReference(user)
    )
}
