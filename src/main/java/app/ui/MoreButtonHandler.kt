/*
 * Handles the synthetic "more" entry in the share contact row. A click reports a share-show event
 * once per handler instance and sends a fixed more-share map. Selecting marks the share package
 * for the more path, reports the click, opens a full contact panel through the share panel service
 * and reports the tap as a chosen contact. The panel receives the selected contacts and group
 * visibility from the current ShareContactListState, and its limit-tip details come from the
 * package extras.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.contact.ContactFeature
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

class MoreButtonHandler(private val context: ClickHandlerContext) : ContactClickHandler {

    /**
     * Guards the one-time button_type stamp and share-show report, so repeated clicks on the same
     * handler do not send them again.
     */
    private var firstShow = true

    override fun onClick(contactItem: ContactItem2) {
        val data = contactItem as FakeMoreIMContactPowerItem
        if (firstShow) {
            context.sharePackage?.run {
                extras?.run {
                    putStringExtra("button_type", "search_button")
                }
            }
            ShareEventReporter.reportShareShow(context.sharePackage, "from_internal_end")
            firstShow = false
        }
        val position = data.position
        val builder = HashMap<String, String>()
        // These values are fixed because the item stands for the more button rather than a
        // contact; unlike the onSelect map, this one has no is_chosen.
        builder["to_user_id"] = "more"
        builder["rank_index"] = position.toString()
        builder["icon_type"] = "search_icon"
        builder["share_relation_type"] = ""
        builder["panel_source"] = "share_panel"
        builder["share_follow_status"] = ""

        context.imShareCallback?.reportMoreShare(builder)
    }

    override fun onSelect(contactItem: ContactItem2) {
        val data = contactItem as FakeMoreIMContactPowerItem
        context.sharePackage?.run {
            extras?.run {
                putStringExtra("share_platform", "chat_more")
                putStringExtra("incentive_share_action", "tiktok_friends_more")
            }
        }
        // Both extras are written before reportMoreClick and openMoreDialog run, so the package
        // those calls receive already holds them.
        reportMoreClick(null, "from_internal_end")
        openMoreDialog()
        reportAvatarEntry()
        val checker = ShareAnalyticsProvider.getChecker()
        // Fall back to an empty package so the check always runs
        val pkg = context.sharePackage ?: SharePackage(SharePackageBuilder())
        if (checker.isSharePackageValid(pkg)) {
            pluggableSpi(IIMChatDetailAnalytics::class.java)?.let {
                it.logEvent(
                    "more_button",
                    null,
                    SS.INSTANCE[R.string.qx1], SS.INSTANCE[R.string.sa3],
                    null,
                    ByteSvProxy.getInstance().proxy
                )
            }
        }
        // The placeholder contact is reported like a real one, so icon_type and the relation and
        // follow fields depend on the runtime type of fakeMoreContact; is_chosen is always 1.
        val contactItem: IMContact = data.fakeMoreContact
        val position = data.position
        val builder = HashMap<String, String>()
        val id = ContactFeature.getInstance()?.getDisplayName(contactItem) ?: ""
        builder["to_user_id"] = id
        builder["rank_index"] = position.toString()
        val iconType = when (contactItem) {
            is IMUser -> "private"
            is IMConversation -> "group"
            else -> ""
        }
        builder["icon_type"] = iconType

        val shareRelationType = when (contactItem) {
            is IMUser -> AiAvatarEvents.getShareRelationType(contactItem, "")
            else -> ""
        }
        builder["share_relation_type"] = shareRelationType
        builder["panel_source"] = "share_panel"

        val shareFollowStatus = when (contactItem) {
            is IMUser -> contactItem.followStatus
            else -> ""
        }
        builder["share_follow_status"] = shareFollowStatus.toString()
        builder["is_chosen"] = "1"
        context.imShareCallback?.reportContactShare(builder)
    }

    fun openMoreDialog() {
        // Without a share package or an attached activity, nothing is logged or opened.
        val sharePackage = context.sharePackage ?: return
        val activity = context.fragment.activity ?: return

        SlideShareTracker.reportClickSearch()
        ShareServiceProvider.inst().shareService.logShareTime(System.currentTimeMillis(), "more")
        context.imShareCallback?.onShareTarget(sharePackage, "chat_merge")

        // Hides the soft keyboard before the new panel is created.
        context.fragment.activity?.let {
            it.systemService<InputMethodManager>(Context.INPUT_METHOD_SERVICE)
                .hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
        }
        sharePackage.extras.putStringExtra("enter_method", "more")
        // This cast throws unless the view model's state is a ShareContactListState.
        val state = context.contactListVM.state as ShareContactListState
        val selectedContacts = state.selectedContacts
        val needSearch = false
        val showGroups = state.showGroups
        val isEnableMessage = false

        val moreCallBack = DelegatingShareListener(context.imShareCallback) {
        }

        val sharePanelService = InternalShareApiHolder.api.sharePanelService

        val buttonStyle = state.config
        // A true key_filter_group_chat flag turns enableSearchContact off.
        val includeGroupChat = !sharePackage.extras.getBoolean("key_filter_group_chat")

        val extra = sharePackage.extras
        val authorName = extra.getString("author_user_name", "")
        val shareImLimitTipType = extra.getInt("share_im_limit_tip_type", -1)
        // A tip model is built only when the tip type is positive and an author name is present.
        // Sub-only live gives scene 4. Live with tip type 6 gives 5 if the visible scope type is 1
        // and 6 otherwise, and any other live gives 0. The now types give 3, comment gives 2 and
        // everything else gives 1. For example, a comment share with tip type 2 and an author name
        // yields ShareLimitTipModel(name, 2, 2).
        val limitTipModel = if (shareImLimitTipType > 0 && !authorName.isNullOrEmpty()) {
            val scene = when (sharePackage.itemType) {
                "live" -> when {
                    extra.getBoolean("is_sub_only_live", false) -> {
                        4
                    }
                    extra.getInt("share_im_limit_tip_type") == 6 -> {
                        if (extra.getLong("live_visible_scope_type") == 1L) {
                            5
                        } else {
                            6
                        }
                    }
                    else -> 0
                }
                "now_others_post" -> {
                    3
                }
                "now_others_video_post" -> {
                    3
                }
                "now_post" -> {
                    3
                }
                "now_video" -> {
                    3
                }
                "comment" -> {
                    2
                }
                else -> 1
            }
            ShareLimitTipModel(authorName, shareImLimitTipType, scene)
        } else {
            null
        }
        // The panel is not vertical, has messaging off and shows search results, with no search or
        // item-click callback.
        sharePanelService.createContactPanel(
            activity = activity,
            sharePackage = sharePackage,
            searchCallback = null,
            selectedContacts = selectedContacts,
            isVertical = needSearch,
            moreCallBack = moreCallBack,
            showGroups = showGroups,
            shareLimitTipModel = limitTipModel,
            isEnableMessage = isEnableMessage,
            enableSearchContact = includeGroupChat,
            contactItemClick = null,
            buttonStyle = buttonStyle,
            isShowSearchResult = true,
            context = context.fragment,
            imIntent = null
        )
    }

    /**
     * Only aigc_avatar packages fire the avatar event. openMoreDialog has already set enter_method
     * to more whenever a package exists, so writing it here changes nothing after that call.
     */
    fun reportAvatarEntry() {
        context.sharePackage?.let { sp ->
            if (sp.itemType == "aigc_avatar") {
                AiAvatarEvents.onAvatarMore()
                sp.extras.putStringExtra("enter_method", "more")
            }
        }
    }

    fun reportMoreClick(bundle: SharePackage?, lastPageStatus: String) {
        // An explicit package overrides the context's. onSelect passes null, so the context
        // package is used, and the click event is reported even when both are null.
        val sharePackage = bundle ?: context.sharePackage
        ShareEventReporter.reportEvent("click", sharePackage, lastPageStatus)
        sharePackage?.extras?.run {
            val awemeType = getInt("aweme_type")
            // An aweme_type of 502 logs a video media action and 501 logs an image action; any
            // other type logs nothing.
            if (awemeType == 502) {
                MediaServiceProxy.inst().mediaStore.logMediaAction(
                    "video",
                    "more",
                    false,
                    null,
                    ByteSvProxy.getInstance().proxy
                )
            } else if (awemeType == 501) {
                MediaServiceProxy.inst().mediaStore.logMediaAction(
                    "image",
                    "more",
                    false,
                    null,
                    ByteSvProxy.getInstance().proxy
                )
            }
        }
    }
}
