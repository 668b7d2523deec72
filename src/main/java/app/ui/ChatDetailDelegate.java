/*
 * Sets up the add-member selector for an existing chat from an AddMemberTemplateConfig and reports
 * its events. Besides the AddMemberReporter events, it sends enter-source reports for the group in
 * listConfig. It sends "auto" when a panel event carries autoShowKeyboard and "click" when the
 * search bar is tapped. Selecting an item also triggers the no-group-permission report.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

public final class ChatDetailDelegate extends ChatContext {
    public final AddMemberTemplateConfig pageConfig;
    public final AddMemberReporter reporter;
    public final NoGroupPermissionReporter chatListener;

    public ChatDetailDelegate(AddMemberTemplateConfig config) {
        super(config);
        this.pageConfig = config;
        // Built after pageConfig is set, since AddMemberReporter reads getFactory, which returns
        // that field.
        this.reporter = new AddMemberReporter(this);
        this.chatListener = new NoGroupPermissionReporter(this);
    }

    @Override
    public final ActionItemHost createContentPresenter() {
        return new InviteMembersPresenter(this.pageConfig.confirmWidget, this);
    }

    @Override
    public final ContactSelectorAbility createRouteTable() {
        IGroupChatApi api = GroupChatServiceFactory.getGroupChatApi();
        return api.getGroupChatConfig();
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new ContactSelectorPresenter(this, this.pageConfig.sectionConfig);
    }

    @Override
    public final NavigatorHost createNavigator() {
        return new PassiveCloseHandler(this, this.pageConfig.titleConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new FriendSearchDataSource(this, this.pageConfig.friendSearchConfig.config);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.pageConfig;
    }

    @Override
    public final void dispatchPanelEvent(ContactSelectorAutoShowEvent event) {
        // Only the presence of autoShowKeyboard is checked, not its value.
        if (event.autoShowKeyboard != null) {
            IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
            if (analytics != null) {
                analytics.reportEnterSource(this.pageConfig.listConfig.groupId, "auto");
            }
        }
    }

    @Override
    public final void dispatchAction(ContactAction action) {
        super.dispatchAction(action);
        if (action instanceof ItemSelectedEvent) {
            SelectorContactItem selectedItem = ((ItemSelectedEvent) action).item;
            boolean disabled = selectedItem.isCurrentSelected;
            if (!disabled) {
                // No rank, member id, label or type are passed, so the event carries only
                // enter_from and enter_method.
                this.reporter.chooseAddMember(null, null, null, null);
                // Runs after the choose event, passing the selected item and the string
                // add_member.
                this.chatListener.reportNoGroupPermission(selectedItem, "add_member");
            }
        } else if (action instanceof SearchBarClickAction) {
            IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
            if (analytics != null) {
                analytics.reportEnterSource(this.pageConfig.listConfig.groupId, "click");
            }
        }
    }

    @Override
    public final void onItemClicked(SelectorContactItem item) {
        // Only the contact id is reported; rank, label and type are left out of show_add_member.
        this.reporter.showAddMember(null, item.contactId, null, null);
    }
}
