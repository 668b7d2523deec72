/*
 * Turns eligibility check results into restriction flags and a message for a list of IM contacts.
 * Flags come from one shared response, looked up by user uid or conversation id.
 * getRestrictionMessage merges the flags of every contact and picks one string by which
 * restriction kinds appear.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.Flag
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.minis.model.CheckEligibilityResponse
import com.ss.android.ugc.tiktok.lite.R

/**
 * 联系人限制检查
 */
object ContactRestrictionChecker {

    /**
     * Awaited only when cachedResponse is null; neither field is assigned in this object.
     */
    @JvmField
    var responseObservable: Observable4<CheckEligibilityResponse>? = null
    @JvmField
    var cachedResponse: CheckEligibilityResponse? = null

    // 检查年龄限制
    @JvmStatic
    fun hasInvalidAge(flags: Set<Flag>): Boolean {
        return flags.any {
            // A flag counts only when its value parses as true; a null value does not.
            it.key == "minis_invalid_age" && it.value?.toBoolean() == true
        }
    }

    // 检查地区限制
    @JvmStatic
    fun hasInvalidRegion(flags: Set<Flag>): Boolean {
        return flags.any {
            it.key == "minis_invalid_region" && it.value?.toBoolean() == true
        }
    }

    // 收集限制标志
    suspend fun collectRestrictionFlags(contact: IMContact): Set<Flag> {
        return try {
            // With neither source set, the response is null and no flags are added; a failing
            // await lands in the catch and yields an empty set.
            val response = cachedResponse ?: responseObservable?.await()

            val flags = mutableSetOf<Flag>()
            when (contact) {
                is IMUser -> {
                    // Only an explicit false entry adds a flag; a missing uid or a true entry
                    // leaves the contact unrestricted.
                    if (response?.uidAgeEligibility?.get(contact.uid) == false) {
                        flags.add(Flag("minis_invalid_age", "true"))
                    }
                    if (response?.uidRegionEligibility?.get(contact.uid) == false) {
                        flags.add(Flag("minis_invalid_region", "true"))
                    }
                }
                is IMConversation -> {
                    if (response?.gidAgeEligibility?.get(contact.conversationId) == false) {
                        flags.add(Flag("minis_invalid_age", "true"))
                    }
                    if (response?.gidRegionEligibility?.get(contact.conversationId) == false) {
                        flags.add(Flag("minis_invalid_region", "true"))
                    }
                }
                else -> {}
            }
            flags
        } catch (ex: Exception) {
            emptySet()
        }
    }

    // 获取限制提示消息
    suspend fun getRestrictionMessage(contacts: List<IMContact>): String? {
        val flags = mutableSetOf<Flag>()
        for (contact in contacts) {
            flags.addAll(collectRestrictionFlags(contact))
        }

        // The combined case must be tested first, or the single cases would catch it. Example: one
        // user failing age and another failing region give the combined string.
        return when {
            hasInvalidRegion(flags) && hasInvalidAge(flags) ->
                ViewHelper3.getStringOrEmpty(R.string.ahg)
            hasInvalidRegion(flags) ->
                ViewHelper3.getStringOrEmpty(R.string.ahi)
            hasInvalidAge(flags) ->
                ViewHelper3.getStringOrEmpty(R.string.ahh)
            else -> null
        }
    }
}
