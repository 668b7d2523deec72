/*
 * Builds, once at construction, every setting for a full-screen, multi-select picker over one
 * group's members, with a single main button and the caller's dialog text and button-text
 * function. Each ChatSessionConfigBase getter returns one of these prebuilt values, so repeated
 * calls give the same instances. Initializers run top to bottom and several read earlier fields,
 * so their order matters. hashCode and toString also take in the fixed entry strings and the
 * button hint.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

/**
 * 移除群成员页面
 *
 * @property context ctx
 * @property conversationId 群组ID
 * @property navTitle 标题
 */
data class RemoveMemberTemplateConfig(
    private val context: Context,
    private val conversationId: String,
    private val selectedListPosition: ScrollEdge,
    private val navTitle: String,
    private val confirmButtonText: ((Int) -> String)?,
    private val removeMemberDialogText: RemoveMemberConfirmDialogText,
) : ChatSessionConfigBase() {
    private val enterFrom = "group_management"
    private val enterMethod = "group_management_cell"
    private val defaultButtonHint = ""

    /**
     * Declared after enterFrom and enterMethod because property initializers run in textual order;
     * moved above them, it would read them before they are set.
     */
    private val chatSheetConfig = ChatEntranceConfig(
        fullScreen = true,
        fullScreenOffset = null,
        sheetBuilder = ChatSessionUtils.buildBottomSheet(this),
        sheetBuilderVariant = null,
        defaultPreSelectAnchorPosition = selectedListPosition,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )

    /**
     * Int.MAX_VALUE fills the slot where SetAdminTemplateConfig passes its maxSelectableCount, so
     * no practical cap applies here.
     */
    private val selectionConfig = InviteOptions(
        SelectionMode.MULTIPLE,
        Int.MAX_VALUE,
        false,
        false
    )

    private val selectorConfig = ContactSelectorConfig(
        TabKey.TAB_KEY_GROUP_MEMBER, null, IMGroupMemberDataSourceProtocolConfig(ChatSessionUtils.createListConfig(), conversationId,
            true, null, false), 30
    )
    private val overlayConfig = DefaultInviteState.DEFAULT

    private val mainButton = StateResult(
        ListKind.MAIN,
        false,
        context.getString(R.string.fx7),
        true,
        false
    )

    private val secondaryState = StateResult(ListKind.SECONDARY, false, "", false, false)

    /**
     * Reads mainButton and secondaryState, so both must stay above it; the dialog text and
     * button-text function reach the presenter only through this object, which getPresenterConfig
     * returns.
     */
    private val paginationState = ConfigurableInvitePolicy(
        "", mainButton, secondaryState,
        SessionInfo2.ONE_BUTTON,
        conversationId,
        removeMemberDialogText,
        confirmButtonText,
    )

    private val uiSettings =
        GroupSelectorModel(navTitle, false, setOf(AnchorPosition2.START), false)

    private val layoutConfig = SelectorViewFlags(false, false, null)

    override fun getContext() = context

    override fun getTag() = "RemoveMemberTemplate"

    override fun getStateHandler() = chatSheetConfig

    override fun getPresenterConfig(): BaseCreateGroupParams = paginationState

    override fun getOptions(): InviteOptions = selectionConfig

    override fun getAnimHandler(): SelectorViewFlags = layoutConfig

    override fun getRepository(): SelectorSource = selectorConfig

    override fun getExtras(): Map<String, Any>? = null

    override fun getEventHandler(): EventSink3? = null

    override fun getContextHolder(): InviteState = overlayConfig

    override fun getViewData(): GroupSelectorModel = uiSettings

    // The fixed entry parameters and the button hint are part of the hash and the text form.
    override fun hashCode(): Int {
        // Each value is folded in with the multiply-by-31 step, and a null confirmButtonText adds
        // 0. The fixed strings are equal in every instance, so adding them keeps the hash
        // consistent with the generated equals.
        var result = context.hashCode()
        result = result * 31 + enterFrom.hashCode()
        result = result * 31 + enterMethod.hashCode()
        result = result * 31 + conversationId.hashCode()
        result = result * 31 + selectedListPosition.hashCode()
        result = result * 31 + navTitle.hashCode()
        result = result * 31 + (confirmButtonText?.hashCode() ?: 0)
        result = result * 31 + defaultButtonHint.hashCode()
        result = result * 31 + removeMemberDialogText.hashCode()
        return result
    }

    override fun toString(): String =
        "RemoveMemberTemplateConfig(context=$context, enterFrom=$enterFrom, enterMethod=$enterMethod, " +
            "conversationId=$conversationId, selectedListPosition=$selectedListPosition, navTitle=$navTitle, " +
            "confirmButtonText=$confirmButtonText, defaultButtonHint=$defaultButtonHint, " +
            "removeMemberDialogText=$removeMemberDialogText)"
}
