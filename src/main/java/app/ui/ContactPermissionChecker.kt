/*
 * Works out, per user id, whether contact-based chat stays enabled. It combines three values from
 * the contact feature (type, status and a validity flag) with the privacy restriction. The single
 * path fetches one contact, and the batch path fetches all contacts in one call and then applies
 * the same rule to each id. Status and validity are read from ContactCache first and written back
 * whenever the feature supplies them, so later calls can skip those lookups. Type 2 disables only
 * under restriction. Status 1 with a flag that is not true disables whenever the chatroom feature
 * check passes.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings

class ContactPermissionChecker(private val settings: IIMPrivacySettings) : FeatureFlagChecker {
    /**
     * Returns the negation of "disabled". When ContactFeature.feature is null, the contact stays
     * null and type stays null, so only a cached status and flag can still disable the user.
     */
    override suspend fun isEnabled(userId: String?): Boolean {
        val feature = ContactFeature.feature
        var contact: BaseContact? = null
        var type: Int? = null
        if (feature != null) {
            contact = feature.fetchUser(userId)
            // A type is only looked up for a contact that has a uid.
            val feature2 = if (contact != null && contact.uid != null) ContactFeature.feature else null
            if (contact != null && feature2 != null) {
                val contactType = feature2.getContactType(contact)
                if (contactType != null) {
                    // The fetched type is also remembered per user id in UserScopedCache.
                    UserScopedCache.rememberValue(contactType, userId)
                    type = contactType
                }
            }
        }
        // A cached status wins over the fetched contact, and the feature is only asked when the
        // cache has nothing.
        var status = ContactCache.getType(userId)
        if (status == null) {
            status = if (contact != null) ContactFeature.feature?.getContactStatus(contact) else null
            if (status != null) {
                ContactCache.typeCache[ContactCache.cacheKey(userId)] = status
            }
        }
        // With a null userId the flag cache is never read, but a fetched flag is still written
        // under cacheKey(null).
        var flag = if (userId != null) ContactCache.flagCache[ContactCache.cacheKey(userId)] else null
        if (userId == null || flag == null) {
            flag = if (contact != null) ContactFeature.feature?.isContactValid(contact) else null
            if (flag != null) {
                ContactCache.flagCache[ContactCache.cacheKey(userId)] = flag
            }
        }
        // Type 2 counts only for a fetched contact whose userId accountService2.matchesUid
        // rejects.
        val isInvalidType = contact != null && type != null && type == 2
                && !ServiceLocator15.instance.accountService2.matchesUid(userId)
        // A null flag counts the same as false here, so only an explicit true keeps a status-1
        // contact enabled.
        val isChatroomDisabled = ChatroomFeatureChecker.isChatroomFeatureEnabled()
                && status != null && status == 1 && flag != true
        val restricted = ImPrivacyResolver.isRestricted(settings)
        // Example: not restricted, chatroom check on, status 1, flag false gives disabled = true
        // and a result of false. If restricted, type 2 alone is also enough to disable.
        val disabled = if (restricted) {
            (isInvalidType || isChatroomDisabled)
        } else {
            isChatroomDisabled
        }
        return !disabled
    }

    /**
     * Returns one entry per distinct id in userIds. Ids the batch fetch did not return get a null
     * contact, so they depend only on cached status and flag.
     */
    override suspend fun isEnabledBatch(userIds: List<String>): Map<String, Boolean> {
        val feature = ContactFeature.feature
        val userMap = feature?.fetchContactsBatch(userIds, false, false, false)

        // The first pass only warms UserScopedCache and refreshes each contact whose type is not 2
        // while the chatroom check passes. Contacts without a uid are skipped.
        for (contact in userMap ?: EmptyList2) {
            val uid = contact.uid ?: continue
            val feature2 = ContactFeature.feature
            val contactType = if (feature2 != null) feature2.getContactType(contact) else null
            if (contactType != null) {
                UserScopedCache.rememberValue(contactType, uid)
                if (contactType != 2 && ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
                    val feature3 = ContactFeature.feature
                    if (feature3 != null) {
                        feature3.refreshContact(contact)
                    }
                }
            }
        }

        // LinkedHashMap keeps the order of userIds. A repeated id collapses to one entry.
        val resultMap = LinkedHashMap<String, Boolean>()

        // Build a lookup map from contact uid -> BaseContact
        val contactLookup = userMap ?: EmptyList2
        // If two fetched contacts share a uid, the later one replaces the earlier one in this
        // lookup.
        val contactMap = LinkedHashMap<String?, BaseContact?>().apply {
            for (contact in contactLookup) {
                put(contact.uid, contact)
            }
        }

        for (userId in userIds) {
            val contact = contactMap[userId]
            val feature2 = ContactFeature.feature
            // The type is asked again per id rather than reused from the first pass. A null
            // contact is passed through to getContactType as is.
            val type = if (feature2 != null) feature2.getContactType(contact) else null

            // The same cache-first status lookup as isEnabled, with the fetched status stored when
            // it is non-null.
            var cachedType = ContactCache.getType(userId)
            if (cachedType == null) {
                cachedType = if (contact != null) {
                    val feature3 = ContactFeature.feature
                    if (feature3 != null) {
                        val status = feature3.getContactStatus(contact)
                        if (status != null) {
                            ContactCache.typeCache[ContactCache.cacheKey(userId)] = status
                            status
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // The same cache-first validity lookup as isEnabled, with the fetched flag stored when
            // it is non-null.
            var cachedValid = if (userId != null) ContactCache.flagCache[ContactCache.cacheKey(userId)] else null
            if (userId == null || cachedValid == null) {
                cachedValid = if (contact != null) {
                    val feature3 = ContactFeature.feature
                    if (feature3 != null) {
                        val valid = feature3.isContactValid(contact)
                        if (valid != null) {
                            ContactCache.flagCache[ContactCache.cacheKey(userId)] = valid
                            valid
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // The same disabling rule as isEnabled, evaluated separately for each id.
            val isInvalidType = contact != null && type != null && type == 2
                    && !ServiceLocator15.instance.accountService2.matchesUid(userId)
            val isChatroomDisabled = ChatroomFeatureChecker.isChatroomFeatureEnabled()
                    && cachedType != null && cachedType == 1 && cachedValid != true
            // Restriction is read again for every id, not once per batch.
            val restricted = ImPrivacyResolver.isRestricted(settings)
            val disabled = if (restricted) {
                (isInvalidType || isChatroomDisabled)
            } else {
                isChatroomDisabled
            }
            resultMap[userId] = !disabled
        }
        return resultMap
    }
}
