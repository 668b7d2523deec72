package Y

import X.AbilityResolver
import X.AbilityScopes
import X.AccessCriteriaType
import X.ActionItem
import X.ArchiveEntrancePod
import X.ArchiveEntranceViewHolder
import X.ArchiveSettingsHolder
import X.ArchiveSettingsHost
import X.ArchiveSettingsUpdateTask
import X.ArtistMusicCellVm
import X.AwemeOpenHelperProvider
import X.BaseViewHolder9
import X.BatchContact
import X.BooleanRef
import X.BusinessType
import X.ButtonBinding
import X.ButtonState5
import X.ButtonStyle7
import X.CameoMentionPresenter
import X.CameraBridgeProvider
import X.ChannelTipEvent
import X.ChatListAnalytics
import X.ChatListDataEntry
import X.ChatListDataKeys
import X.ChatListEngineProvider
import X.ChatListItemVo
import X.ClickGuard
import X.CollectionsHelper
import X.ConfigManager3
import X.ContactAdapter2
import X.ContactCheckViewHolder
import X.ContactListItem2
import X.ContactSelectorLauncher
import X.ContactViewHolder4
import X.ContextOwner
import X.ContextUtils
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory
import X.CurrentUserProvider
import X.DeferredValue2
import X.DialogHelper
import X.DimensionUtils2
import X.DmSearchPerformanceReporter
import X.DpConverter2
import X.EffectProfileDraftCardData
import X.EllipsisMenuItem
import X.EmptyList2
import X.EmptyStateViewHolder
import X.EventLogger13
import X.EventParamsBuilder
import X.FloatingNoticeBuilder
import X.FragmentHelper2
import X.GroupChatState
import X.GroupConversationArgs
import X.GroupItemViewHolder
import X.GroupViewHolder2
import X.ImOpenFrom
import X.ImProxy
import X.ImServiceCenter
import X.InboxFilterTabGuideBannerPod
import X.InboxFilterTabGuideBannerVH
import X.InboxOption
import X.InboxPageHelper
import X.InboxSearchEventReporter
import X.InboxSearchGroupItem
import X.InboxSearchItemType
import X.InboxSearchPosition
import X.InboxSearchRecentItem
import X.InboxUpgradeGuidePopupTask
import X.AlveVexActionHandler
import X.AlveVexWindowController
import X.InviteEntranceHelper
import X.InviteShareLogger
import X.LandInboxManager
import X.LandInboxTimeChecker
import X.MapBuilder
import X.MemberRole2
import X.MenuSheetBuilder
import X.MessageItem2
import X.MessageRequestAggregationWrapperKey
import X.MessageRequestChatListAggregationVO
import X.MessageRequestChatListItem
import X.MessageRequestChatListSingleVO
import X.MessageRequestDataSource
import X.MessageRequestListState
import X.MessageRequestWrapperKey
import X.MutualFeedMessage
import X.NativeTextPayload
import X.OptionalSpaceHolder
import X.PageNameProvider
import X.RelationIndexSelectViewHolder
import X.RelationListAdapter
import X.RemoveMemberConfirmDialogText
import X.ReportParams6
import X.ReportRequest3
import X.ReportUtilsHolder
import X.RepostViewHolder2
import X.RiskNoticeView
import X.SearchCellDelegate
import X.ServiceOption
import X.ShareContactViewHolder4
import X.ShareContactViewHolder6
import X.ShareGlobals
import X.ShareGroupViewHolder
import X.ShareIconViewHolder
import X.SharePanelViewHolder
import X.ShareRecord
import X.ShareRelationHelper
import X.ShareSearchViewHolder
import X.SheetDialog
import X.SingletonMaps
import X.SpaceViewHolder2
import X.StoryAvatarViewHolder
import X.StoryConsumedState
import X.StoryUnconsumedState
import X.StringBuilderUtils
import X.SuccessSheetState
import X.TagIntroTracker
import X.TextSheetBuilder
import X.ToastBuilder6
import X.TooltipPosition
import X.TransferOwnerTemplateConfig
import X.TuxDialogHelper
import X.ViewHelper3
import X.ViewTagHelper
import X.ViewUtils5
import X.WalletHomeContexts
import X.WalletOperator
import X.WalletTracker

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.cell.GroupDetailMemberCell
import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment.TransferOwnerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.home.WalletHomeViewModel
import com.ss.android.ugc.aweme.home.scope.WalletHomeAbility
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.BaseMessageRequestChatListCell
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.report.api.IReportUtils
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import com.ss.android.ugc.aweme.im.service.aweme.IAwemeOpenHelper
import com.ss.android.ugc.aweme.im.service.service.IBlockUserController
import com.ss.android.ugc.aweme.im.service.service.IIMChatService
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.item.EditShareSelectReusedUISlot
import com.ss.android.ugc.aweme.im.sharepanel.impl.relations.ui.fragment.RelationSelectFragment
import com.ss.android.ugc.aweme.im.ui.cell.IMNewSearchCommonCell
import com.ss.android.ugc.aweme.inbox.land.LandInboxExperiment
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.assem.ManualSwitchCreatorInboxAssem
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility
import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultFragment
import com.ss.android.ugc.aweme.inbox.search.ability.InboxSearchContainerAbility
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchGroupCell
import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxSearchRecentKeywordCell
import com.ss.android.ugc.aweme.inbox.widget.multi.ArchiveEntranceViewModel
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.model.EffectCreatorCenterConfig
import com.ss.android.ugc.aweme.music.artist.powerlist.ArtistMusicAwemeCell
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem
import com.ss.android.ugc.profile.business.effect.EffectCreatorCenterConfigSetting
import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileDraftViewHolder
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections
import java.util.UUID

import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS225S0300000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS408S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14
import kotlin.jvm.internal.AwS93S1000000_14

// Click listener shared by many views; [kind] selects which action runs.
class ACListenerS114S0200000_14 : View.OnClickListener {
    @JvmField
    val kind: Int

    @JvmField
    var receiver: Any?

    @JvmField
    var argument: Any?

    // Kind 57 keeps the keyword item as receiver; every other kind stores the cell first.
    constructor(recentItem: InboxSearchRecentItem, cell: InboxSearchRecentKeywordCell, kind: Int) {
        this.kind = kind
        if (57 - kind != 0) {
            this.receiver = cell
            this.argument = recentItem
        } else {
            this.receiver = recentItem
            this.argument = cell
        }
    }

    // Kind 55 keeps the group item as receiver; every other kind stores the cell first.
    constructor(groupItem: InboxSearchGroupItem, cell: InboxSearchGroupCell, kind: Int) {
        this.kind = kind
        if (55 - kind != 0) {
            this.receiver = cell
            this.argument = groupItem
        } else {
            this.receiver = groupItem
            this.argument = cell
        }
    }

