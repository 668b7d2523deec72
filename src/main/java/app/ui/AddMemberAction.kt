/*
 * Builds the add-member action from a user by wrapping the user with an icon configuration and
 * giving the wrapped item's parts to ActionItemBase.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS610S0100000_14

class AddMemberAction private constructor(item: IMUserItem) : ActionItemBase(
    item.config,
    AwS541S0100000_14(item, 2719),
    AwS610S0100000_14(item, 265),
    AwS610S0100000_14(item, 266)
) {
    /**
     * The public constructor sets the action type, string and icon, and the private one passes the
     * wrapped item's config to the base class.
     */
    constructor(user: IMUser) : this(
        IMUserItem(
            user,
            ChatDetailIconUiConfig(
                AddMemberActionType,
                R.string.h9s,
                R.raw.icon_two_person_plus_fill
            )
        )
    )
}
