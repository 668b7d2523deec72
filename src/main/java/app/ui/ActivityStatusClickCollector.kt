/*
 * Fills the contact's follow status and setting into the given map, then sends it as the
 * "activity_status_click" event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.activestatus.impl.analytics.ActivityStatusDelegate
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature

private suspend fun ActivityStatusDelegate.activeStatusClick(
    statusParams: ActivityStatusParams,
    eventSender: EventSender,
    params: MutableMap<String, String>
) {
        val contactFeature: ContactFeature? = ContactFeature.instance()
        val contact: BaseContact? = contactFeature?.fetchUser(statusParams.userId)
        // Both fields are added only when a user id is present. With a null id the map is sent as
        // passed in. A missing contact type falls back to "none", and a missing cached setting
        // falls back to "0".
        statusParams.userId?.let {
            params["follow_status"] = ContactFeature.instance()?.getContactType(contact)?.toString() ?: "none"
            params["to_user_setting"] = ContactCache.getSetting(it)?.toString() ?: "0"
        }
        eventSender.sendEvent("activity_status_click", params)
    }
