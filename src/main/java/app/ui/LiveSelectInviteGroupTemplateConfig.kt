/*
 * Configures the end-of-live picker for inviting a group. It sets up a non-full-screen bottom
 * sheet capped at 70% of screen height, single selection, a header with a search hint and a data
 * source that can preselect one id. It also supplies a TimeRangeInvitePolicy carrying param, which
 * is the policy type GroupChooseHandler reads. Properties are built eagerly, in declaration order,
 * at construction.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.tiktok.lite.R

data class LiveSelectInviteGroupTemplateConfig(
    override val context: Context,
    val enterFrom: String,
    val enterMethod: String,
    val param: CreatorGroupBuildParam,
    val defaultSelectedId: String?
    ) : ChatSessionBase() {

    /**
     * Holds the string returned by tag.
     */
    private val isFullScreenFlag = "live_end_live_invite_group_chat"

    override val tag: String
        get() = isFullScreenFlag

    override val chatEntranceConfig = ChatEntranceConfig(
        isFullScreen = false,
        titleResId = null,
        sheetBuilder = SheetConfig(false, 0).apply {
            sheet.handleVisible = false
            state = 1
            sheet.dimmed = true
            // Max height is 70% of the screen height, truncated: a 2000 px screen gives 1400.
            sheet.maxHeight = (ActivityHelper3.getScreenHeight(context) * .7).toInt()
        },
        customHeader = null,
        creationPosition = CreationPosition.NONE,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )
    override val inviteOptions = InviteOptions(
        mode = SelectionMode.SINGLE,
        maxSelection = 1,
        shouldLeave = false,
        enableMention = false
    )

    /**
     * Declared above presenterConfig, which reads it during construction; moving it below would
     * pass null there.
     */
    private val defaultMainButtonState = ButtonState(ListKind.MAIN, false, context.getString(R.string.tyx), true, false)

    override val repository = ContactSelectorConfig(
        tabKey = TabKey.TAB_KEY_END_LIVE_INVITE_GROUPS,
        headerConfigs = listOf(
            CreatorGroupHeaderConfig(0).copy(
                searchKey = { context.getString(R.string.u6g) }
            )
        ),
        dataSourceConfig = LiveSelectInviteGroupDataSourceConfig(
            paginationConfig = ChatSessionUtils.defaultListConfig(),
            selectedIds = defaultSelectedId.takeIf { it != null }?.let { setOf(it) } ?: emptySet()
        )
    )

    override val contextHolder = DefaultInviteState

    override val presenterConfig = TimeRangeInvitePolicy(
        defaultMainButtonState,
        ButtonState(ListKind.SECONDARY, false, "", false, false),
        ButtonLayout.ONE_BUTTON,
        param
    )

    override val viewData = GroupSelectorModel(
        context.getString(R.string.tyy),
        false,
        setOf(AnchorPosition.END),
        false
    )

    override val animHandler = SelectorViewFlags(
        showToolbar = false,
        enableUnknownStatus = false,
        neoAnimation = null
    )

    override val extraParams: Map<String, Any>?
        get() = null

    override val extraConfig: TemplateExtension?
        get() = null
}
