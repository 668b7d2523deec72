/*
 * Describes a single-selection contact picker for the live creator group tab by filling in the
 * ChatSessionBase hooks: entrance and sheet settings, invite options, a data source with an
 * optional creation header, the button policy and view flags. All overridden properties are built
 * eagerly, in declaration order, when the object is constructed. So chatEntranceConfig hands this
 * to ChatSessionUtils.buildBottomSheet before repository and the properties below it are assigned.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance
import com.ss.android.ugc.tiktok.lite.R

/**
 * The default main button is built from the context passed to the same constructor and starts
 * enabled.
 */
data class CreatorGroupTemplateConfig(
    override val context: Context,
    val enterFrom: String,
    val enterMethod: String,
    val conversationId: String = "",
    val sheetBuilder: SheetConfig? = null,
    val isFullScreen: Boolean,
    val leaveGroup: Boolean,
    val includeSelf: Boolean = true,
    val delayTime: Long,
    val defaultMainButtonState: ButtonState = ButtonState(ListKind.MAIN, false, context.getString(R.string.tyx), true, false),
    val sheetBuilderVariant: Int? = null,
    val params: CreatorGroupBuildParam?
) : ChatSessionBase() {

    override val tag: String
        get() = "live_creator_group_template"

    override val chatEntranceConfig = ChatEntranceConfig(
        isFullScreen = isFullScreen,
        titleResId = if (isFullScreen) 5555 else null,
        sheetBuilder = ChatSessionUtils.buildBottomSheet(this),
        customHeader = null,
        creationPosition = CreationPosition.NONE,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )
    override val inviteOptions = InviteOptions(SelectionMode.SINGLE, 1, false, false)

    override val repository: SelectorSource = ContactSelectorConfig(
        tabKey = TabKey.TAB_KEY_LIVE_CREATOR_GROUP,
        // the header is only shown when a fan group may be created
        headerConfigs = GroupCompositeType(
            GroupCategory.PUBLIC_GROUP.value,
            GroupType.FAN_GROUP.value,
            GroupSubType.UNKNOWN.value
        ).let { type ->
            val entrance = ConfigManager.getEntranceService().queryEntrances(listOf(type))[type] as GroupEntrance?
            if (entrance != null && entrance.canCreate) {
                // searchKey is cleared, so this header carries no search hint.
                listOf(CreatorGroupHeaderConfig(0).copy(searchKey = null))
            } else emptyList()
        },
        dataSourceConfig = CreatorGroupDataSourceConfig(ChatSessionUtils.defaultListConfig(), delayTime)
    )

    override val contextHolder = DefaultInviteState

    override val presenterConfig = PrivateInvitePolicy(
        defaultMainButtonState,
        ButtonState(ListKind.SECONDARY, false, "", false, false),
        ButtonLayout.ONE_BUTTON,
        params
    )

    override val viewData = GroupSelectorModel(
        context.getString(R.string.tyy),
        false,
        setOf(AnchorPosition.START.takeIf { isFullScreen } ?: AnchorPosition.END),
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
