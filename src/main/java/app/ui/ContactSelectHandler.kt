/*
 * Handles taps on ordinary IM contacts in the share panel. A click hands the contact, this handler
 * and its position to ContactSelectRunnable under the fragment's lifecycle, and a select call
 * toggles the contact through the contact-list view model. A successful select stamps the share
 * package's extras and reports share events, while hitting the limit shows a plural toast. After
 * every toggle of an enabled item, whatever the result, the handler reports a contact-share map
 * through the share callback and logs ad and contact events.
 */
package app.ui

import Y.ContactSelectRunnable
import com.bytedance.als.extensions.runWithLifecycle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R

class ContactSelectHandler(private val context: ClickHandlerContext) : ContactClickHandler {
    override fun onClick(contactItem: ContactItem2) {
        // This cast throws for any item that is not a NormalIMContactPowerItem, and onSelect casts
        // the same way.
        contactItem as NormalIMContactPowerItem
        context.fragment.runWithLifecycle(
            ContactSelectRunnable(contactItem.contact, this, contactItem.position)
        )
    }

    override fun onSelect(contactItem: ContactItem2) {
        val data = contactItem as NormalIMContactPowerItem
        // A disabled item gets no toggle, no toast and no reporting.
        if (contactItem.uiState.isEnabled) {
            // The toggle direction comes from the current icon: a SELECTED icon makes this call a
            // deselect, and any other icon makes it a select.
            val select = contactItem.uiState.iconState != IconState4.SELECTED
            val result = context.contactListVM.selectContact(contactItem.contact, select)
            var toastMsg = ""
            when (result) {
                SelectResult.SUCCESS -> {
                    val contact = data.contact
                    val position = data.position

                    val sharePackage = context.sharePackage
                    if (sharePackage != null) {
                        // Only the select path reports a full share event; a deselect only calls
                        // reportShareContact with false.
                        if (select) {
                            // rank_num is kept only while reportShareEvent runs and is removed
                            // right after, so it does not stay in the package's extras.
                            sharePackage.extras.putInt("rank_num", position)

                            // last_group_id comes from the host activity of the top stack item,
                            // with an empty string if its lastGroupId is null; nothing is written
                            // when there is no top activity.
                            ActivityStack.getTopStackItem()?.getActivity()?.let {
                                ActivityResolver.findHostActivity(it)
                            }?.let {
                                sharePackage.extras.putStringExtra(
                                    "last_group_id",
                                    AwemeContextProvider.of(it).lastGroupId ?: ""
                                )
                            }

                            val hasText =
                                false

                            if (contact is IMUser) {
                                sharePackage.extras.putStringExtra(
                                    "relation_tag",
                                    contact.followStatus.toString() + ""
                                )
                            }
                            val startTime = System.currentTimeMillis()
                            ShareEventReporter.reportShareEvent(
                                sharePackage = sharePackage,
                                contact = contact,
                                hasText = hasText,
                                createId = "",
                                startTime = startTime,
                                iByteProxy = ByteSvProxy.getInstance().proxy,
                                analytics = ByteSvProxy.getInstance().proxy
                            )

                            sharePackage.extras.remove("rank_num")

                            context.imShareCallback?.onShareTarget(sharePackage, "chat_mergeIM")

                            if (sharePackage.itemType == "aigc_avatar") {
                                AiAvatarEvents.onAvatarContact(contact)
                            }
                            // For video, photo and highlight shares whose aid parses as a Long, a
                            // user recipient is recorded as a shared user.
                            if (sharePackage.itemType == "aweme" || sharePackage.itemType == "aweme_photo" || sharePackage.itemType == "story_highlight") {
                                val aid = sharePackage.extras.getString("aid")
                                if (aid?.toLongOrNull() != null) {
                                    if (contact is IMUser) {
                                        IMServiceProvider.getIMService(false).imChatService
                                            .recordSharedUser(contact.uid)
                                    } else if (contact is IMConversation) {
                                        contact.conversationId
                                    }
                                }
                            }
                        } else {
                            ShareEventReporter.reportShareContact(sharePackage, contact, false)
                        }
                    }

                    // This runs for both select and deselect whenever a package exists. The
                    // analytics event fires only on select with a valid package, but
                    // incentive_share_action is written either way.
                    context.sharePackage?.let { sp ->
                        AiAvatarEvents.reportAvatarShare(
                            sp,
                            data.contact,
                            ByteSvProxy.getInstance().proxy
                        )

                        if (ShareAnalyticsProvider.getChecker().isSharePackageValid(sp) && select) {
                            pluggableSpi(IIMChatDetailAnalytics::class.java)?.let {
                                it.logEvent(
                                    "tiktok_friends",
                                    data.contact,
                                    SS.INSTANCE[R.string.qx1], SS.INSTANCE[R.string.sa3],
                                    null,
                                    ByteSvProxy.getInstance().proxy
                                )
                            }
                        }
                        sp.extras.putStringExtra(
                            "incentive_share_action",
                            "tiktok_friends"
                        )
                    }
                }
                SelectResult.MULTI_SELECT_LIMIT -> {
                    // A limit of 5, for example, picks the plural form for 5 and formats the
                    // message with 5.
                    val limit = context.contactListVM.getMultiSelectLimit()
                    toastMsg = context.fragment.resources.getQuantityString(R.plurals.g4, limit, limit)
                    ToastBuilder(context.fragment).apply {
                        setMessage(toastMsg)
                        show()
                    }
                }
                SelectResult.FORWARD_RESTRICTED -> {
                }
                SelectResult.UNSUPPORTED -> {
                }
            }
            // This reporting runs for every result, including the limit and restricted cases.
            // is_chosen reflects the attempted direction, not whether the toggle succeeded.
            val contact = data.contact
            val position = data.position
            val builder = HashMap<String, String>()
            // to_user_id holds the display name, or an empty string when ContactFeature has no
            // instance.
            val id = ContactFeature.getInstance()?.getDisplayName(contact) ?: ""
            builder["to_user_id"] = id
            builder["rank_index"] = position.toString()
            val iconType = when (contact) {
                is IMUser -> "private"
                is IMConversation -> "group"
                else -> ""
            }
            builder["icon_type"] = iconType

            val shareRelationType = when (contact) {
                is IMUser -> AiAvatarEvents.getShareRelationType(contact, "")
                else -> ""
            }
            builder["share_relation_type"] = shareRelationType
            builder["panel_source"] = "share_panel"

            // share_follow_status is the IMUser's follow status as text, and an empty string for
            // any other contact type.
            val shareFollowStatus = when (contact) {
                is IMUser -> contact.followStatus
                else -> ""
            }
            builder["share_follow_status"] = shareFollowStatus.toString()
            builder["is_chosen"] = if (select) "1" else "0"
            context.imShareCallback?.reportContactShare(builder)

            // The contact event uses the share-panel source and takes enterFrom from the context.
            AdShareLogger.INSTANCE.value.let {
                it.logShareAd(context.sharePackage)
                val location = ContactEventSource.SHARE_PANEL
                val params = ContactEventParams(context.fragment).apply {
                    setSource(location)
                    enterFrom = context.enterFrom
                    panelSource = "share_panel"
                }
                ContactEventReporter.reportContactEvent(data.contact, params)
            }
        }
    }
}
