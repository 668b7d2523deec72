/*
 * Handles clicks for group management, a chat title bar, contact share buttons, inbox search user
 * cells and an inbox-mode switch sheet, picking the handler from the variant number given at
 * construction. The three untyped slots holder, helper and target mean different things per
 * variant, and each handler casts them to the types it expects, so the caller must fill them in
 * the matching order. The secondary constructor rearranges a user, item and cell into that order
 * for variants 4 and 5 versus the rest. The add-to-chat handler re-registers a new instance of
 * this class with variant 2 on the same button. The search cell handlers finish by writing to the
 * cell reporter's recent store.
 */
package Y

import android.content.Context
import android.view.View
import app.ui.ActionButton
import app.ui.CellView
import app.ui.ChatSourceType
import app.ui.CoinTaskDialog
import app.ui.DialogHelper
import app.ui.DmSearchPerformanceReporter
import app.ui.EventTracker43
import app.ui.FrequencyControlQuery
import app.ui.IMServiceProvider
import app.ui.InboxModeManager
import app.ui.InboxSearchItemType
import app.ui.InboxSearchPosition
import app.ui.Logger3
import app.ui.MapUtilsKt
import app.ui.MutualFeedScene
import app.ui.OptimizerHelper
import app.ui.ParamsBuilder
import app.ui.ServiceLocator15
import app.ui.ShareContactViewHolder6
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import app.ui.SwitchInboxModeOption
import app.ui.TextSheetBuilder
import app.ui.UserItem2
import app.ui.UserRecentTracker
import app.ui.VibeEntranceServiceHolder
import app.ui.ViewClickThrottle2
import app.ui.ViewUtils5
import com.bytedance.router.SmartRouter
import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.EndGroupAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarRightAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.strategy.businessconfig.TitleBarRightIconConf
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchUserCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS576S0100000_14

/**
 * The slots are public and mutable, so a caller can repoint an existing listener. A slot holding
 * the wrong type for the variant fails with a ClassCastException only when the click arrives, not
 * at construction.
 */
