/*
 * Supplies the creator's fan groups as selectable contacts for one tab: fetchFanGroups requests
 * the list, pickConversation chooses the row to pre-select, and mapGroupToContact builds each row.
 * State carries across loads: onFanGroupCreateFinish stores a newly created conversation and
 * updateDefaultConversation stores the first listed one, and pickConversation reads both.
 * createView builds the empty state, bindStatus shows per-tab status text, and reportGroupCount
 * posts the group count.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.fangroup.model.FanGroupListOption
import com.ss.android.ugc.aweme.fangroup.model.FanGroupRequestBody
import com.ss.android.ugc.aweme.fangroup.model.GroupInfo
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Collections
import java.util.LinkedHashMap

internal class FanGroupTabPage(
    val tabKey: TabKey,
    private val host: IDialogProvider,
    val config: CreatorGroupDataSourceConfig
) : PagedDataSourceBase(config) {

    private val analytics = DefaultConstructor(host)
    private var needRefresh = true
    /**
     * Id of a group just created; pickConversation prefers it while that group is in the list and
     * not full.
     */
    private var currentConversationId: String? = null
    /**
     * First conversation of the last contact list state, used when no fresh creation matches.
     */
    private var defaultConversationId: String? = null
    /**
     * Status text per tab name read by bindStatus; a tab with no entry gets its status hidden.
     */
    private val statusMap: MutableMap<String, String> = LinkedHashMap()

    override fun registerEventBus() {
        EventBus.LIZLLL().LJIJJ(this)
    }

    override fun unregisterEventBus() {
        EventBus.LIZLLL().LJJI(this)
    }

    override fun reportGroupCount() {
        // Counts only the list stored under the live creator group key of the current page; a
        // missing selector, page or key reports zero.
        val groupList = LiveCenterDataManager.getSelectorContract()?.getCurrentPage()?.contactMap
            ?.get(TabKey.TAB_KEY_LIVE_CREATOR_GROUP.value) ?: emptyList()
        val count = groupList.size
        val currentTimeMillis = System.currentTimeMillis()
        val json = JSONObject()
        json.put("group_num", count)
        val jsonParams = JsonParams(json)
        val liveCreatorGroupCountEvent = TrackedEvent(currentTimeMillis, jsonParams, "live_creator_group_count")
        EventReporter.post(liveCreatorGroupCountEvent)
    }

    override fun createView(): View {
        val wrappedContext = ViewUtils.wrapContext(host.getFactory().getContext())
        val inflatedView = ViewUtils.inflate(wrappedContext, R.layout.dii, null, false)
        val statusView = inflatedView.findViewById<StatusView>(R.id.gou)
        val errorMessage = inflatedView.getContext().getString(R.string.tyz)
        // Empty-state action: open fan group creation; the result comes back via onFanGroupCreateFinish
        val retryAction = { FanGroupRouter.openCreatePage(inflatedView.getContext()) }
        val statusModel = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.setResId(R.drawable.m7)
        statusModel.type = 2
        statusModel.icon = drawableBuilder.build(inflatedView.getContext())
        // The empty-state icon is 130 x 96 dp, converted to pixels before being set on the model.
        val width = DimensionUtils.toPx(DpConverter.dp(130))
        val height = DimensionUtils.toPx(DpConverter.dp(96))
        statusModel.setWidth(width)
        statusModel.setHeight(height)
        statusModel.setTitle(errorMessage)
        statusModel.setRetryAction(retryAction)
        statusView.setStatus(statusModel)
        return inflatedView
    }

    override fun updateDefaultConversation(state: ContactListState) {
        val items = state.items
        // A null item list keeps the previous default; an empty list clears it to null, since
        // firstOrNull returns null.
        if (items != null) {
            val firstItem = items.firstOrNull()
            defaultConversationId = firstItem?.conversationId
        }
    }

    @EventSubscriber
    public fun onFanGroupCreateFinish(event: PayloadEvent) {
        // Only a successful creation refreshes; the new id must be stored before loadGroups runs
        // so pickConversation pre-selects it.
        if (event.getFlag()) {
            LiveCenterDataManager.getSelectorContract()?.refreshList()
            val conversation = event.getConversation()
            currentConversationId = conversation?.getConversationId()
            CoroutineScopeFactory.createScope(CoroutineDispatchers.defaultDispatcher).launch {
                loadGroups()
            }
        }
    }

    /**
     * 自定义展示状态文案
     */
    override fun bindStatus(view: FrameLayout, tabName: String) {
        val statusText = statusMap[tabName]
        // 0 and 8 are View.VISIBLE and View.GONE, so the container is hidden when this tab has no
        // status text.
        ViewUtils.setVisibility(if (StringParser.isNotEmpty(statusText)) 0 else 8, view)
        // Inflates the label only once per container, so repeated binds reuse it.
        if (view.findViewById<View?>(R.id.zd3) == null) {
            ViewUtils.inflateInto(R.layout.dik, ViewUtils.wrapContext(view.getContext()), view)
        }
        val statusLabel = view.findViewById<TextView>(R.id.zd3)
        if (StringParser.isNotEmpty(statusText)) {
            statusLabel.text = statusMap[tabName]
            ViewUtils.setVisibility(0, statusLabel)
        } else {
            statusLabel.text = ""
            ViewUtils.setVisibility(8, statusLabel)
        }
    }

    override suspend fun loadGroups(): SearchResult {
        return CoroutineScopeFactory.withScope {
            SearchSuccessResult(fetchFanGroups())
        }
    }

    private suspend fun fetchFanGroups(): List<SelectorContactItem> {
        // A failed request yields an empty list, the same outcome as a creator with no groups.
        val response = try {
            val requestBody = FanGroupRequestBody(
                UserSession.currentUid(),
                FanGroupListOption(
                    true,
                    false
                )
            )
            FanGroupApi.INSTANCE.fetchCreatorGroupList(requestBody)
        } catch (error: Exception) {
            return emptyList()
        }
        return try {
            // Chosen once before mapping; each row is marked selected when its conversation id
            // equals it.
            val previewGroupId = pickConversation(response.groupList)
            // index is the position in the server list, so conv_index counts dropped groups too:
            // if the group at index 1 is dropped, the next one still logs conv_index 3.
            response.groupList.mapIndexedNotNull { index, group ->
                mapGroupToContact(
                    index = index,
                    group = group,
                    previewGroupId = previewGroupId
                )
            }
        } catch (throwable: Exception) {
            emptyList()
        }
    }

    private fun mapGroupToContact(
        index: Int,
        group: GroupInfo,
        previewGroupId: String?
    ): SelectorContactItem? {
        val conversationId = group.getConversationId()
        // Status 5 marks a full group, shown as (n/n): 50 members gives "(50/50)", otherwise
        // "(50)"; the same status disables the row.
        val groupMemberInfo = if (group.groupStatus == 5) {
            val capacity = group.groupMemberCount
            buildString {
                append('(')
                append(capacity)
                append('/')
                append(capacity)
                append(')')
            }
        } else {
            buildString {
                append('(')
                append(group.groupMemberCount)
                append(')')
            }
        }
        val username = buildString {
            append(group.groupName)
            append(' ')
            append(groupMemberInfo)
        }
        val avatar = UrlModel()
        avatar.setUrlList(Collections.singletonList(group.avatarThumb))
        val isNativeSelected = group.conversationId == previewGroupId
        // Groups without a conversation id return null and are skipped by mapIndexedNotNull.
        if (!StringParser.isNotEmpty(conversationId)) {
            return null
        }
        return SelectorContactItem(
            type = ContactVariant.NORMAL,
            pageInfo = PageInfo(ContentPageType.TYPE_CONTENT_PAGE, tabKey.value),
            contactId = "private",
            conversationId = conversationId,
            avatarThumb = avatar,
            name = username,
            thresholdMsg = group.getThresholdMsg(),
            isLeaf = true,
            isShowCommonEnable = true,
            logExtra = mapOfPairs(
                "template_key" to host.getFactory().getTemplateKey(),
                "ext_enter_from" to host.getFactory().getEnterInfo().getEnterFrom(),
                "ext_enter_method" to host.getFactory().getEnterInfo().getEnterMethod(),
                "conv_short_id" to group.convShortId,
                "conv_cn" to group.groupMemberCount,
                "conv_index" to (index + 1)
            ),
            isNativeSelected = isNativeSelected,
            isGroupFull = group.groupStatus == 5,
            isDisabled = group.groupStatus == 5,
            isChecked = false,
            isHighlighted = false
        )
    }

    /**
     * Priority: the just-created conversation if listed and not full, else a non-empty stored
     * default (not checked against the list), else the first non-full group, else null. E.g.
     * groups [A full, B, C] with current C gives C; with no current and no default, B.
     */
    private fun pickConversation(groups: List<GroupInfo>): String? {
        var firstNormalId: String? = null
        var hasNormal = false
        for (group in groups) {
            if (StringParser.isNotEmpty(currentConversationId) &&
                currentConversationId == group.getConversationId() &&
                group.groupStatus != 5
            ) {
                return group.getConversationId()
            }
            if (group.groupStatus != 5 && !hasNormal) {
                hasNormal = true
                firstNormalId = group.getConversationId()
            }
        }
        return if (StringParser.isNotEmpty(defaultConversationId)) {
            defaultConversationId
        } else {
            firstNormalId
        }
    }
}
