/*
 * Click handler for the quick-share button that sends the current video straight to the contact
 * bound in the assem's user view. It marks the video id as pending and reports the click first. It
 * then builds a share package, fills its extras, and sends a message to that one contact. Last, it
 * writes three analytics events. The send and all later steps run only when both a bound contact
 * and a view context exist.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import com.ss.android.ugc.aweme.share.ShareService
import org.json.JSONObject

class QuickShareClickListener(val assem: QuickShareButtonAssem) : View.OnClickListener {
    override fun onClick(view: View) {
        // The unchecked cast throws if the assem's params are not VideoItemParams.
        val params = assem.getParams() as VideoItemParams
        val aweme = params.aweme
        // A video with no aid ends the click here, before anything is recorded or reported.
        val aid = aweme.aid ?: return
        // The aid is recorded before the contact check, so it stays pending even when nothing is
        // sent below.
        QuickShareManager.pendingAids.add(aid)
        val contact = assem.userView?.bindContactData
        val preResult = QuickShareManager.getPreResult(aweme)
        // The click is reported even when no contact is bound; in that case the contact id is
        // null.
        QuickShareButtonAssem.reportQuickShareClick(contact?.let { ContactIdResolver.resolve(it) }, aweme, preResult)
        val context = assem.getView().context
        val pageType = params.mPageType
        val eventType = params.mEventType
        val component = assem.getQuickShareVM()
        val triggerSource = (component.state as QuickShareState).triggerSource
        // Parses the pre-result's extra info into a map that is passed to the share-event log.
        val extraInfo: Map<String, Any> = JsonMapUtilsLegacy.parseConcurrentMap(preResult?.extraInfo)
        if (contact != null && context != null) {
            QuickShareEventReporter2.logShareEvent(
                false,
                aid,
                aweme.getAuthorUid(),
                triggerSource,
                eventType,
                contact,
                preResult?.recallId,
                preResult?.useDefault,
                extraInfo
            )
            val contacts = listOf(contact)
            val sharePacket = ServiceManager.get().getService(ShareService::class.java).createAwemeSharePackage(
                pageType, context, aweme, eventType, "quick_share_button", "quick_share_button"
            )
            putBundleString("position", "panel", sharePacket.extras)
            putBundleString(
                "enter_method", "quick_share_button", sharePacket.extras
            )
            putBundleString("rank_num", "0", sharePacket.extras)
            // Falls back to 0 when the author or its follow status is missing.
            putBundleString("follow_status", (aweme.author?.followStatus ?: 0).toString(), sharePacket.extras)
            // Only IMUser contacts carry a follow status here; any other contact, such as a
            // conversation, writes relation_tag "0".
            val followStatus2 = if (contact is IMUser) {
                contact.followStatus ?: 0
            } else {
                0
            }
            putBundleString("relation_tag", followStatus2.toString(), sharePacket.extras)
            // Builds a JSON object keyed by uid that holds only MAFIMUser contacts. Any exception
            // is handled and yields an empty string, which makes the check below skip rec_map.
            val json: String = try {
                val map = JSONObject()
                for (connect in contacts)
                    if (connect is MAFIMUser) {
                        map.put(connect.uid, JSONObject().apply {
                            put("relation_tag", connect.followStatus.toString())
                            put("rec_type", connect.recType)
                        })
                    }
                map.toJsonString()
            } catch (e: Exception) {
                e.handleException()
                ""
            }
            if (json.isNotEmpty()) {
                putBundleString("rec_map", json, sharePacket.extras)
            }

            // For the ai_avatar scene, the enter method on the message event parcel is overridden
            // to "icon".
            if (sharePacket.sendMessageTemplateTask?.scene == "ai_avatar") {
                sharePacket.sendMessageTemplateTask?.sendMessageEventParcel?.enterMethod = "icon"
            }
            // Sends the package to the single contact. The last map copies several packet extras
            // and turns missing keys into empty strings, and linkedMapOf keeps the insertion
            // order.
            ShareServiceProvider2.get().getShareService().sendContactsMessage(
                sharePacket,
                "",
                contacts,
                null,
                1,
                null,
                hashMapOf("panel_source" to "quick_share_button"),
                linkedMapOf(
                    "video_sticker_status" to sharePacket.extras.getString("video_sticker_status").orEmpty(),
                    "from_group_id" to sharePacket.extras.getString("from_group_id").orEmpty(),
                    "author_id" to sharePacket.extras.getString("author_id").orEmpty(),
                    "story_music_with_mute" to (sharePacket.extras.getString("story_music_with_mute").orEmpty()),
                ).apply {
                    // story_style_version and story_type are added only when present.
                    // enter_position is added only for story_type "story" with a non-empty
                    // position. For example, story_type "video" never adds enter_position.
                    val styleVersion = sharePacket.extras.getString("story_style_version")
                    if (styleVersion != null) {
                        put("story_style_version", styleVersion)
                    }
                    val packetStoryType = sharePacket.extras.getString("story_type")
                    if (packetStoryType != null) {
                        put("story_type", packetStoryType)
                        val enterPosition = sharePacket.extras.getString("enter_position")
                        if (packetStoryType == "story" && enterPosition != null && enterPosition.isNotEmpty()) {
                            put("enter_position", enterPosition)
                        }
                    }
                    put("prop_id", sharePacket.extras.getString("prop_id").orEmpty())
                    put("enter_method", "quick_share_button")
                },
                true,
                null
            )
            // Each of the three logs reads the from-section again and stamps the current time.
            val fromSection = AppLogParamServiceHelper.global.getFromSection()
            ShareEventLogger4.logShareVideo(
                sharePacket, contact, false, "chat", System.currentTimeMillis(), fromSection, 0
            )
            val listContact = listOf(contact)
            val aCat = AppLogParamServiceHelper.global.getFromSection()
            ShareEventLogger4.logShareToContacts(
                sharePacket, null, listContact, System.currentTimeMillis(), aCat, 0
            )
            val fromSection2 = AppLogParamServiceHelper.global.getFromSection()
            ShareEventLogger4.logShareHeadClick(
                sharePacket,
                contact,
                false,
                "chat_head",
                fromSection2,
                0
            )
        }
    }
}