class ACListenerS88S0300000_14(
    public var holder: Any?,
    public var helper: Any?,
    public var target: Any?,
    public val variant: Int
) : View.OnClickListener {
    
    // Variants 4 and 5 store the item first, the others store the cell first.
    constructor(user: IMUser, item: UserItem2, cell: InboxSearchUserCell, variant: Int) : this(
        if (variant == 4 || variant == 5) item else cell,
        if (variant == 4 || variant == 5) user else item,
        if (variant == 4 || variant == 5) cell else user,
        variant
    )
    
    /**
     * The view argument is passed through, but only the avatar and item handlers use it for
     * throttling, and only the item handler uses it for a context. Other handlers read their views
     * from the slots.
     */
    override fun onClick(view: View?) {
        when (this.variant) {
            0 -> clickEndGroup(view)
            1 -> clickTitleBarRight(view)
            2 -> clickShareContact(view)
            3 -> clickAddToChat(view)
            4 -> clickAvatar(view)
            5 -> clickItem(view)
            6 -> clickClearHistory(view)
            7 -> clickSwitchMode(view)
            else -> {}
        }
    }
    
    fun clickEndGroup(view: View?) {
        // Throttling is keyed on the holder view rather than the clicked view, so holder must be a
        // View for variant 0.
        if (ViewClickThrottle2.isFastClick(this.holder as View?)) {
            return
        }
        // Reading the lazy value here resolves the view model on first click, and it is captured
        // before the sheet opens so the sheet's action can use it later.
        val manageGroupViewModel = (this.helper as EndGroupAssem).viewModelLazy.value as ManageGroupViewModel
        val context = (this.target as CellView).context
        // The analytics event fires before the confirmation sheet shows, so it counts opening the
        // sheet even if the user later backs out.
        IMGroupChatDetailAnalytics.reportEvent(
            "click_end_group",
            arrayOf(Pair("enter_from", "group_management")),
            ServiceLocator15.instance.getCommonParams()
        )
        val textSheetBuilder = TextSheetBuilder(context)
        // Turning off outside dismissal means the user must pick one of the sheet's own actions to
        // leave it.
        textSheetBuilder.sheetOutsideClickDismiss = false
        textSheetBuilder.setTitle(R.string.jew)
        textSheetBuilder.setText(R.string.jev)
        // The action is built from the view model and a fixed int, which ties the sheet's confirm
        // path to this group's view model.
        DialogHelper.addAction(textSheetBuilder, AwS576S0100000_14(manageGroupViewModel, 391))
        val coinTaskDialog = CoinTaskDialog(textSheetBuilder)
        coinTaskDialog.show()
    }
    
    fun clickTitleBarRight(view: View?) {
        (this.holder as TuxAlertBadgeLayout).LIZIZ()
        // A null config, missing bizInfo or any other scene value falls through to the schema
        // route below.
        if ((this.helper as TitleBarRightIconConf?)?.bizInfo?.get("scene") == "shared_feed") {
            val service = VibeEntranceServiceHolder.getService()
            // Missing session info turns the conversation and user ids into empty strings, while
            // secUid may be passed as null. The call is skipped if no service is registered.
            service?.openFeed(
                (this.holder as TuxAlertBadgeLayout).context,
                (this.target as SingleTitleBarRightAssem).getSessionInfo()?.conversationId ?: "",
                (this.target as SingleTitleBarRightAssem).getSessionInfo()?.singleChatFromUserId ?: "",
                (this.target as SingleTitleBarRightAssem).getSessionInfo()?.singleChatFromUser?.secUid,
                "shared_feed_top_btn",
                ChatSourceType.CHAT.getValue(),
                null
            )
            // toString on a nullable id turns a missing conversation id into the text "null" in
            // this report, unlike the empty string used for openFeed.
            VibeEntranceServiceHolder.getService()?.reportClick(
                (this.target as SingleTitleBarRightAssem).getSessionInfo()?.conversationId.toString(),
                "shared_feed_top_btn",
                (this.target as SingleTitleBarRightAssem).badgeState,
                MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE
            )
            // Returning here keeps the shared-feed scene from also opening the generic action
            // schema.
            return
        }
        // The route uses the config's actionSchema, which is null when the config is null.
        val smartRoute = SmartRouter.buildRoute(
            (this.holder as TuxAlertBadgeLayout).context,
            (this.helper as TitleBarRightIconConf?)?.actionSchema
        )
        // The scene is forwarded as a route param even when it is null.
        smartRoute.withParam(
            "scene",
            (this.helper as TitleBarRightIconConf?)?.bizInfo?.get("scene")
        )
        smartRoute.open()
    }
    
    fun clickShareContact(view: View?) {
        // A 200 ms window on the button absorbs double taps that would open the chat twice.
        if (ViewClickThrottle2.isFastClickWithin(200L, this.holder as ActionButton)) {
            return
        }
        (this.helper as ShareContactViewHolder6).openChat(
            (this.holder as ActionButton),
            (this.holder as ActionButton).context,
            this.target as IMContact?
        )
    }
    
    fun clickAddToChat(view: View?) {
        // Uses the same 200 ms guard as opening a chat, so a quick second tap cannot share twice.
        if (ViewClickThrottle2.isFastClickWithin(200L, this.holder as ActionButton)) {
            return
        }
        (this.helper as ShareContactViewHolder6).shareToContact(
            this.holder as ActionButton,
            this.target as IMContact?
        )
        // The slots are re-read into locals so the replacement listener below carries the same
        // button, view holder and contact.
        val shareContactViewHolder6 = this.helper as ShareContactViewHolder6
        val button = this.holder as ActionButton
        val conversation = this.target as IMContact?
        button.setText(button.context.getString(R.string.kr9))
        button.setButtonVariant(1)
        // Swapping in variant 2 makes the next tap on this button open the chat instead of sharing
        // again. The slot order (button, view holder, contact) matches what clickShareContact
        // casts.
        ViewUtils5.setClickListener(button, ACListenerS88S0300000_14(button, shareContactViewHolder6, conversation, 2))
    }
    
    fun clickAvatar(view: View?) {
        val isOpt = OptimizerHelper.isOpt
        Logger3.log("InboxSearchUserCell", "avatarIv.click")
        // Unlike variants 2 and 3, throttling here uses the clicked view, which may be null.
        if (ViewClickThrottle2.isFastClick(view)) {
            return
        }
        val userItem = this.holder as UserItem2
        val onUserClick = userItem.onUserClick
        // When the item supplies its own click callback, that callback replaces all of the default
        // profile tracking and marks the cell as not having entered a profile.
        if (onUserClick != null) {
            onUserClick.invoke(this.helper as IMUser)
            (this.target as InboxSearchUserCell).enteredProfile = false
        } else {
            val inboxSearchUserCell = this.target as InboxSearchUserCell
            val iMUser = this.helper as IMUser
            // Marking the cell as having entered a profile happens before any tracking call.
            inboxSearchUserCell.enteredProfile = true
            UserRecentTracker.record(iMUser.uid, iMUser.secUid, "", null)
            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putSanitized("enter_from", "dm_search_page")
            paramsBuilder.putSanitized(
                "inbox_search_position",
                if ((inboxSearchUserCell.item as UserItem2?)?.position == InboxSearchPosition.RECENT) "recent" else "suggested"
            )
            paramsBuilder.putSanitized("inbox_search_cell_type", "user_cell")
            paramsBuilder.putSanitized("enter_method", "click_dm_search_cell")
            paramsBuilder.putSanitized("to_user_id", iMUser.uid)
            // Note the argument order: the timestamp comes first and the key second.
            paramsBuilder.putLong(System.currentTimeMillis(), "profile_entrance_id")
            EventTracker43.trackEventAll("enter_personal_detail", paramsBuilder.params)
            val item = inboxSearchUserCell.item as UserItem2?
            if (item != null) {
                // Both the action report and the performance counter need the cell to have a bound
                // item; the report also needs a reporter.
                val vil2 = inboxSearchUserCell.reporter
                if (vil2 != null) {
                    vil2.reportAction(
                        MapUtilsKt.mapOfPairs(
                            Pair(
                                "position",
                                if (userItem.position != InboxSearchPosition.RECENT) "suggested" else "recent"
                            ),
                            Pair("cell_type", "user_cell"),
                            Pair("to_user_id", item.user.uid ?: ""),
                            Pair("relation_tag", item.user.followStatus.toString()),
                            Pair("rec_type", item.user.recType ?: ""),
                            Pair("chat_type", "private"),
                            Pair("action", "enter_profile"),
                            Pair(
                                "conversation_id",
                                IMServiceProvider.getIMService(false).imUserService.getConversationId(iMUser.uid)
                            ),
                            Pair("rank_num", item.extras["rank_num"] ?: "-1")
                        )
                    )
                }
                // The counter is bumped only on the default path here, whereas clickItem bumps it
                // before choosing a path.
                DmSearchPerformanceReporter.increaseCounter(item.position)
            }
        }
        // This runs on both paths, so a tapped user is always saved to recents when the cell has a
        // reporter. A null uid is stored as an empty string, stamped with the current time.
        val reporter = (this.target as InboxSearchUserCell).reporter
        if (reporter != null) {
            reporter.recentStore.saveItem(
                InboxSearchRecentStoreItem(
                    InboxSearchItemType.USER,
                    (this.holder as UserItem2).user.uid ?: "",
                    System.currentTimeMillis()
                )
            )
        }
    }
    
    fun clickItem(view: View?) {
        val isOpt = OptimizerHelper.isOpt
        Logger3.log("InboxSearchUserCell", "itemView.click")
        if (ViewClickThrottle2.isFastClick(view)) {
            return
        }
        // Counting happens before the throttle-passed branch split, so custom-callback clicks are
        // counted too.
        DmSearchPerformanceReporter.increaseCounter((this.holder as UserItem2).position)
        val userItem2 = this.holder as UserItem2
        val onUserClick = userItem2.onUserClick
        if (onUserClick != null) {
            onUserClick.invoke(this.helper as IMUser)
        } else {
            val inboxSearchUserCell = this.target as InboxSearchUserCell
            val iMUser = this.helper as IMUser
            val position = userItem2.position
            val imChatService = IMServiceProvider.getIMService(false).imChatService
            // With a null view the params get a null context, since the context comes only from
            // the clicked view.
            val enterChatParams = EnterChatParams(view?.context, iMUser)
            enterChatParams.enterFromForMob = "dm_search_page"
            enterChatParams.enterMethodForMob = "click_dm_search_cell"
            enterChatParams.stickyTop = false
            // The chat is entered with no unread count, no search hit index and no matched
            // keyword, which marks it as opened from a user cell rather than from a message match.
            enterChatParams.unreadCount = 0
            enterChatParams.searchTargetIndex = null
            enterChatParams.matchedKeyword = ""
            enterChatParams.inboxSearchCellType = "user_cell"
            enterChatParams.inboxSearchPosition = if (position == InboxSearchPosition.RECENT) "recent" else "suggested"
            // Entering the chat goes through the permission check instead of opening it directly,
            // and the second argument is null.
            imChatService.checkChatPermission(enterChatParams, null)
            val userItem3 = inboxSearchUserCell.item as UserItem2?
            if (userItem3 != null) {
                // The report carries action enter_chat, and otherwise uses the same fields as the
                // avatar path's enter_profile report.
                val vil = inboxSearchUserCell.reporter
                if (vil != null) {
                    vil.reportAction(
                        MapUtilsKt.mapOfPairs(
                            Pair(
                                "position",
                                if (userItem2.position != InboxSearchPosition.RECENT) "suggested" else "recent"
                            ),
                            Pair("cell_type", "user_cell"),
                            Pair("to_user_id", userItem3.user.uid ?: ""),
                            Pair("relation_tag", userItem3.user.followStatus.toString()),
                            Pair("rec_type", userItem3.user.recType ?: ""),
                            Pair("chat_type", "private"),
                            Pair("action", "enter_chat"),
                            Pair(
                                "conversation_id",
                                IMServiceProvider.getIMService(false).imUserService.getConversationId(iMUser.uid)
                            ),
                            Pair("rank_num", userItem3.extras["rank_num"] ?: "-1")
                        )
                    )
                }
            }
        }
        // As in clickAvatar, the user is saved to recents on both paths whenever a reporter
        // exists.
        val vil3 = (this.target as InboxSearchUserCell).reporter
        if (vil3 != null) {
            vil3.recentStore.saveItem(
                InboxSearchRecentStoreItem(
                    InboxSearchItemType.USER,
                    ((this.holder as UserItem2).user.uid) ?: "",
                    System.currentTimeMillis()
                )
            )
        }
    }
    
    fun clickClearHistory(view: View?) {
        // Here holder is the cell, helper the item and target the user, matching the non-4/5 order
        // of the secondary constructor.
        val userItem4 = (this.holder as InboxSearchUserCell).item as UserItem2?
        if (userItem4 != null) {
            val inboxSearchUserCell = this.holder as InboxSearchUserCell
            val userItem2 = this.helper as UserItem2
            val iMUser = this.target as IMUser
            val vil2 = inboxSearchUserCell.reporter
            if (vil2 != null) {
                // The clear_history report is sent only when the cell has a bound item and a
                // reporter; removal below does not depend on the bound item.
                vil2.reportAction(
                    MapUtilsKt.mapOfPairs(
                        Pair(
                            "position",
                            if (userItem2.position == InboxSearchPosition.RECENT) "recent" else "suggested"
                        ),
                        Pair("cell_type", "user_cell"),
                        Pair("to_user_id", userItem4.user.uid ?: ""),
                        Pair("relation_tag", userItem4.user.followStatus.toString()),
                        Pair("rec_type", userItem4.user.recType ?: ""),
                        Pair("chat_type", "private"),
                        Pair("action", "clear_history"),
                        Pair(
                            "conversation_id",
                            IMServiceProvider.getIMService(false).imUserService.getConversationId(iMUser.uid)
                        ),
                        Pair("rank_num", userItem4.extras["rank_num"] ?: "-1")
                    )
                )
            }
        }
        val vil3 = (this.holder as InboxSearchUserCell).reporter
        if (vil3 != null) {
            // The removal key carries a zero timestamp, while saves in the other handlers stamp
            // the current time; the key is built from the listener's item uid, or an empty string
            // when that uid is null.
            vil3.removeRecentItem(
                InboxSearchRecentStoreItem(
                    InboxSearchItemType.USER,
                    ((this.helper as UserItem2).user.uid) ?: "",
                    0L
                )
            )
        }
    }
    
    fun clickSwitchMode(view: View?) {
        // Work is started only when the chosen mode differs from the current one; choosing the
        // active mode just closes the sheet.
        if ((this.holder as SwitchInboxModeOption).inboxMode != FrequencyControlQuery.getCurrentInboxMode()) {
            (this.holder as SwitchInboxModeOption).switchCell?.setLoading(true)
            (this.holder as SwitchInboxModeOption).switchCell?.setClickable(false)
            (this.holder as SwitchInboxModeOption).accessoryRow?.setCellEnabled(false)
            (this.holder as SwitchInboxModeOption).subtitleRow?.setCellEnabled(false)
            // The completion object gets the option and the Context held in helper, plus a fixed
            // int, so helper must be a Context for variant 7.
            InboxModeManager.changeInboxMode(
                (this.holder as SwitchInboxModeOption).inboxMode,
                "click_inbox_mode_switch_popup",
                AwS373S0200000_14(
                    this.holder as SwitchInboxModeOption,
                    this.helper as Context,
                    155
                )
            )
        } else {
            val pageId = TuxSheet._pnsPageId
            // Target must be the sheet's View; a success-state dismiss callback is attached to it.
            SheetHelper.setViewDismissCallback(this.target as View, SuccessSheetState.INSTANCE)
        }
        (this.holder as SwitchInboxModeOption).reportAction("click_apply")
    }
}
