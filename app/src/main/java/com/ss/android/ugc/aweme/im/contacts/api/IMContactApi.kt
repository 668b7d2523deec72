package com.ss.android.ugc.aweme.im.contacts.api

import app.ui.ContactServiceHolder
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * The messages' contact API: its contact service, and the local lookups of users that the
 * messages keep (the store of [ContactServiceHolder]).
 */
class IMContactApi private constructor() {
    companion object {
        @JvmField
        val INSTANCE = IMContactApi()

        @JvmStatic
        fun getContactService(): ContactServiceHolder = ContactServiceHolder.getInstance()

        /** The contact service, under the other names that its callers reach it by. */
        @JvmStatic
        fun get(): ContactServiceHolder = ContactServiceHolder.getInstance()

        @JvmStatic
        fun instance(): ContactServiceHolder = ContactServiceHolder.getInstance()

        @JvmStatic
        fun getInstance(): ContactServiceHolder = ContactServiceHolder.getInstance()

        @JvmStatic
        fun provider(): ContactServiceHolder = ContactServiceHolder.getInstance()

        /** The stored user of [user]'s uid (or sec uid), or null when none is stored. */
        @JvmStatic
        fun getLocalUser(user: IMUser): IMUser? =
            ContactServiceHolder.getInstance().getUser(user.uid, user.secUid)

        /** The stored users of [list], in its order; the flags shape a server request that isn't made here. */
        @JvmStatic
        fun getRawLocalUserByBatch(
            fromGroup: String,
            list: List<String>,
            isSync: Boolean,
            isDelayRequest: Boolean,
            throwException: Boolean,
        ): List<IMUser> = ContactServiceHolder.getInstance().syncContacts(list)
    }
}
