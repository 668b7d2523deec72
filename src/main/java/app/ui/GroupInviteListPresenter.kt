/*
 * Builds the paged list of people who can be invited to a group conversation and reports when the
 * invite page is shown. loadData and handleEvent each pass this presenter to a coroutine object
 * run through CoroutineScopeFactory. fetchInviteList sends the shared groupRequest with a given
 * cursor and hands the returned cells to buildItems. buildItems turns those cells into section
 * headers and contact rows, using follow status from the IM user service and the ids in
 * selectedUserIds. logPageShow reads the shared state lastKeyword, shouldReport and items.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListCell
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListCellType
import com.ss.android.ugc.tiktok.lite.R

class GroupInviteListPresenter(
    val tabKey: TabKey,
    val ctx: ChatContext,
    val config: LiveInviteCTDSProtocolConfig
) : BaseLoader(config) {

    /**
     * While this is false, logPageShow still remembers the keyword but sends no report.
     */
    var shouldReport = false
    /**
     * Holds the base request, with time_range read from Settings when the request is built.
     * fetchInviteList sends copies of it that differ only in cursor.
     */
    val groupRequest = LazyFactory2.create {
        val bizExt = HashMap<String, String>()
        bizExt["time_range"] = Settings.getTimeRange()
        GroupInviteListRequest(
            conversationId = config.conversationId,
            bizExt = bizExt,
            listType = config.listType,
            source = config.source
        )
    }
    /**
     * Keeps the last non-empty keyword, so an empty keyword can fall back to it in logPageShow.
     */
    var lastKeyword: String? = null

    /**
     * Maps the keys of the selection store's selected items to invitee ids: each key's first
     * section goes through inviteeIdOf, and keys that give null are dropped.
     */
    val selectedUserIds = LazyFactory2.create {
        val keys = ctx.factory.getSelectionStore().getSelectedItems().keys
        val uids = ArrayList<String>()
        for (key in keys) {
            val firstSection = UserSet0.firstSection(key)
            val inviteeId = LiveInviteSelectItemBizDs.inviteeIdOf(firstSection)
            if (inviteeId != null) {
                uids.add(inviteeId)
            }
        }
        uids
    }

    val headerInfo = LazyFactory2.create {
        LiveInviteSelectHeaderItemDS4(
            LiveInviteSelectHeaderItemDS3.titleOf(ctx.factory.getContext()),
            LiveInviteSelectHeaderItemDS3.descriptionOf(ctx.factory.getContext())
        )
    }

    /**
     * Passed as-is, possibly null, to the page-show report.
     */
    var items: List<ContactItem>? = null

    val userStyle = LazyFactory2.create {
        UserStyleArgs(
            avatarSize = 96,
            avatarStyle9RatingSize = SizeArgs(0, 0),
            avatarBadgeSize = 48,
            avatarMarginRight = 16,
            nicknameMaxWidth = (-1.0f),
            verifyViewTextColor = CacheUtils.secondaryTextColor(),
            nicknameTextColor = DmtTextColorRes.primaryTextColor(),
            registeredIconResId = 0,
            showChevron = false,
            chevronResId = 0,
            callerTag = "invite_list",
            showAwemeName = true,
            awemeNameTextColor = 0,
            showFollowButton = false,
            followButtonEnabled = false,
            subTitleTextSize = 0
        )
    }

    /**
     * Inflates the empty-state layout and fills its StatusView with the header title and
     * description and a drawable icon. The icon's dp width and height are converted to pixels and
     * rounded.
     */
    override fun createEmptyView(): View {
        val wrappedCtx = ViewUtils2.layoutInflater(ctx.factory.getContext())
        val root = ViewUtils2.inflate(wrappedCtx, R.layout.dij, null, false)
        val statusView = root.findViewById<StatusView>(R.id.gou)
        val info = headerInfo.value
        val content = info.title
        val desc = info.description
        val status = EmptyStatus()
        val builder = DrawableBuilder()
        builder.resId = R.drawable.m0
        val icon = builder.build(root.context)
        status.iconType = 2
        status.icon = icon
        val maxWidth = 130
        status.iconWidth = DimenUtils3.roundToInt(DpConverter.dpToPx(maxWidth))
        val maxTop = 96
        status.iconHeight = DimenUtils3.roundToInt(DpConverter.dpToPx(maxTop))
        status.title = content
        status.description = desc
        statusView.setStatus(status)
        return root
    }

    /**
     * The only reaction to a keyword change here is the page-show log.
     */
    override fun onKeywordChanged(keyword: String) {
        logPageShow(keyword)
    }

    override fun onRetry(keyword: String) {}

    override fun onFooterBind(footer: FrameLayout, keyword: String) {}

    /**
     * The refresh work is done by InviteRefreshCoroutine, which gets this presenter.
     */
    override suspend fun loadData(): ContactState {
        return CoroutineScopeFactory.runScoped(InviteRefreshCoroutine(this))
    }

    fun logPageShow(keyword: String) {
        if (!config.needLogInvitePeoplePageShow) {
            return
        }
        // Example: with keyword "" and lastKeyword "ann", kw becomes "ann". If both are empty or
        // null, kw stays null and the report below is skipped.
        val kw = if (!android.text.TextUtils.isEmpty(keyword)) keyword else lastKeyword
        lastKeyword = kw
        if (!shouldReport) {
            return
        }
        // Any exception while building or sending the report is logged and swallowed, so the
        // caller continues.
        try {
            val extras = groupRequest.value.bizExt
            // A missing bizExt or time_range entry is reported as an empty string.
            val timeRange = extras?.get("time_range") ?: ""
            if (kw != null) {
                LiveInviteAnalytics.reportInvitePageShow(
                    kw,
                    ctx.factory.getSelectionStore().getScene(),
                    config.conversationId,
                    timeRange,
                    config.chatType,
                    items
                )
            }
        } catch (e: Exception) {
            ViewUtils2.logException(e)
        }
    }

    /**
     * Events are handled by LiveInviteLoadMoreCoroutine, which gets both the event and this
     * presenter.
     */
    override suspend fun handleEvent(event: Any?): ContactState {
        return CoroutineScopeFactory.runScoped(LiveInviteLoadMoreCoroutine(event, this))
    }

    /**
     * Returns the raw response together with the built rows. On any exception it returns a default
     * GroupInviteListResponse and EmptyList2 instead of throwing.
     */
    suspend fun fetchInviteList(cursor: Int): Pair<GroupInviteListResponse, List<ContactItem>> {
        var response: GroupInviteListResponse
        var cells: List<ContactItem>
        try {
            response = ServiceHolder9.inviteListApi
                .getInviteList(groupRequest.value.copy(cursor = cursor))
            val list = response.cells
            // A null or empty cell list gives EmptyList2 without calling buildItems, so the user
            // service is not queried.
            val nonEmptyCells = if (list == null || list.isEmpty()) null else list
            cells = nonEmptyCells?.let { buildItems(it) } ?: EmptyList2
        } catch (e: Exception) {
            response = GroupInviteListResponse()
            cells = EmptyList2
        }
        return Pair(response, cells)
    }

    /**
     * Works in two passes: it first gathers the ids of all user cells for a single queryUsers
     * call, then builds one row per usable cell in server order.
     */
    suspend fun buildItems(
        items: List<InvitationListCell>?
    ): List<ContactItem> {
        val service = IMServiceLocator.getInstance().getUserService()
        val uids = ArrayList<String>()
        if (items != null) {
            for (cell in items) {
                if (cell.cellType == InvitationListCellType.INVITATION_LIST_CELL_TYPE_USER) {
                    val uid = cell.invitee?.userId
                    if (uid != null) {
                        uids.add(uid)
                    }
                }
            }
        }
        // The result is cast element by element to BaseContact and IMUser below. A null result
        // leaves every follow status at 0.
        val fetched = service.queryUsers(uids) as List<*>?
        val imUsers = fetched
        // When items is null, the query above runs with an empty id list and the result is
        // EmptyList2.
        if (items == null) {
            return EmptyList2
        }
        val contactItems = ArrayList<ContactItem>()
        for (cell in items) {
            val cellType = cell.cellType
            // Cells without a type produce no row.
            if (cellType == null) {
                continue
            }
            when (cellType) {
                // Unknown cells are handled like section names, and a row is added only when
                // sectionName is present.
                InvitationListCellType.INVITATION_LIST_CELL_TYPE_UNKNOWN,
                InvitationListCellType.INVITATION_LIST_CELL_TYPE_SECTION_NAME -> {
                    val sectionName = cell.sectionName
                    if (sectionName == null) {
                        continue
                    }
                    val indexItemUIConfig = SelectListIndexItemUIConfig(
                        DimenUtils3.roundToInt(DpConverter.dpToPx(4)),
                        null,
                        null,
                        R.attr.a0r
                    )
                    contactItems.add(SectionHeaderItem(sectionName, indexItemUIConfig, 4))
                }
                InvitationListCellType.INVITATION_LIST_CELL_TYPE_USER -> {
                    val invitee = cell.invitee
                    if (invitee == null) {
                        continue
                    }
                    // Rows need a non-null user id, because it becomes the itemId and the key for
                    // the selection check.
                    val inviteeId = invitee.userId
                    if (inviteeId == null) {
                        continue
                    }
                    val imUser = IMUser()
                    imUser.setUid(invitee.userId)
                    imUser.setNickName(invitee.nickname)
                    imUser.setAvatarThumb(invitee.avatarThumb)
                    imUser.setUniqueId(invitee.uniqueId)
                    // Defaults to 0 when no fetched user has the same uid. The search is linear,
                    // so the cost grows with the number of rows times the number of fetched users.
                    var followStatus = 0
                    if (imUsers != null) {
                        for (user in imUsers) {
                            if ((user as BaseContact).uid == invitee.userId) {
                                followStatus = (user as IMUser).followStatus
                                break
                            }
                        }
                    }
                    imUser.setFollowStatus(followStatus)
                    val contactGroupInfo = ContactGroupInfo(ContentPageType.TYPE_CONTENT_PAGE, tabKey.value)
                    val avatarUrl = invitee.avatarThumb
                    val title = invitee.displayName
                    // The shown name is displayName, then nickname, then an empty string.
                    val nameText = title ?: invitee.nickname ?: ""
                    val userTag = invitee.userTag
                    // Example: an id already in selectedUserIds gives a row that is checked, not
                    // checkable and check-disabled.
                    val selected = selectedUserIds.value.contains(inviteeId)
                    val disabled = invitee.disableInvite == true
                    // Only users that are neither already selected nor blocked from invitation can be checked.
                    val isEnabled = !selected && !disabled
                    // listType as a string, or "" when absent, is stored as tab_type next to the
                    // built IMUser in the row's local extras.
                    val inviteType = groupRequest.value.listType?.toString() ?: ""
                    val localExt = MapUtils5.mapOfPairs(
                        "contact" to imUser,
                        "tab_type" to inviteType
                    )
                    // isEnabled is always true here. Selection and invite-blocking drive the other
                    // flags: a blocked, unselected user gets isChecked false, isCheckable false,
                    // and isCheckDisabled, isVisible and isSelectable true.
                    contactItems.add(
                        ContactCellData(
                            info = contactGroupInfo,
                            sceneArgs = userStyle.value,
                            tag = "private",
                            itemId = inviteeId,
                            avatarUrl = avatarUrl,
                            nameText = nameText,
                            userTag = userTag,
                            isEnabled = true,
                            isCheckable = isEnabled,
                            localExt = localExt,
                            isChecked = selected,
                            isCheckDisabled = selected || disabled,
                            isVisible = selected || disabled,
                            isSelectable = selected || disabled,
                            isShowChecked = false
                        )
                    )
                }
            }
        }
        // Rows keep the order of the server cells, with headers placed among the users.
        return contactItems
    }
}