    constructor(receiver: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                InviteShareLogger.logInviteClick()
                (receiver as ShareContactViewHolder4).viewModel.canSelectContact(argument as IMContact, true)
            }
            1 -> {
                val model = (receiver as ShareIconViewHolder).viewModel
                val bsp = model.sharePackage
                if (bsp != null) {
                    bsp.shareWithCallback(
                        view.context,
                        null,
                        null,
                        AwS408S0200000_14(receiver as ShareIconViewHolder, argument as IMContact, 2),
                    )
                    return
                }
                model.canSelectContact(argument as IMContact, true)
            }
            2 -> {
                val model = (receiver as RepostViewHolder2).viewModel
                val bsp = model.sharePackage
                if (bsp != null) {
                    bsp.shareWithCallback(
                        view.context,
                        null,
                        null,
                        AwS408S0200000_14(receiver as RepostViewHolder2, argument as IMContact, 3),
                    )
                    return
                }
                model.canSelectContact(argument as IMContact, true)
            }
            3 -> {
                val self = receiver as ShareSearchViewHolder
                val model = self.viewModel
                if (model != null) {
                    val bsp = model.sharePackage
                    if (bsp != null) {
                        val extrasView = argument as View
                        bsp.shareWithCallback(
                            extrasView.context,
                            null,
                            extrasView,
                            AwS541S0100000_14(self, 7),
                        )
                        return
                    }
                }
                shareMoreMenu(self)
            }
            4 -> {
                val model = (receiver as GroupViewHolder2).viewModel
                val vyc = argument as BatchContact
                val bsp = model.sharePackage
                if (bsp != null) {
                    val extras = bsp.extras
                    if (extras != null) {
                        ViewUtils5.putBundleString(
                            "batch_share_type",
                            vyc.batchGroupType,
                            extras,
                        )
                    }
                }
                val actionCallback = model.shareActionCallback
                if (actionCallback != null) {
                    actionCallback.onContactSelected(vyc, true)
                }
                val l0 = receiver as GroupViewHolder2
                val map = HashMap<String, String>()
                val containerBatch = l0.containerBatch
                map.put(
                    "to_user_id",
                    if (!TextUtils.equals("top_supporters", containerBatch?.batchGroupType)) "latest" else "top_supporters",
                )
                map.put("rank_index", l0.rankIndex.toString())
                map.put("icon_type", "search_icon")
                val relationBatch = l0.containerBatch
                var followStatus: Any = ""
                val relationType = if ((relationBatch as Any?) is IMUser) {
                    ShareRelationHelper.getRelationType(relationBatch, "")
                } else {
                    ""
                }
                map.put("share_relation_type", relationType)
                map.put("panel_source", "long_press")
                val followBatch: Any? = l0.containerBatch
                if (followBatch is IMUser) {
                    followStatus = followBatch.followStatus
                }
                map.put("share_follow_status", followStatus.toString())
                map.put("is_chosen", "1")
                val wcn = l0.shareCallback
                if (wcn != null) {
                    wcn.reportShareMap(map)
                }
            }
            5 -> {
                val l0 = receiver as ShareGroupViewHolder
                val bsp = l0.viewModel.sharePackage
                if (bsp != null) {
                    bsp.shareWithCallback(
                        view.context,
                        null,
                        argument as View,
                        AwS541S0100000_14(receiver as ShareGroupViewHolder, 14),
                    )
                } else {
                    val contact = l0.contact
                    if (contact != null) {
                        l0.viewModel.canSelectContact(contact, true)
                        return
                    }
                }
            }
            6 -> {
                val l0 = receiver as ContactCheckViewHolder
                val contact = l0.selectedContact
                if (contact != null) {
                    l0.viewModel.selectContact(
                        contact,
                        l0.bindPosition,
                        argument as View,
                        AwS373S0200000_14(contact, l0, 1),
                    )
                }
            }
            7 -> {
                val l0 = receiver as ContactCheckViewHolder
                val contact = l0.selectedContact
                if (contact != null) {
                    l0.viewModel.selectContact(
                        contact,
                        l0.bindPosition,
                        argument as View,
                        AwS373S0200000_14(contact, l0, 2),
                    )
                }
            }
            8 -> {
                val l0 = receiver as StoryAvatarViewHolder
                val model = l0.viewModel
                val bsp = model.sharePackage
                if (bsp != null) {
                    val context = l0.itemView.context
                    bsp.shareWithCallback(
                        context,
                        null,
                        l0.itemView,
                        AwS408S0200000_14(l0, argument as IMContact, 4),
                    )
                    return
                }
                model.canSelectContact(argument as IMContact, true)
            }
            9 -> {
                val l0 = receiver as StoryAvatarViewHolder
                val model = l0.viewModel
                val bsp = model.sharePackage
                if (bsp != null) {
                    val context = l0.itemView.context
                    bsp.shareWithCallback(
                        context,
                        null,
                        l0.itemView,
                        AwS408S0200000_14(l0, argument as IMContact, 5),
                    )
                    return
                }
                model.canSelectContact(argument as IMContact, true)
            }
            10 -> {
                val l0 = receiver as ButtonBinding
                l0.viewModel.selectContact(
                    argument as IMContact,
                    l0.bindPosition,
                    l0.itemView,
                    AFwS240S0000000_14.`get$arr$`(0),
                )
            }
            11 -> {
                val l0 = receiver as SharePanelViewHolder
                val l1 = argument as IMContact
                l0.onContactClick(view.context, l1)
            }
            12 -> {
                val l0 = receiver as SharePanelViewHolder
                val l1 = argument as IMContact
                l0.onContactClick(view.context, l1)
            }
            13 -> {
                val l0 = receiver as SharePanelViewHolder
                val l1 = argument as IMContact
                l0.onContactClick(view.context, l1)
            }
            14 -> {
                val model = (receiver as BaseMessageRequestChatListCell).getListViewModel()
                val oldKey = (argument as MessageItem2).getChatItem().key
                val oldState = model.state as MessageRequestListState
                var allItems: List<*>? = oldState.allItems
                var index = -1
                if (allItems != null) {
                    val iterator = allItems.iterator()
                    var position = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1
                            break
                        }
                        val item = iterator.next() as MessageItem2
                        val matches: Boolean
                        if (oldKey is MessageRequestWrapperKey) {
                            val chatItem = item.getChatItem()
                            val wrapKey = if (chatItem is MessageRequestChatListSingleVO) chatItem.key?.conversationId else null
                            matches = wrapKey == oldKey.conversationId
                        } else if (oldKey is MessageRequestAggregationWrapperKey) {
                            val chatItem = item.getChatItem()
                            val wrapKey = if (chatItem is MessageRequestChatListAggregationVO) chatItem.key?.key else null
                            matches = wrapKey == oldKey.key
                        } else {
                            matches = false
                        }
                        if (matches) {
                            break
                        }
                        position++
                    }
                    if (position >= 0) {
                        val item = ListProtector.get(allItems, position) as MessageItem2
                        val selected = item.isSelected()
                        val updated = item.withSelected(if (selected != null) !selected else null)
                        val mutableAllItems = ArrayList<Any?>(allItems)
                        ListProtector.set(mutableAllItems, position, updated)
                        allItems = mutableAllItems
                    }
                } else {
                    allItems = null
                }

                var itemList: List<*>? = oldState.itemList
                if (itemList != null) {
                    var position = 0
                    for (entry in itemList) {
                        val item = entry as MessageItem2
                        if (oldKey is MessageRequestWrapperKey) {
                            val chatItem = item.getChatItem()
                            val wrapKey = if (chatItem is MessageRequestChatListSingleVO) chatItem.key?.conversationId else null
                            if (wrapKey == oldKey.conversationId) {
                                index = position
                                break
                            }
                        } else if (oldKey is MessageRequestAggregationWrapperKey) {
                            val chatItem = item.getChatItem()
                            val wrapKey = if (chatItem is MessageRequestChatListAggregationVO) chatItem.key?.key else null
                            if (wrapKey == oldKey.key) {
                                index = position
                                break
                            }
                        }
                        position++
                    }
                    if (index >= 0) {
                        val item = ListProtector.get(itemList, index) as MessageItem2
                        val selected = item.isSelected()
                        val updated = item.withSelected(if (selected != null) !selected else null)
                        val mutableItemList = ArrayList<Any?>(itemList)
                        ListProtector.set(mutableItemList, index, updated)
                        itemList = mutableItemList
                    }
                } else {
                    itemList = null
                }
                model.setState(AwS373S0200000_14(allItems, itemList, 90))

                val l0 = receiver as BaseMessageRequestChatListCell
                val l1 = argument as MessageItem2
                val itemData = ChatListEngineProvider.getEngine().findItemData(l1.getChatItem().key, l0.getRequestType())
                val decorations = itemData?.decorations
                val userEntry = decorations?.get(ChatListDataKeys.USER_KEY) as ChatListDataEntry?
                val userValue = userEntry?.value
                val imUser = if (userValue is IMUser) userValue else null
                val conversationId = (l1 as? MessageRequestChatListItem)?.vo?.key?.conversationId ?: ""
                val rootPage = l0.getListViewModel().getRootPage()
                val chatTab = l0.getListViewModel().getChatTab()
                val selectAction = if (l1.isSelected() == true) "unselect" else "select"
                val unreadState = l1.getChatItem().unreadState
                val unreadCount: Long = unreadState?.num?.toLong() ?: 0L
                val chatItem = l1.getChatItem()
                val chatLabels = if (chatItem is MessageRequestChatListSingleVO) chatItem.chatLabels else null
                ChatListAnalytics.sendMultiselectUser(
                    rootPage,
                    chatTab,
                    conversationId,
                    imUser,
                    selectAction,
                    unreadCount,
                    ChatListAnalytics.buildChatLabel(false, chatLabels),
                    ChatListAnalytics.getRequestTypeValue(l0.getRequestType()),
                )
            }
            15 -> {
                (receiver as TagIntroTracker).setCloseType("delete")
                (argument as () -> Any?).invoke()
            }
            16 -> {
                (receiver as TagIntroTracker).setCloseType("confirm")
                (argument as () -> Any?).invoke()
            }
            17 -> {
                val l0 = receiver as RiskNoticeView
                val dataSource = argument as MessageRequestDataSource
                Keva.getRepo("stranger_notice_shown")
                    .storeBoolean(
                        ViewUtils5.formatKey(
                            "shown_%s",
                            arrayOf<Any?>(dataSource.name),
                        ),
                        true,
                    )
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(l0, null)
                l0.removeAllViews()
            }
            18 -> {
                val l0 = receiver as InboxFilterTabGuideBannerVH
                val l2 = l0.onClick
                if (l2 != null) {
                    l2.invoke(view, l0)
                }
                if ((receiver as InboxFilterTabGuideBannerVH).dismissOnClick) {
                    FragmentHelper2.dismissPopup(argument as Fragment)
                }
            }
            19 -> {
                (receiver as CameoMentionPresenter).getMobUi().dismissPopup()
                val l0 = receiver as CameoMentionPresenter
                val m = MenuSheetBuilder(view.context)
                m.width = DimensionUtils2.dpToPx(DpConverter2.of(232))
                val menuItems = argument as List<*>
                val options = ArrayList<ActionItem>(CollectionsHelper.collectionSizeOrDefault(menuItems, 10))
                for (entry in menuItems) {
                    val it = entry as EllipsisMenuItem
                    options.add(
                        ActionItem(
                            it.title,
                            AwS541S0100000_14(it, 133),
                            it.iconRes,
                            null,
                            0,
                            null,
                            0,
                            false,
                            false,
                            null,
                            1016,
                        ),
                    )
                }
                m.setItemGroups(Collections.singletonList(options))
                val popupParams = m.popupParams
                popupParams.anchorView = view
                popupParams.position = TooltipPosition.BOTTOM
                val margin = DimensionUtils2.dpToPx(DpConverter2.of(12))
                val popupParams2 = m.popupParams
                popupParams2.margin = margin
                popupParams2.showArrow = false
                m.setOnDismiss(AwS576S0100000_14(receiver as CameoMentionPresenter, 48))
                val qfy = m.build()
                qfy.show()
                l0.popupWindow = qfy
            }
            20 -> {
                if (ClickGuard.isFastClick(view)) {
                    return
                }
                val params = TransferOwnerTemplateConfig(
                    (receiver as ContextOwner).context,
                    "group_management",
                    "transfer_owner",
                    ((argument as TransferOwnerAssem).argsLazy.value as GroupConversationArgs).conversationId,
                    null,
                    true,
                    false,
                    true,
                    ButtonState5(
                        ButtonStyle7.MAIN,
                        false,
                        (receiver as ContextOwner).context.getString(R.string.jem),
                        true,
                        false,
                    ),
                    null,
                    null,
                )
                val context = (receiver as ContextOwner).context
                ContactSelectorLauncher.launch(context, params)
            }
            21 -> {
                val settings = (receiver as ArchiveSettingsHolder).settings
                val newSettings = settings.copy(
                    settings.keepConversationsArchived,
                    true,
                )
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher),
                    null,
                    null,
                    ArchiveSettingsUpdateTask(
                        newSettings,
                        argument as ArchiveSettingsHost,
                        null,
                    ),
                    3,
                )
                (argument as ArchiveSettingsHost).onDone.invoke()
            }
            22 -> {
                (receiver as EditShareSelectFragment).hideKeyboard(argument as View)
            }
            23 -> {
                val model = (receiver as ManualSwitchCreatorInboxAssem).getInboxViewModel()
                val newMode = (argument as InboxOption).mode
                model.setState(AwS576S0100000_14(newMode, 274))
                val l0 = receiver as ManualSwitchCreatorInboxAssem
                l0.reportSelectionClick(
                    (argument as InboxOption).mobValue,
                    null,
                    l0.titleLazy.value as String,
                )
            }
            24 -> {
                DmSearchPerformanceReporter.setTrackingEnabled((receiver as InboxSearchResultFragment).tabType, true)
                val containerAbility = argument as InboxSearchContainerAbility?
                if (containerAbility != null) {
                    containerAbility.clearKeyword()
                }
            }
            25 -> {
                val useLandInbox: Int
                if (LandInboxExperiment.searchEnabled.value as Boolean &&
                    (LandInboxExperiment.searchStyle.value as Number).toInt() == 2
                ) {
                    useLandInbox = 1
                } else {
                    useLandInbox = 0
                }
                val landGroup = LandInboxExperiment.getLandGroup()
                if (1 <= landGroup && landGroup < 6) {
                    if (useLandInbox != 0) {
                        if (LandInboxTimeChecker.isInLandTime()) {
                            LandInboxManager.openLandInbox((receiver as TuxIconView).context, "")
                            return
                        }
                    }
                } else if (useLandInbox != 0) {
                    LandInboxManager.openLandInbox((receiver as TuxIconView).context, "")
                    return
                }
                SmartRouter.buildRoute((argument as InboxPageHelper).hostContext, "aweme://inbox/search").open()
                DmSearchPerformanceReporter.reported = false
                DmSearchPerformanceReporter.searchStartTime = NetworkUtils.getServerTimeMills()
            }
            26 -> {
                val route = SmartRouter.buildRoute(receiver as Context, "//story_thought_creation_activity")
                route.withParam("enter_from", (argument as StoryArchiveV2ListAssem).getArchiveViewModel().enterFrom)
                route.withParam("enter_method", "archive_thought_tab_post_new")
                route.open()
            }
            27 -> {
                if (ClickGuard.isFastClick(receiver as View)) {
                    return
                }
                (argument as () -> Any?).invoke()
            }
            28 -> {
                if ((receiver as ArchiveEntrancePod).inMultiSelectMode) {
                    return
                }
                if (ClickGuard.isFastClick(view)) {
                    return
                }
                val route = SmartRouter.buildRoute(
                    (argument as ArchiveEntranceViewHolder).itemView.context,
                    "aweme://inbox/archive",
                )
                route.withParam("enter_from", "notification_page")
                route.open()
                val l1 = argument as ArchiveEntranceViewHolder
                if (l1.boundItem != null) {
                    ArchiveEntranceViewModel.reportEntranceEvent(
                        "click",
                        "enter_box",
                        receiver as ArchiveEntrancePod,
                        l1.layoutPosition - 1,
                    )
                }
            }
            29 -> {
                WalletTracker.log(AwS93S1000000_14("close", 4))
                val homeViewModel = (receiver as GroupItemViewHolder).homeViewModel.value as WalletHomeViewModel?
                if (homeViewModel != null) {
                    val itemView = (receiver as GroupItemViewHolder).itemView
                    val ability = AbilityResolver.find(
                        AbilityScopes.fromView(itemView, null),
                        WalletHomeAbility::class.java,
                        null,
                    )
                    val cardController = if (ability != null) ability.getCardController() else null
                    val adapterPosition = (receiver as GroupItemViewHolder).bindingAdapterPosition
                    val payload = argument as NativeTextPayload
                    if (cardController != null) {
                        cardController.onCardClosed(adapterPosition)
                    }
                    (homeViewModel.getWalletState().operator as WalletOperator).markNotiCardShown(payload.extraText)
                }
            }
            30 -> {
                val l0 = receiver as ArtistMusicCellVm
                val l2 = l0.onItemClick
                if (l2 != null) {
                    val mobMusicPosId = l0.musicId
                    val hasNextPage = l0.nextPageCursor != null
                    val cellItem = (argument as ArtistMusicAwemeCell).item
                    l2.invoke(mobMusicPosId, hasNextPage, if (cellItem != null) cellItem.isPlaying else false, view.context)
                }
            }
            31 -> {
                val l0 = receiver as ArtistMusicCellVm
                val l2 = l0.onItemClick
                if (l2 != null) {
                    val mobMusicPosId = l0.musicId
                    val hasNextPage = l0.nextPageCursor != null
                    val cellItem = (argument as ArtistMusicAwemeCell).item
                    l2.invoke(mobMusicPosId, hasNextPage, if (cellItem != null) cellItem.isPlaying else false, view.context)
                }
            }
            32 -> {
                val whg = (receiver as RelationListAdapter).itemClickListener
                if (whg != null) {
                    val holder = argument as RelationIndexSelectViewHolder
                    val itemView = holder.itemView
                    val adapterPosition = holder.adapterPosition
                    whg.onItemClick(adapterPosition, itemView)
                }
            }
            33 -> {
                val whg = (receiver as RelationListAdapter).itemClickListener
                if (whg != null) {
                    val holder = argument as RelationIndexSelectViewHolder
                    val avatarView = holder.avatarView
                    val adapterPosition = holder.adapterPosition
                    whg.onItemClick(adapterPosition, avatarView)
                }
            }
            34 -> {
                val whg = (receiver as ContactAdapter2).itemClickListener
                if (whg != null) {
                    val holder = argument as ContactViewHolder4
                    val itemView = holder.itemView
                    whg.onItemClick(holder.adapterPosition, itemView)
                }
            }
            35 -> {
                val whg = (receiver as ContactAdapter2).itemClickListener
                if (whg != null) {
                    val holder = argument as ContactViewHolder4
                    val selectView = holder.selectView
                    whg.onItemClick(holder.adapterPosition, selectView)
                }
            }
            36 -> {
                val whg = (receiver as ContactAdapter2).itemClickListener
                if (whg != null) {
                    val holder = argument as ContactViewHolder4
                    val avatarImage = holder.avatarImage
                    whg.onItemClick(holder.adapterPosition, avatarImage)
                }
            }
            37 -> {
                val activity = WalletHomeContexts.findActivity(receiver as EmptyStateViewHolder)
                if (activity != null) {
                    val l0 = receiver as EmptyStateViewHolder
                    val option = argument as ServiceOption
                    if (l0.lazyContent.value != null) {
                        SmartRouter.buildRoute(activity, option.schema).open()
                    }
                }
            }
            38 -> {
                val context = ViewHelper3.appContext
                if (!ClickGuard.isFastClick(view)) {
                    val entranceFlag: Boolean? = false
                    if (entranceFlag != null) {
                        val activity = (receiver as RelationSelectFragment).activity
                        if (activity != null) {
                            InviteEntranceHelper.instance.openEntrance(
                                activity,
                                argument as View,
                                "top_entrance",
                                null,
                            )
                        }
                    }
                }
            }
            39 -> {
                if (ClickGuard.isFastClickWithin(200L, view)) {
                    return
                }
                (receiver as ShareContactViewHolder6).openChat(view, view.context, argument as IMContact)
            }
            40 -> {
                if (ClickGuard.isFastClickWithin(200L, view)) {
                    return
                }
                (receiver as ShareContactViewHolder6).openChat(view, view.context, argument as IMContact)
            }
            41 -> {
                if (ClickGuard.isFastClickWithin(200L, view)) {
                    return
                }
                (receiver as ShareContactViewHolder6).shareToContact(view, argument as IMContact)
            }
            42 -> {
                if (ClickGuard.isFastClickWithin(200L, view)) {
                    return
                }
                (receiver as ShareContactViewHolder6).shareToContact(view, argument as IMContact)
            }
            43 -> {
                if (ClickGuard.isFastClick(view)) {
                    return
                }
                val fragment = ViewTagHelper.findFragment((receiver as IMNewSearchCommonCell).itemView)
                val ability = if (fragment != null) {
                    AbilityResolver.find(
                        AbilityScopes.fromFragment(fragment, null),
                        InboxSearchGenericAbility::class.java,
                        null,
                    )
                } else {
                    null
                }
                val consumer = (argument as SearchCellDelegate).getClickHandler()
                if (consumer != null) {
                    val cell = receiver as IMNewSearchCommonCell
                    consumer.invoke(
                        view,
                        (cell.itemLazy as DeferredValue2).value,
                        cell.cellData,
                        ability,
                    )
                }
            }
            44 -> {
                val setting: EffectCreatorCenterConfig = EffectCreatorCenterConfigSetting.get()
                val url = StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append(setting.container)
                        .append(setting.url)
                        .append(setting.urlFragment)
                        .append(setting.containerParam),
                )
                SmartRouter.buildRoute((receiver as View).context, url).open()
                (argument as EffectProfileListFragment).getViewModel()
                EventLogger13.logEvent(
                    "effect_creator_center_open",
                    SingletonMaps.of(Pair("enter_from", "personal_homepage")),
                )
            }
            45 -> {
                val vo = (receiver as BaseViewHolder9).item
                if (vo is ChatListItemVo) {
                    if (!ClickGuard.isFastClick(view) && (receiver as BaseViewHolder9).index != -1) {
                        val from = if (vo is MutualFeedMessage) vo.uid else ""
                        val secUserId = BaseViewHolder9.getSecUserId(vo)
                        val activity = ContextUtils.findFragmentActivity((argument as View).context)
                        if (activity != null) {
                            val l0 = receiver as BaseViewHolder9
                            val sessionType = vo.sessionType
                            val chatType: Int
                            if (sessionType != 2) {
                                if (sessionType != 3) {
                                    chatType = 0
                                } else {
                                    chatType = 3
                                }
                            } else {
                                chatType = 1
                            }
                            val services = ImServiceCenter.instance
                            val tracker = services.getChatTracker()
                            val pageName = PageNameProvider.getName(vo)
                            val sessionId = vo.sessionId
                            tracker.logCameraIconClick(
                                chatType,
                                l0.index,
                                CurrentUserProvider.instance.getUid(),
                                pageName,
                                sessionId,
                                from,
                            )
                            services.getCameraLauncher().openCamera(
                                activity,
                                vo.sessionId,
                                chatType,
                                from,
                                secUserId,
                                PageNameProvider.getName(vo),
                                null,
                                null,
                                "inbox_camera_icon",
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                true,
                                true,
                                true,
                                QuoteMode.None,
                                null,
                                null,
                            )
                        }
                    }
                    return
                }
            }
            46 -> {
                val vo = (receiver as BaseViewHolder9).item
                if (vo is ChatListItemVo) {
                    val msg = vo.lastMsg
                    if (msg == null) {
                        return
                    }
                    val cameraBridgeApi: IMCameraBridgeApi? = CameraBridgeProvider.get()
                    if (cameraBridgeApi != null) {
                        val aweme: Aweme? = cameraBridgeApi.getAwemeFromMessage(msg, null)
                        if (aweme != null && !ClickGuard.isFastClick(view) && (receiver as BaseViewHolder9).index != -1) {
                            ImServiceCenter.instance.getPhotoSwapTracker().logEntranceClick(
                                PageNameProvider.getName(vo),
                                CurrentUserProvider.instance.getUid(),
                            )
                            if (ContextUtils.findFragmentActivity((argument as View).context) != null) {
                                val anchor = argument as View
                                val openHelper: IAwemeOpenHelper? = AwemeOpenHelperProvider.get()
                                if (openHelper != null) {
                                    val context = anchor.context
                                    val openFrom = ImOpenFrom.PHOTO_SWAP_INBOX_ENTRANCE
                                    val msgType = msg.msgType
                                    val messages = Collections.singletonList(msg)
                                    val aid = aweme.aid
                                    val sessionInfo = SessionInfo(UUID.randomUUID().toString())
                                    val sessionType = vo.sessionType
                                    var chatType: Int
                                    if (sessionType != 2) {
                                        chatType = 3
                                        if (sessionType != 3) {
                                            chatType = 0
                                        }
                                    } else {
                                        chatType = 1
                                    }
                                    sessionInfo.setChatType(chatType)
                                    openHelper.openAweme(
                                        context,
                                        openFrom,
                                        aweme,
                                        msgType,
                                        messages,
                                        aid,
                                        msg,
                                        sessionInfo,
                                        null,
                                        false,
                                        "photoswap",
                                        if (vo is MutualFeedMessage) vo.uid else "",
                                        BaseViewHolder9.getSecUserId(vo),
                                        view,
                                        null,
                                    )
                                }
                            }
                        }
                    }
                    return
                }
            }
            47 -> {
                SmartRouter.buildRoute(
                    (receiver as EffectProfileDraftViewHolder).itemView.context,
                    "aweme://stickers/draft-detail",
                ).open()
                val draftData = argument as EffectProfileDraftCardData
                val builder = EventParamsBuilder()
                builder.put("is_ame_data", "1")
                builder.putValue(draftData.draftCount, "effect_draft_cnt")
                EventLogger13.logEvent("click_prop_draft_entry", builder.params)
            }
            48 -> {
                val businessState = (receiver as AvatarComponentView).currentActiveBusiness.get(BusinessType.STORY)
                if (businessState !is StoryUnconsumedState && businessState !is StoryConsumedState) {
                    ((argument as SessionListGroupChatWithStoryVH).defaultClickListener.value as View.OnClickListener)
                        .onClick(view)
                } else {
                    val l1 = argument as SessionListGroupChatWithStoryVH
                    val storyItem = l1.boundItem
                    if (storyItem != null) {
                        l1.onStoryClick.invoke(storyItem)
                        return
                    }
                }
            }
            49 -> {
                if (!(receiver as OptionalSpaceHolder).enabled) {
                    val action = argument as (() -> Any?)?
                    if (action != null) {
                        action.invoke()
                    }
                }
            }
            50 -> {
                val self = receiver as EditShareSelectReusedUISlot
                val item = argument as ContactListItem2
                self.handleSendAction(item.contact, item)
            }
            51 -> {
                val self = receiver as EditShareSelectReusedUISlot
                val item = argument as ContactListItem2
                self.handleSendAction(item.contact, item)
            }
            52 -> {
                val self = receiver as BooleanRef
                if (self.element) {
                    return
                }
                self.element = true
                (argument as FloatingNoticeBuilder).dismiss()
            }
            53 -> {
                val self = receiver as BooleanRef
                if (self.element) {
                    return
                }
                self.element = true
                (argument as FloatingNoticeBuilder).dismiss()
            }
            54 -> {
                val self = receiver as BooleanRef
                if (self.element) {
                    return
                }
                self.element = true
                (argument as FloatingNoticeBuilder).dismiss()
            }
            55 -> {
                if (ClickGuard.isFastClick(view)) {
                    return
                }
                val context = view.context
                val groupItem = receiver as InboxSearchGroupItem
                val conversation = groupItem.conversation
                val position = groupItem.position
                val imChatService: IIMChatService = ImProxy.get(false).imChatService
                val params = EnterChatParams(context, 3, if (conversation != null) conversation.conversationId else null)
                params.setEnterFromForMob("dm_search_page")
                params.setEnterMethodForMob("click_dm_search_cell")
                params.setStickyTop(if (conversation != null) conversation.isStickTop else false)
                params.setUnreadCount(if (conversation != null) conversation.unreadCount.toInt() else 0)
                params.setSearchTargetIndex(null)
                params.setMatchedKeyword("")
                val recent = InboxSearchPosition.RECENT
                val recentLabel = "recent"
                val mobPairs = arrayOf(
                    Pair("inbox_search_position", if (position == recent) "recent" else "suggested"),
                    Pair("inbox_search_cell_type", "user_cell"),
                )
                params.setExtraMobParams(MapBuilder.mutableOf(*mobPairs))
                imChatService.enterChat(params, null)

                val reporter = (argument as InboxSearchGroupCell).reporter
                if (reporter != null) {
                    val eventPairs = arrayOf<Pair<String, Any?>>(
                        Pair("position", if ((receiver as InboxSearchGroupItem).position != recent) "suggested" else recentLabel),
                        Pair("cell_type", "user_cell"),
                        Pair("conversation_id", (receiver as InboxSearchGroupItem).conversation.conversationId),
                        Pair("chat_type", "group"),
                        Pair("action", "enter_chat"),
                        Pair("rank_num", (receiver as InboxSearchGroupItem).extras.get("rank_num") ?: "-1"),
                    )
                    reporter.reportEvent(MapBuilder.of(*eventPairs))
                }
                val reporter2 = (argument as InboxSearchGroupCell).reporter
                if (reporter2 != null) {
                    reporter2.recentStore.addRecentItem(
                        InboxSearchRecentStoreItem(
                            InboxSearchItemType.GROUP,
                            (receiver as InboxSearchGroupItem).conversation.conversationId,
                            System.currentTimeMillis(),
                        ),
                    )
                }
                DmSearchPerformanceReporter.markPosition((receiver as InboxSearchGroupItem).position)
            }
            56 -> {
                val reporter = (receiver as InboxSearchGroupCell).reporter
                if (reporter != null) {
                    val item = argument as InboxSearchGroupItem
                    val eventPairs = arrayOf<Pair<String, Any?>>(
                        Pair("position", if (item.position == InboxSearchPosition.RECENT) "recent" else "suggested"),
                        Pair("cell_type", "user_cell"),
                        Pair("conversation_id", (argument as InboxSearchGroupItem).conversation.conversationId),
                        Pair("chat_type", "group"),
                        Pair("action", "clear_history"),
                        Pair("rank_num", (argument as InboxSearchGroupItem).extras.get("rank_num") ?: "-1"),
                    )
                    reporter.reportEvent(MapBuilder.of(*eventPairs))
                }
                val reporter2 = (receiver as InboxSearchGroupCell).reporter
                if (reporter2 != null) {
                    reporter2.clearRecentItem(
                        InboxSearchRecentStoreItem(
                            InboxSearchItemType.GROUP,
                            (argument as InboxSearchGroupItem).conversation.conversationId,
                            0L,
                        ),
                    )
                }
            }
            57 -> {
                DmSearchPerformanceReporter.markPosition(InboxSearchPosition.RECENT)
                val keyword = (receiver as InboxSearchRecentItem).keyword
                val reporter = (argument as InboxSearchRecentKeywordCell).reporterLazy.value as InboxSearchEventReporter?
                if (reporter != null) {
                    val ability = reporter.keywordAbility
                    if (ability != null) {
                        ability.submitKeyword()
                    }
                    val ability1 = reporter.keywordAbility
                    if (ability1 != null) {
                        ability1.onKeywordChanged(keyword)
                    }
                    reporter.recentStore.addRecentItem(
                        InboxSearchRecentStoreItem(InboxSearchItemType.NORMAL, keyword, System.currentTimeMillis()),
                    )
                }
                val reporter2 = (argument as InboxSearchRecentKeywordCell).reporterLazy.value as InboxSearchEventReporter?
                if (reporter2 != null) {
                    val eventPairs = arrayOf<Pair<String, Any?>>(
                        Pair("position", "recent"),
                        Pair("cell_type", "keyword"),
                        Pair("action", "enter_recent_keyword"),
                        Pair("rank_num", (receiver as InboxSearchRecentItem).extras.get("rank_num") ?: "-1"),
                    )
                    reporter2.reportEvent(MapBuilder.of(*eventPairs))
                }
            }
            58 -> {
                val eventReporter = (receiver as InboxSearchRecentKeywordCell).reporterLazy.value as InboxSearchEventReporter?
                if (eventReporter != null) {
                    val eventPairs = arrayOf<Pair<String, Any?>>(
                        Pair("position", "recent"),
                        Pair("cell_type", "keyword"),
                        Pair("action", "clear_history"),
                        Pair("rank_num", (argument as InboxSearchRecentItem).extras.get("rank_num") ?: "-1"),
                    )
                    eventReporter.reportEvent(MapBuilder.of(*eventPairs))
                }
                val eventReporter2 = (receiver as InboxSearchRecentKeywordCell).reporterLazy.value as InboxSearchEventReporter?
                if (eventReporter2 != null) {
                    eventReporter2.clearRecentItem(
                        InboxSearchRecentStoreItem(InboxSearchItemType.NORMAL, (argument as InboxSearchRecentItem).keyword, 0L),
                    )
                }
            }
            59 -> {
                val actionHandler: AlveVexActionHandler = receiver as AlveVexWindowController
                val rightSchemaUrl = (argument as AlveVexMessage).uiTemplate?.rightSchemaUrl
                    ?: (argument as AlveVexMessage).uiTemplate?.globalSchemaUrl
                    ?: ""
                actionHandler.onAction(3, argument as AlveVexMessage, rightSchemaUrl)
            }
            60 -> {
                val bsp = (receiver as SkeletonSharePanelFragment).sharePackage
                val scenarioExtras = bsp?.extras
                var scenario = if (scenarioExtras != null) scenarioExtras.getString("scenario") else null
                var panelSource = ""
                if (scenario == null) {
                    scenario = ""
                }
                val enterFrom = bsp?.extras?.getString("enter_from") ?: ""
                if (bsp != null) {
                    val extras = bsp.extras
                    if (extras != null) {
                        val source = extras.getString("panel_source")
                        if (source != null) {
                            panelSource = source
                        }
                    }
                }
                val itemTypeResolver = ShareGlobals.itemTypeResolver
                val itemType = if (itemTypeResolver != null) itemTypeResolver.getItemType(bsp) else null
                val itemId = ShareRecord.getItemId(bsp)
                val extra = LinkedHashMap<String, String?>()
                extra.put("scenario", scenario)
                extra.put("enter_from", enterFrom)
                extra.put("panel_source", panelSource)
                extra.put("item_type", itemType)
                extra.put("item_id", itemId)
                ShareRecord.appendExtraParams(bsp, extra)
                val eventSender = ShareGlobals.eventSender
                if (eventSender != null) {
                    eventSender.send("share_channel_tip_click", extra)
                }
                (argument as (Any?) -> Any?).invoke(ChannelTipEvent())
            }
            61 -> {
                val l0 = receiver as InboxFilterTabGuideBannerPod
                l0.onClose.invoke(l0.tab)
                val mobValue = (receiver as InboxFilterTabGuideBannerPod).tab.mobValue
                CurrentUserProvider.instance.getUid()
                EventLogger13.logEvent(
                    "dm_tab_guide_banner_close",
                    SingletonMaps.of(Pair("tab_name", mobValue)),
                )
            }
            62 -> {
                val l0 = receiver as GroupDetailMemberCell
                val l1 = argument as IMUser
                val dialogText: RemoveMemberConfirmDialogText
                if (ConfigManager3.getInstance().isFanGroup(l0.getGroupViewModel().getGroupConversationId())) {
                    val accessCriteriaType = ConfigManager3.getInstance().getAccessCriteriaType(l0.getGroupViewModel().getGroupConversationId())
                    val titleFormatter = AFwS230S0000000_8.`get$arr$`(703)
                    val title = if (accessCriteriaType == AccessCriteriaType.SUBSCRIPTION) {
                        ViewHelper3.getString(R.string.fx5)
                    } else {
                        ViewHelper3.getString(R.string.fx6)
                    }
                    val description = ViewHelper3.getString(R.string.fx7)
                    val confirmText = ViewHelper3.getString(R.string.gk7)
                    val cancelText = ViewHelper3.getString(R.string.ek3)
                    dialogText = RemoveMemberConfirmDialogText(title, description, confirmText, cancelText, titleFormatter)
                } else {
                    val titleFormatter = AFwS236S0000000_12.`get$arr$`(757)
                    val title = ViewHelper3.getString(R.string.jek)
                    val description = ViewHelper3.getString(R.string.fx7)
                    val confirmText = ViewHelper3.getString(R.string.gk7)
                    val cancelText = ViewHelper3.getString(R.string.ek3)
                    dialogText = RemoveMemberConfirmDialogText(title, description, confirmText, cancelText, titleFormatter)
                }
                IMGroupChatDetailAnalytics.instance.logEvent(
                    "click_member_remove",
                    arrayOf(
                        Pair("enter_from", l0.enterFrom),
                        Pair("enter_method", "group_chat_member"),
                    ),
                    CurrentUserProvider.instance.getUid(),
                )
                val context = l0.context
                if (context != null) {
                    val dialog = TextSheetBuilder(context)
                    val titleProvider = dialogText.titleProvider
                    dialog.setTitle(if (titleProvider != null) titleProvider.invoke(EmptyList2.INSTANCE) as String? else null)
                    dialog.setMessage(dialogText.description)
                    DialogHelper.setButtons(dialog, AwS225S0300000_14(dialogText, l0, l1, 43))
                    dialog.showCancel = false
                    SheetDialog(dialog).show()
                }
                val pageId = TuxSheet._pnsPageId
                TuxDialogHelper.dismissSheet(view, SuccessSheetState.instance)
            }
            63 -> {
                val l0 = receiver as GroupDetailMemberCell
                val user = argument as IMUser
                IMGroupChatDetailAnalytics.instance.logEvent(
                    "click_member_admin",
                    arrayOf(
                        Pair("enter_from", l0.enterFrom),
                        Pair("enter_method", "group_chat_member"),
                        Pair("chat_type", "group"),
                    ),
                    CurrentUserProvider.instance.getUid(),
                )
                val context = l0.context
                if (context != null) {
                    val adminCount = (l0.getGroupViewModel().state as GroupChatState).adminCount
                    val groupViewModel: GroupDetailViewModel = l0.getGroupViewModel()
                    if (adminCount >= groupViewModel.getGroupConfig().getMaxAdminCount(groupViewModel.getGroupInfo())) {
                        val activity: Activity? = ContextUtils.findActivity(context)
                        if (activity != null) {
                            val toastBuilder = ToastBuilder6(activity)
                            toastBuilder.setMessage(R.string.fvw)
                            toastBuilder.show()
                        }
                    } else {
                        val dialog = TextSheetBuilder(context)
                        dialog.setTitle(context.getString(R.string.jkh, user.displayName))
                        dialog.setMessage(context.getString(R.string.eo1))
                        DialogHelper.setButtons(dialog, AwS373S0200000_14(l0, user, 169))
                        SheetDialog(dialog).show()
                    }
                }
                val pageId = TuxSheet._pnsPageId
                TuxDialogHelper.dismissSheet(view, SuccessSheetState.instance)
            }
            64 -> {
                val l0 = receiver as GroupDetailMemberCell
                val user = argument as IMUser
                val context = l0.context
                if (context != null) {
                    val activity: Activity? = ContextUtils.findActivity(context)
                    if (activity != null) {
                        val actEnterFrom = if (ConfigManager3.getInstance().isFanGroup(l0.getGroupViewModel().getGroupConversationId()) &&
                            (l0.getGroupViewModel().state as GroupChatState).selfRole == MemberRole2.OWNER.value
                        ) {
                            "fan_group_setting"
                        } else {
                            "group_setting"
                        }
                        val factory = pluggableSpiForReal(IBlockUserController.Factory::class.java)
                        if (factory != null) {
                            val rootPage = l0.getGroupViewModel().getGroupConversationId()
                            val callback = AwS373S0200000_14(l0, user, 165)
                            val ctrl: BlockUserController? = factory.create(
                                activity,
                                user,
                                actEnterFrom,
                                "group_chat_member",
                                AFwS190S0000000_14.`get$arr$`(178),
                                callback,
                                AFwS240S0000000_14.`get$arr$`(148),
                                "group",
                                rootPage,
                            )
                            if (ctrl != null) {
                                ctrl.perform(AFwS184S0000000_10.`get$arr$`(268), AFwS184S0000000_10.`get$arr$`(269))
                            }
                        }
                        val eventName = if (user.isBlock) "click_member_unblock" else "click_member_block"
                        IMGroupChatDetailAnalytics.instance.logEvent(
                            eventName,
                            arrayOf(
                                Pair("enter_from", l0.enterFrom),
                                Pair("enter_method", "group_chat_member"),
                                Pair("chat_type", "group"),
                            ),
                            CurrentUserProvider.instance.getUid(),
                        )
                    }
                }
                val pageId = TuxSheet._pnsPageId
                TuxDialogHelper.dismissSheet(view, SuccessSheetState.instance)
            }
            65 -> {
                val l0 = receiver as GroupDetailMemberCell
                val user = argument as IMUser
                val uid = user.uid
                val emptyUid = ""
                IMGroupChatDetailAnalytics.logProfileClick(
                    "group_chat_member",
                    if (uid == null) "" else uid,
                    "user",
                    "member_cell",
                    null,
                    48,
                )
                val context = l0.context
                if (context != null) {
                    val activity: Activity? = ContextUtils.findActivity(context)
                    if (activity != null) {
                        val viewModel2: GroupDetailViewModel = l0.getGroupViewModel()
                        val requestPageName = l0.enterFrom
                        val factory = pluggableSpiForReal(IBlockUserController.Factory::class.java)
                        val controller: BlockUserController?
                        if (factory != null) {
                            val callback = AwS373S0200000_14(viewModel2, user, 8)
                            val rootPage = viewModel2.getGroupConversationId()
                            controller = factory.create(
                                activity,
                                user,
                                "group_detail_page",
                                "button",
                                AFwS190S0000000_14.`get$arr$`(178),
                                callback,
                                AFwS240S0000000_14.`get$arr$`(148),
                                null,
                                rootPage,
                            )
                        } else {
                            controller = null
                        }
                        viewModel2.blockUserController = controller
                        val rid = ReportUtilsHolder.nextReportId().toString()
                        val victimUid = user.uid
                        val victimIdStr = if (victimUid != null) victimUid else emptyUid
                        val rootPage = viewModel2.getGroupConversationId()
                        val victimName = user.displayName
                        val groupSelfId = ReportUtilsHolder.getSecUserId(user)
                        val isBlockUser: Boolean? = user.isBlock
                        val req = ReportParams6(
                            rid,
                            victimIdStr,
                            rootPage,
                            0L,
                            groupSelfId,
                            isBlockUser,
                            "im_group_chat",
                            3,
                            "member_cell",
                            victimName,
                            0,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "",
                            requestPageName,
                            "",
                        )
                        val request = ReportRequest3(req)
                        val api: IReportUtils? = ReportUtilsHolder.get()
                        if (api != null) {
                            api.report(request, activity, "6", null, true)
                        }
                    }
                }
                val pageId = TuxSheet._pnsPageId
                TuxDialogHelper.dismissSheet(view, SuccessSheetState.instance)
            }
            66 -> {
                if (!(receiver as SpaceViewHolder2).enabled) {
                    val action = argument as (() -> Any?)?
                    if (action != null) {
                        action.invoke()
                    }
                }
            }
            67 -> {
                val pageId = TuxSheet._pnsPageId
                TuxDialogHelper.dismissSheet(receiver as View, SuccessSheetState.instance)
                InboxUpgradeGuidePopupTask.reportPopupClick("creator_to_creator_pro", "click_ok")
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun shareMoreMenu(ac: ShareSearchViewHolder) {
            val model = ac.viewModel
            if (model != null) {
                val bsp = model.sharePackage
                if (bsp != null) {
                    val extras = bsp.extras
                    if (extras != null) {
                        ViewUtils5.putBundleString("share_platform", "long_press", extras)
                        ViewUtils5.putBundleString("incentive_share_action", "tiktok_friends_more", extras)
                    }
                }
                model.reportItemClick(null, "from_internal_end")
            }
            val model1 = ac.viewModel
            if (model1 != null) {
                model1.canSelectContact(ac.contact, true)
            }
            val map = HashMap<String, String>()
            map.put("to_user_id", "more")
            map.put("rank_index", ac.rankIndex.toString())
            map.put("icon_type", "search_icon")
            var followStatus: Any = ""
            map.put("share_relation_type", "")
            map.put("panel_source", "long_press")
            val contact = ac.contact
            if (contact is IMUser) {
                followStatus = contact.followStatus
            }
            map.put("share_follow_status", followStatus.toString())
            map.put("is_chosen", "1")
            val wcn = ac.shareCallback
            if (wcn != null) {
                wcn.reportShareMap(map)
            }
        }
    }
}
