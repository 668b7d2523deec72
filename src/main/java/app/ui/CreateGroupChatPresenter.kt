/*
 * Presenter for the create-group-chat panel: it builds the sub-presenters from
 * NewConversationTemplateConfig and reports panel events. Show and dismiss go through the
 * IIMCreateChatAnalytics SPI when the config asks for it, and a show event is also logged through
 * EventLogger. dispatchAction sends each contact action first to the base class, then to
 * CreateGroupChatAnalytics for click events, then to CreateGroupChatTracker for member choice and
 * timing. onDetach sends the single performance event from what the tracker has collected by then.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMCreateChatAnalytics

class CreateGroupChatPresenter(val templateConfig: NewConversationTemplateConfig) : BaseInviteTemplate(templateConfig) {

    /**
     * Created on first use and holds the group type and lists it was given at that moment.
     */
    private val tracker by lazy {
        CreateGroupChatTracker(this,
            templateConfig.performanceConfig.groupType,
            templateConfig.performanceConfig.defaultSelectedList,
            templateConfig.defaultSelectIdList
        ) }

    private val memberChooser by lazy {
        NoGroupPermissionReporter(this) { "" }
    }

    /**
     * Declared nullable, but the initializer always yields an instance.
     */
    private val reporter: CreateGroupChatAnalytics? by lazy {
        CreateGroupChatAnalytics(this)
    }

    override fun onStart() {
        super.onStart()
        if (templateConfig.reportShowDismissEvent) {
            // The SPI lookup may return null, in which case nothing is reported.
            pluggableSpiForReal(IIMCreateChatAnalytics::class.java)?.reportPanelShow(ImUserSession.currentUser())
        }
        reporter?.let { analytics ->
            ImUserSession.currentUser()
            EventLogger.log(
                "show_create_group_chat_panel",
                analytics.buildParams()
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (templateConfig.reportShowDismissEvent) {
            pluggableSpiForReal(IIMCreateChatAnalytics::class.java)?.reportPanelDismiss(ImUserSession.currentUser())
        }
        // Durations that were never recorded are simply absent from the performance event.
        tracker.reportPerf()
    }

    override fun createContentPresenter(): ActionItemHost {
        return CreateGroupRecommendPresenter(this, templateConfig.bottomBarConfig)
    }

    override fun createRouteTable(): CreatePanelTracker {
        return CreateGroupPanelTracker.instance
    }

    override fun createListPresenter(): ContactSelectionHost {
        return ContactSelectorPresenter(this, templateConfig.pageState)
    }

    override fun createNavigator(): ComponentHost6 {
        return PassiveCloseHandler(this, templateConfig.passiveCloseConfig)
    }

    override fun createHeaderState(): NoOpDataSource {
        return FriendSearchDataSource(this, templateConfig.pairedConfig.searchConfig)
    }

    override fun getFactory(): ChatSessionBase {
        return templateConfig
    }

    override fun dispatchPanelEvent(event: ContactSelectorAutoShowEvent) {
        // Only a keyboard that opens by itself reports "auto"; a tapped search reports "click" in
        // dispatchAction.
        if (event.autoShowKeyboard != null) {
            pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.reportEnterSearch(templateConfig.contactConfig.conversationId, "auto")
        }
    }

    override fun dispatchActionEvent(event: ListResult) {
        // The tracker records load time only for the first non-empty first section; later calls
        // are ignored there.
        val value = event.sections?.entries?.firstOrNull()?.value
        if (ListUtils.isNotEmpty(value)) {
            tracker.handleFirstContactLoaded()
        }
    }

    override fun dispatchAction(action: ContactAction) {
        // The base class handles the action before any analytics or tracking runs.
        super.dispatchAction(action)
        reporter?.let { analytics ->
            val data = contract?.currentPage
            // Click analytics are logged before the enabled and loading check below, so a tap on a
            // disabled main button is still logged.
            when (action) {
                is SearchAction -> CreateGroupChatAnalytics.trackClick(analytics, ClickActionType.SEARCH, data)
                is BackAction -> CreateGroupChatAnalytics.trackClick(analytics, ClickActionType.DISMISS, data)
                is ContactActionEvent -> {
                    when (action.event.type) {
                        ButtonStyle.MAIN -> CreateGroupChatAnalytics.trackClick(analytics, ClickActionType.CREATE_GROUP, data)
                        else -> { }
                    }
                }
            }
        }
        when (action) {
            is ContactActionEvent -> {
                val view = action.event
                // A disabled or loading button counts as no creation for timing purposes.
                if (!view.isEnabled || view.isLoading) {
                    return
                }
                when (view.type) {
                    ButtonStyle.MAIN -> {
                        // The tracker treats more than one selected user as a group chat.
                        val selectedUsers = contract?.currentPage?.selectedUsers?.size ?: 0
                        tracker.handleCreateChatSuccess(selectedUsers)
                    }
                    else -> { }
                }
            }
            is ContactItemClickAction -> {
                val item = action.item
                // Only selecting an item is reported; tapping an already selected item reports
                // nothing here.
                if (!item.isCurrentSelected) {
                    tracker.handleUserActionClick(item)
                    memberChooser.reportNoGroupPermission(
                        item,
                        "new_group")
                }
            }
            is SearchAction -> {
                pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.reportEnterSearch(templateConfig.contactConfig.conversationId, "click")
            }
            else -> { }
        }
    }

    /**
     * Logs a show_group_member event for the tapped contact.
     */
    override fun onItemClicked(item: SelectorContactItem) {
        tracker.handleUserItemClick(item)
    }
}
