/*
 * Builds the selector configuration for choosing who can see a live session: an "all" tab, a
 * friends tab and a groups tab, with the "all" and groups tabs left out when friendsOnly is set.
 * Every tab starts from the ids already in selection. The same IdSetFilterState instance serves
 * both the "all" tab and the context holder. The bottom sheet switches layout and label depending
 * on whether selectedCount is positive.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class LiveVisibleScopeConfig(
    override val context: Context,
    val sceneType: Int,
    val displayMode: Int,
    val selectedCount: Int,
    val selection: LiveSelection?,
    val friendsOnly: Boolean,
    val onSelect: Function1<LiveSelection?, Unit>,
    val onQuery: Function1<String, Unit>,
    val onConfirm: Function2<String, String, Unit>,
    val onToggle: Function1<Boolean, Unit>,
) : ChatSessionBase<IdSetFilterState>(), DialogInterface.OnDismissListener {

    override val tag: String = "live_visible_scope"

    /**
     * The string is resolved only on the first getValue call, which happens while dialogConfig is
     * built. Both bottom buttons then reuse that one value.
     */
    private val hintLazy = LazyFactory2.createDeferred { context.getString(R.string.xgk) }

    // One instance, shared by the "all" tab and the context holder
    private val listRequest: IdSetFilterState = IdSetFilterState(
        ListConfig3(
            needReorder = true,
            mode = 2,
            extraInfo = IMStyleViewBridgeApi.getInstance()?.getViewStyleClass()
        ),
        LinkedHashSet<String>().apply {
            // Friend ids go in before group ids, and LinkedHashSet keeps that order. An id in both
            // lists is kept once. Each id goes through toLong().toString(), so the set holds
            // decimal strings, the same form the friends and groups tabs below use.
            selection?.let { selected ->
                selected.friendIds?.forEach { add(it.toLong().toString()) }
                selected.groupIds?.forEach { add(it.toLong().toString()) }
            }
        }
    )

    /**
     * Tabs are added in a fixed order: all, friends, groups. With friendsOnly true the list holds
     * only the friends tab, so listRequest is then used only by contextHolder.
     */
    override val repository: SingleSectionSelectorConfig = run {
        val tabs = mutableListOf<InviteGroupParams<ContentTabKeyConfig>>()
        if (!friendsOnly) {
            tabs.add(InviteGroupParams(ContentTabDataProtocolConfig(
                context.getString(R.string.xgh),
                TabKey.TAB_KEY_ALL_FOR_LIVE.value
            ), listRequest))
        }
        tabs.add(InviteGroupParams(ContentTabDataProtocolConfig(
            context.getString(R.string.xgt),
            TabKey.TAB_KEY_FRIENDS_FOR_LIVE.value
        ), SelectLiveVisibleFriendConfig(
            ContactSelectorUtils.buildListConfig(),
            LinkedHashSet<String>().apply {
                // Unlike the "all" tab, this set holds only friend ids, and the groups tab below
                // holds only group ids.
                selection?.friendIds?.forEach { add(it.toLong().toString()) }
            }
        ), emptyList()))
        if (!friendsOnly) {
            tabs.add(InviteGroupParams(ContentTabDataProtocolConfig(
                context.getString(R.string.xgi),
                TabKey.TAB_KEY_GROUPS_FOR_LIVE.value
            ), SelectLiveVisibleGroupsContentTabDataSourceConfig(
                ContactSelectorUtils.buildListConfig(),
                LinkedHashSet<String>().apply {
                    selection?.groupIds?.forEach { add(it.toLong().toString()) }
                }
            )))
        }
        SingleSectionSelectorConfig(tabs)
    }

    override val contextHolder: ContextHolder4<IdSetFilterState> = ContextHolder4(
        InvitePermissions(false, false),
        listRequest
    )

    /**
     * With selectedCount 3, the layout is POLICY and the label comes from the xk plural for 3.
     * With selectedCount 0 or negative, the layout is ONE_BUTTON and the label is empty.
     */
    override val dialogConfig: BottomSheetConfig = BottomSheetConfig(
        if (selectedCount > 0) BottomLayoutMode.POLICY else BottomLayoutMode.ONE_BUTTON,
        true,
        true,
        if (selectedCount > 0)
            ResourceHelper4.getQuantityTextFormatted(
                R.plurals.xk,
                selectedCount,
                selectedCount
            )
        else "",
        BottomActionButton(
            BottomButtonSemantic.MAIN,
            false,
            hintLazy.getValue() as String,
            true,
            false
        ),
        BottomActionButton(
            BottomButtonSemantic.SECONDARY,
            false,
            hintLazy.getValue() as String,
            false,
            false
        )
    )

    override val footerConfig: GroupSelectorModel = GroupSelectorModel(
        context.getString(R.string.xgk),
        false,
        Collections.singleton(AnchorPosition2.END),
        false
    )

    override fun onDismiss(dialog: DialogInterface?) {}

    /**
     * 2147483647 is Int.MAX_VALUE, so the count passed here sets no practical upper bound on
     * multiple selection.
     */
    override val inviteOptions: InviteOptions = InviteOptions(
        SelectionMode2.MULTIPLE,
        2147483647,
        false,
        false
    )

    override val stateHandler: ChatEntranceConfig = ChatEntranceConfig(
        false,
        null,
        null,
        null,
        CreationPosition.TOP,
        "",
        ""
    )

    override val extras: Map<String, Any>?
        get() = null

    override val animHandler: SelectorViewFlags = SelectorViewFlags(
        true,
        animate = false,
        subtitle = null
    )

    override val eventHandler: EventSink3?
        get() = null
}
