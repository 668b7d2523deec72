package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS144S1200000_10
import kotlin.jvm.internal.AwS610S0100000_14

class BlockAction private constructor(
    user: IMUser,
    sessionId: String,
    userRef: AtomicReference<IMUser>
) : ActionDelegateHolderTwo(
    ChatDetailTextUiConfig(
        BlockActionType,
        R.string.jf5,
        if (FeatureFlags89.useOutlineIcons()) R.raw.icon_block else R.raw.icon_block_fill,
        extra = null
    ),
    AFwS190S0000000_14.`get$arr$`(753),
    AwS144S1200000_10(userRef, user, sessionId, 0),
    AwS610S0100000_14(userRef, 257)
) {
    constructor(user: IMUser, sessionId: String) : this(user, sessionId, AtomicReference(user))
}
