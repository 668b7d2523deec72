/*
 * Builds the fixed setup for a bottom-sheet contact selector that invites friends to a collection.
 * The constructor's titles, hint, button text and preselected ids are folded into several config
 * objects, all created once during construction. Each getter override then just returns one of
 * them to the ChatSessionBase machinery, so nothing is recomputed afterwards. equals, hashCode and
 * toString are written by hand over the constructor inputs and the constant private fields, which
 * gives the class value semantics like a data class.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

/**
 * Only the val parameters, plus enterFrom, become public properties; context and both callbacks
 * are kept in private fields.
 */
class CollectionInviteFriendTemplateConfig(
    context: Context,
    enterFrom: String,
    onSelectedCallback: (List<SelectorContactItem>) -> Unit,
    onDismiss: () -> Unit,
    val defaultSelectIdList: MutableList<String>?,
    val title: String?,
    val defaultButtonHint: String?,
    val buttonText: String?,
    val enterType: String?,
    val isNewTag: Int,
) : ChatSessionBase() {

    /**
     * Backs the getContext override.
     */
    private val context: Context = context

    val enterFrom = enterFrom

    /**
     * Fixed value passed into panelConfig, so any caller reading getStateHandler().enterMethod
     * gets it.
     */
    private val enterMethod = "click_invite_friends"

    /**
     * Passed into viewConfig together with SelectionMode2.MULTIPLE.
     */
    private val maxSelectableCount = 1

    private val isFullScreen = false

    private val onSelectedCallback = onSelectedCallback

    private val onDismiss = onDismiss

    private val tagName = "CollectionInviteFriend"

    /**
     * Receives this while construction is still running; property initializers run in declaration
     * order, so the fields from panelConfig onward are still unset when this listener is created.
     */
    private val eventHandler = StopCallbackListener(this)

    /**
     * Returned by getStateHandler; buildBottomSheet also receives this before listConfig and the
     * later configs exist.
     */
    private val panelConfig = ChatEntranceConfig(
        isPrivateDomain = false,
        creationParams = null,
        uiContainerParams = ChatSessionUtils.buildBottomSheet(this),
        cardType =  null,
        presetLayoutPosition =  CreationPosition.TOP,
        enterFrom =  enterFrom,
        enterMethod = enterMethod
    )

    /**
     * Returned by getRepository; the collection-specific list carries the preselected ids and a
     * grid layout with a loading footer.
     */
    private val listConfig = ContactSelectorConfig(
        TabKey.TAB_KEY_COLLECTION_INVITE_FRIEND,
        null,
        CollectionInviteFriendConfig(
            ListConfig3().apply {
                // Two columns, with a LoadingFooterCell footer row.
                hasFooter = true
                spanCount = 2
                footerCellClass = LoadingFooterCell::class.java
            },
            defaultSelectIdList = defaultSelectIdList
        ),
        30
    )

    /**
     * Returned by getInviteOptions.
     */
    private val viewConfig = InviteOptions(
        SelectionMode2.MULTIPLE,
        maxSelectableCount,
        false,
        false
    )

    /**
     * Returned by getContextHolder; drag-to-dismiss and tap-outside dismiss are both turned off.
     */
    private val footerConfig = ContextHolder4 (
        InvitePermissions (
            isDismissDragEnable = false,
            isDismissOutEnable = false,
        ),
        BaseProtocolConfig (
            footerListConfig = ListConfig3().apply {
                hasFooter = true
                spanCount = 2
                footerCellClass = LoadingFooterCell::class.java
            },
            hasEvent = false,
            needReportShow = false
        )
    )

    /**
     * Returned by getPresenterConfig; a null hint or button text becomes an empty string, the main
     * button starts visible but disabled, and the secondary button is hidden.
     */
    private val pageConfig = ShareActionItem(
        navBarConfig = ButtonLayout.POLICY,
        isPrivateDomain = true,
        isBottomSectionVisible = false,
        subHint = defaultButtonHint ?: "",
        nextButton = ButtonState5(
            ButtonStyle.MAIN,
            isEnabled = false,
            text = buttonText ?: "",
            isVisible = true,
            isLoading = false
        ),
        secondButton = ButtonState5(
            ButtonStyle.SECONDARY,
            isEnabled = false,
            text = "",
            isVisible = false,
            isLoading = false
        )
    )

    /**
     * Returned by getViewData; a null title shows as an empty string, and the close action sits at
     * the START anchor.
     */
    private val statusConfig = GroupSelectorModel(
        title = title ?: "",
        isGroupChat = false,
        showCloseAction = setOf(AnchorPosition2.START),
        isPrivateBottomVisible = false
    )

    /**
     * Returned by getAnimHandler.
     */
    private val loadingConfig = SelectorViewFlags(
        allowAnimation = true,
        keyboardEnabled = false,
        pendingDefaultExtra = null
    )

    override fun getContext(): Context {
        return context
    }

    override fun getPresenterConfig(): ShareActionItem {
        return pageConfig
    }

    override fun getViewData(): GroupSelectorModel {
        return statusConfig
    }

    override fun getRepository(): SelectorSource {
        return listConfig
    }

    override fun getAnimHandler(): SelectorViewFlags {
        return loadingConfig
    }

    override fun getContextHolder(): ContextHolder4<BaseProtocolConfig> {
        return footerConfig
    }

    override fun getEventHandler(): SelectorEventHandler {
        return eventHandler
    }

    override fun getStateHandler(): ChatEntranceConfig {
        return panelConfig
    }

    override fun getTag(): String {
        return tagName
    }

    override fun getInviteOptions(): InviteOptions {
        return viewConfig
    }

    /**
     * No extra parameters; callers that use ?. on this result skip extras entirely.
     */
    override fun getExtraParams(): Map<String, Any>? {
        return null
    }

    /**
     * Compares the constructor inputs and the constant fields, not the derived config objects,
     * which are built from those same inputs; callbacks are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionInviteFriendTemplateConfig) return false

        if (context != other.context) return false
        if (this.enterFrom != other.enterFrom) return false
        if (this.enterMethod != other.enterMethod) return false
        if (maxSelectableCount != other.maxSelectableCount) return false
        if (isFullScreen != other.isFullScreen) return false
        if (onSelectedCallback != other.onSelectedCallback) return false
        if (onDismiss != other.onDismiss) return false
        if (defaultSelectIdList != other.defaultSelectIdList) return false
        if (title != other.title) return false
        if (defaultButtonHint != other.defaultButtonHint) return false
        if (buttonText != other.buttonText) return false
        if (enterType != other.enterType) return false

        return isNewTag == other.isNewTag
    }

    /**
     * Uses the same fields as equals, folded with the multiplier 31, and a null nullable field
     * adds 0; e.g. with isNewTag 1 the last step is 31 * previous + 1.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + enterFrom.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + maxSelectableCount
        result = 31 * result + isFullScreen.hashCode()
        result = 31 * result + onSelectedCallback.hashCode()
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + (defaultSelectIdList?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (defaultButtonHint?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (enterType?.hashCode() ?: 0)
        result = 31 * result + isNewTag
        return result
    }

    /**
     * Prints the same fields that equals compares; context and the callbacks appear through their
     * own toString.
     */
    override fun toString(): String = "CollectionInviteFriendTemplateConfig(context=" + context +
            ", enterFrom=" + enterFrom +
            ", enterMethod=" + enterMethod +
            ", maxSelectableCount=" + maxSelectableCount +
            ", isFullScreen=" + isFullScreen +
            ", onSelectedCallback=" + onSelectedCallback +
            ", onDismiss=" + onDismiss +
            ", defaultSelectIdList=" + defaultSelectIdList +
            ", title=" + title +
            ", defaultButtonHint=" + defaultButtonHint +
            ", buttonText=" + buttonText +
            ", enterType=" + enterType +
            ", isNewTag=" + isNewTag + ")"

}
