/*
 * Pages invite candidates from PublicGroupInvitationNetworkApi into selector rows. Both refresh
 * and loadMore go through fetchCellList. It clears per-list state at offset 0, requests a page
 * that excludes users already received, and converts the cells with convertCells. convertCells
 * stores each user's tag in userTags, which bindTagView later reads by user id, and numbers users
 * with rankCounter across pages. createView builds the layout with an empty-state status taken
 * from the config.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInviteListResponse
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListCell
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListCellType
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListSectionType
import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationUserInfo
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope

class PublicGroupInviteListDataSource(
    private val tabKey: TabKey,
    private val host: ChatContext,
    private val config: PublicGroupInviteCTDSProtocolConfig,
) : NoOpPagedDataSource(config) {

    private val groupInviteListRequest: GroupInviteListRequest by lazy { config.groupInviteListRequest }
    /**
     * A null list from the config becomes empty, so the contains checks in convertCells need no
     * null handling.
     */
    private val alwaysSelectedIds: List<String> by lazy { config.alwaysSelectedAndDisableIdList.orEmpty() }
    private val emptyStatusInfo: EmptyStatusInfo by lazy { config.emptyStatusInfo }
    private val variant: ContactVariant by lazy { config.variant }

    /**
     * Maps user id to tag text. convertCells fills it and bindTagView reads it; a null or empty
     * tag hides the tag view.
     */
    private val userTags = mutableMapOf<String, String?>()
    /**
     * Running rank across all loaded pages. It is set back to 0 by reset and at offset 0 so the
     * first user of a fresh list gets rank 1.
     */
    private val rankCounter = AtomicInteger(0)
    /**
     * Reduced cells for every user received so far, sent as excludedCells on later requests.
     */
    private val selectedCells = mutableSetOf<InvitationListCell>()

    override fun createView(): View {
        // Inflated without a parent, so the layout's root layout params are not applied until the
        // caller attaches the view.
        val view = LayoutInflater.from(host.factory.context)
            .inflate(R.layout.clk, null, false)
        val emptyView = view.findViewById<StatusView>(R.id.gou)
        val (title, subTitle) = emptyStatusInfo.let { info ->
            info.title to info.subTitle
        }
        val status = StatusModel()
        val icon = IconDrawableBuilder().apply { resId = R.drawable.m0 }.build(view.context)
        status.iconStyle = 2
        status.icon = icon
        status.iconWidth = 130.dp.roundToInt()
        status.iconHeight = 96.dp.roundToInt()
        status.title = title
        status.subTitle = subTitle
        emptyView.setStatus(status)
        return view
    }

    /**
     * Clears the same state that fetchCellList clears at offset 0, but starts no request.
     */
    override fun reset() {
        userTags.clear()
        selectedCells.clear()
        rankCounter.set(0)
    }

    /**
     * Always starts at offset 0, which makes fetchCellList drop earlier exclusions, tags and
     * ranks.
     */
    override suspend fun refresh(): SearchResult {
        return coroutineScope {
            val (response, items) = fetchCellList(0)
            SearchResult(items, response)
        }
    }

    override suspend fun loadMore(
        pageInfo: Any?,
    ): SearchResult {
        return coroutineScope {
            // The page token is expected to be an Int offset. Anything else, including null, falls
            // back to 0 and so behaves like a refresh.
            val (response, items) = fetchCellList(pageInfo as? Int ?: 0)
            SearchResult(items, response)
        }
    }

    /**
     * Maps cells to rows in order. Unknown and section-name cells become headers when they carry a
     * name, and user cells become contact rows when they have an id. Calling it twice on one page
     * records those users twice in the rank count.
     */
    fun convertCells(cells: List<InvitationListCell>): List<SelectorItem> {
        val items = mutableListOf<SelectorItem>()
        cells.forEach { cell: InvitationListCell ->
            when (cell.cellType) {
                InvitationListCellType.INVITATION_LIST_CELL_TYPE_UNKNOWN,
                InvitationListCellType.INVITATION_LIST_CELL_TYPE_SECTION_NAME -> {
                    cell.sectionName?.let { sectionName ->
                        items.add(
                            SectionHeaderItem(
                                displayName = sectionName,
                                selectListIndexItemUIConfig = SelectListIndexItemUIConfig(
                                    topPadding = 4.dp.roundToInt(),
                                    bottomPadding = null,
                                    textStyle = null,
                                    textColorAttrId = R.attr.a0r,
                                ),
                            ),
                        )
                    }
                }

                InvitationListCellType.INVITATION_LIST_CELL_TYPE_USER -> {
                    cell.invitee?.let { invitee ->
                        val userId = invitee.userId ?: return@let
                        userTags[userId] = invitee.userTag

                        // A missing sectionType counts as the default section before
                        // memberTypeForET is read.
                        val memberType = (
                            invitee.sectionType
                                ?: InvitationListSectionType.INVITATION_LIST_SECTION_TYPE_DEFAULT
                            ).memberTypeForET

                        // Incremented before use, so ranks start at 1. For example, if the first
                        // page had 20 users, the next page starts at 21.
                        val rankNum = rankCounter.incrementAndGet()
                        // Ids in alwaysSelectedIds get a checked row with a checkbox and selection
                        // left enabled. Other users with disableInvite true show as selected with
                        // selection disabled and no avatar. Everyone else starts unselected with
                        // an avatar.
                        items.add(
                            SelectorContactItem(
                                pageInfo = PageInfo(
                                    pageType = ContentPageType.TYPE_CONTENT_PAGE,
                                    pageTabName = tabKey.value,
                                ),
                                variant = variant,
                                chatType = "private",
                                id = userId,
                                thumb = invitee.avatarThumb,
                                displayName = invitee.displayName ?: invitee.nickname ?: "",
                                subTitle = invitee.uniqueId,
                                enabled = true,
                                showAvatar = alwaysSelectedIds.contains(userId) || invitee.disableInvite != true,
                                extra = mapOf(
                                    "contact" to IMUser().apply {
                                        uid = invitee.userId
                                        nickName = invitee.nickname
                                        avatarThumb = invitee.avatarThumb
                                        uniqueId = invitee.uniqueId
                                    },
                                    "rank_num" to rankNum,
                                    "member_label" to invitee.eventTrack?.get("member_label").orEmpty(),
                                    "member_type" to memberType,
                                ),
                                showCheckBox = alwaysSelectedIds.contains(userId),
                                selected = alwaysSelectedIds.contains(userId) || invitee.disableInvite == true,
                                forceDisplaySelected = alwaysSelectedIds.contains(userId) || invitee.disableInvite == true,
                                disableSelect = alwaysSelectedIds.contains(userId).not() && invitee.disableInvite == true,
                                showDivider = false,
                            ),
                        )
                    }
                }

                // Cells with no type produce no row.
                null -> {}
            }
        }
        return items
    }

    /**
     * data is the user id used as the userTags key. An unseen id or a null or empty tag hides both
     * the container and the text.
     */
    override fun bindTagView(layout: FrameLayout, data: String) {
        val userTag = userTags[data]
        layout.visibility = if (!userTag.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The tag layout is inflated into the container only once, so rebinding a reused container
        // finds the existing text view.
        if (layout.findViewById<View>(R.id.zd3) == null) {
            LayoutInflater.from(layout.context).inflate(R.layout.clx, layout)
        }
        val textView = layout.findViewById<TextView>(R.id.zd3)
        // The text is cleared as well as hidden, so a reused view does not keep another user's
        // tag.
        if (userTag.isNullOrEmpty()) {
            textView.text = ""
            textView.visibility = View.GONE
            return
        }
        textView.text = userTags[data]
        textView.visibility = View.VISIBLE
    }

    /**
     * Loads one page and returns the raw response together with its converted rows.
     */
    suspend fun fetchCellList(offset: Int): Pair<GroupInviteListResponse, List<SelectorItem>> {
        return try {
            // Offset 0 starts a new list, so exclusions, tags and ranks from earlier pages are
            // dropped before the request.
            if (offset == 0) {
                selectedCells.clear()
                userTags.clear()
                rankCounter.set(0)
            }
            // Copies the config template with this offset and a snapshot of the users received so
            // far as excludedCells.
            val response = PublicGroupInvitationNetworkApi.getGroupList(
                groupInviteListRequest.copy(
                    offset = offset,
                    excludedCells = selectedCells.toList(),
                ),
            )
            // Null cells and empty cells both give an empty row list.
            val items = response.cells?.takeIf { it.isNotEmpty() }?.let(::convertCells) ?: emptyList()
            // Exclusions are recorded after conversion, so this page's users are excluded only
            // from later requests. Each cell with a user id keeps only its cell type, id and
            // sectionType; the other fields are blank, false or null.
            response.cells?.filter {
                it.invitee?.userId != null
            }?.forEach { cell ->
                cell.invitee?.let { invitee ->
                    invitee.userId?.let { userId ->
                        selectedCells += InvitationListCell(
                            cell.cellType,
                            null,
                            InvitationUserInfo(
                                userId,
                                "",
                                "",
                                null,
                                "",
                                false,
                                "",
                                invitee.sectionType,
                                null,
                            ),
                        )
                    }
                }
            }
            response to items
        } catch (e: Exception) {
            // Any exception gives a default response with no rows. State changed before the
            // failure is kept.
            GroupInviteListResponse() to emptyList()
        }
    }
}
