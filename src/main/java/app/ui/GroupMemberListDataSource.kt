/*
 * Supplies the member list of one group conversation to a paged selector. loadMembers sends a
 * request through the group service with a GroupMemberCallback built around this instance. It then
 * suspends on pendingDeferred until that deferred is completed or cancelled. The contacts that
 * come back go through toContactItems, which looks up each member's group role to choose a
 * subtitle, a layout and whether the current user may select that member. The conversation id and
 * the always-selected ids are resolved once per instance and cached.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * 群成员列表数据源。
 */
class GroupMemberListDataSource(
    private val host: BaseInviteTemplate,
    private val config: IMGroupMemberDataSourceProtocolConfig
) : NoOpPagedDataSource<SelectorItem, SelectorGroup>(config) {

    override val tabKey: TabKey = TabKey.TAB_KEY_GROUP_MEMBER

    // conversationId 延迟解析。
    private val conversationIdLazy = lazy {
        QuickMessageConfig.getConversationId(host.queryParams)
    }

    private val extraLazy = lazy {
        host.queryParams[QuickMessageConfig.KEY_EXT]
    }

    /**
     * Cached so config.alwaysSelectedIds() runs at most once per instance, although every built
     * item reads it three times.
     */
    private val alwaysSelectedIds: Lazy<List<String>> = lazy {
        config.alwaysSelectedIds()
    }

    /**
     * 是否展示自定义的空状态视图。
     */
    private val showEmptyStatus = lazy { false }

    override fun createEmptyView(): View? {
        // With showEmptyStatus yielding false, this returns null before anything is inflated.
        if (!showEmptyStatus.value) return null
        val statusView = LayoutInflater.from(host.factory.getContext())
            .inflate(R.layout.clk, null, false)
        val (title, desc) = R.string.eo9 to R.string.eo8
        val emptyView = statusView.findViewById<StatusView>(R.id.gou)
        val status = StatusModel()
        val icon: Drawable? = DrawableBuilder().apply { resId = R.drawable.m0 }.build(statusView.context)
        status.type = 2
        status.icon = icon
        // The status size is 130 by 96 dp, each converted to a whole number of pixels.
        val width = PixelUtils.roundToPx(DimenUtils.dp(130))
        val height = PixelUtils.roundToPx(DimenUtils.dp(96))
        status.width = width
        status.height = height
        status.titleRes = title
        status.descRes = desc
        emptyView.setStatus(status)
        return statusView
    }

    /**
     * Holds the deferred created by the latest loadMembers call; that call stays suspended until
     * something completes or cancels it.
     */
    var pendingDeferred: CompletableDeferred<List<ContactModel>>? = null

    /**
     * 发起成员列表请求，挂起等待回调。
     */
    override suspend fun loadMembers(): SearchResult<SelectorGroup> {
        // A refresh started before the previous one finished cancels the old deferred. The earlier
        // loadMembers then gets a CancellationException from await, and its catch turns that into
        // a SearchErrorResult.
        pendingDeferred?.let {
            if (it.isActive) {
                it.cancel(CancellationException("refresh restart"))
            }
        }

        val deferred = CompletableDeferred<List<ContactModel>>()
        pendingDeferred = deferred

        val convId = conversationIdLazy.value
        if (convId != null) {
            val service = GroupServiceProvider.getGroupService()
            service.sendMessage(convId, callback)
        } else {
            // Without a conversation id no request is sent; completing the deferred exceptionally
            // makes the await below throw at once, so the caller gets a SearchErrorResult instead
            // of waiting.
            pendingDeferred?.completeExceptionally(Exception("empty convId"))
        }

        return try {
            val data = deferred.await()
            SearchSuccessResult(toContactItems(data))
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    /**
     * Created with this instance during construction, so it exists before any loadMembers call
     * passes it to sendMessage.
     */
    private val callback = GroupMemberCallback(this)

    private fun toContactItems(data: List<ContactModel>): List<SelectorItem> {
        val items = mutableListOf<SelectorItem>()
        for (contact in data) {
            val uid = contact.uid
            val imUser: IMUser? = GroupMemberConverter.toImUser(contact)
            // Contacts with no uid, or that convert to no IMUser, are dropped, so the output can
            // be shorter than the input.
            if (uid == null || imUser == null) continue

            // 群主、管理员显示角色说明
            val mentionRepo = GroupServiceProvider.getGroupService()
            val convId2 = conversationIdLazy.value
            // The parsed uid is looked up in the cached conversation, and the returned role value
            // picks the subtitle and layout below.
            val roleType = mentionRepo.indexOfMention(
                ConversationIdUtils.parseId(uid),
                convId2
            )
            val subtitle: String
            val layoutType: CellLayoutType
            // Owners and admins show a role string in the gray-description layout; everyone else
            // shows the user's uniqueId in the normal layout.
            when {
                roleType == GroupMemberRole.OWNER.value -> {
                    subtitle = host.factory.getContext().getString(R.string.eo0)
                    layoutType = CellLayoutType.NORMAL_WITH_GRAY_DESC
                }
                roleType == GroupMemberRole.ADMIN.value -> {
                    subtitle = host.factory.getContext().getString(R.string.fw9)
                    layoutType = CellLayoutType.NORMAL_WITH_GRAY_DESC
                }
                else -> {
                    subtitle = imUser.uniqueId
                    layoutType = CellLayoutType.NORMAL
                }
            }

            // 自己不可操作；群主可操作其他成员，管理员只可操作普通成员
            val showCheckbox = if (uid == UserSession.getCurrentUserId()) {
                false
            } else {
                // 获取自己 / 目标用户在群内的角色
                val selfRole = GroupServiceProvider.getGroupService().indexOfMention(
                    UserSession.getCurrentUserIdForIm(),
                    conversationIdLazy.value
                )
                val targetRole = GroupServiceProvider.getGroupService().indexOfMention(
                    ConversationIdUtils.parseId(uid),
                    conversationIdLazy.value
                )
                selfRole == GroupMemberRole.OWNER.value ||
                    (selfRole == GroupMemberRole.ADMIN.value && targetRole == GroupMemberRole.ORDINARY.value)
            }

            // selected, enabled and showCheckBox all follow membership in alwaysSelectedIds, while
            // showSelectAll is the inverse of showCheckbox; canSelect and canClick share the
            // permission computed above.
            items.add(
                SelectorContactItem(
                    contentPageType = ContactGroupInfo(
                        ContentPageType.TYPE_CONTENT_PAGE,
                        tabKey.value
                    ),
                    layoutType = layoutType,
                    itemType = "private",
                    targetId = uid,
                    avatar = imUser.displayAvatar,
                    name = AADynamicUtils.resolveDisplayName(imUser),
                    subtitle = subtitle,
                    canSelect = showCheckbox,
                    canClick = showCheckbox,
                    extras = mapOf(
                        "contact" to imUser,
                        "template_key" to host.factory.getTemplateKey(),
                        "ext_enter_from" to host.factory.getEnterParams().getEnterFrom(),
                        "ext_enter_method" to host.factory.getEnterParams().getEnterMethod()
                    ),
                    selected = alwaysSelectedIds.value.contains(uid),
                    enabled = alwaysSelectedIds.value.contains(uid),
                    showCheckBox = alwaysSelectedIds.value.contains(uid),
                    showSelectAll = !showCheckbox,
                    badges = VerifyBadgeBinder.hasVerifyBadge(imUser.customVerify, imUser.enterpriseVerifyReason)
                )
            )
        }
        return items
    }
}
