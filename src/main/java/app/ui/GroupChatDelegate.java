/*
 * Sets up the live-invite selector page from a LiveInviteTemplateConfig and reports add-member
 * analytics through a reporter obtained from IMGroupChatApi. When init() returns null, the
 * reporter and route table are null and every reporting call is skipped. Detaching clears the
 * page-show cache in LiveInviteAnalytics.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMGroupChatApi;

import java.util.LinkedHashMap;

public final class GroupChatDelegate extends ChatContext {
    public final LiveInviteTemplateConfig pageConfig;
    public final AddMemberReport reporter;

    public GroupChatDelegate(LiveInviteTemplateConfig config) {
        super(config);
        this.pageConfig = config;
        AddMemberReporterFactory factory = IMGroupChatApi.Companion.init();
        // If init() returns null, reporter stays null for this delegate's lifetime.
        this.reporter = factory != null ? factory.createReporter(this) : null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ((LinkedHashMap) LiveInviteAnalytics.pageShowCache).clear();
    }

    @Override
    public final ActionItemHost createContentPresenter() {
        // The presenter is chosen by the runtime type of confirmWidget, checked in this order,
        // with BaseContactPresenter for any other type.
        ShareActionItem widget = this.pageConfig.confirmWidget;
        if (widget instanceof LiveInviteButtonProtocolConfig) {
            return new GroupMemberAddPresenter(this, (LiveInviteButtonProtocolConfig) widget);
        }
        if (widget instanceof LiveInviteContactButtonProtocolConfig) {
            return new GroupChatInvitePresenter(this, (LiveInviteContactButtonProtocolConfig) widget);
        }
        return new BaseContactPresenter(this, widget);
    }

    @Override
    public final ContactSelectorAbility createRouteTable() {
        IMGroupChatApi api = IMGroupChatApi.Companion.init();
        if (api != null) {
            return api.getGroupChatConfig();
        }
        return null;
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new SearchItemPresenter(this, this.pageConfig.tabsConfig);
    }

    @Override
    public final NavigatorHost createNavigator() {
        return new PassiveCloseHandler(this, this.pageConfig.titleConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new LiveInviteSearchDataSource(this, this.pageConfig.pageConfig.config);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.pageConfig;
    }

    @Override
    public final void dispatchAction(ContactAction action) {
        super.dispatchAction(action);
        if (action instanceof ItemSelectedEvent) {
            SelectorContactItem selectedItem = ((ItemSelectedEvent) action).item;
            boolean disabled = selectedItem.isCurrentSelected;
            if (!disabled) {
                // Sends choose_add_member with only the enter fields, and only when a reporter
                // exists.
                AddMemberReport report = this.reporter;
                if (report != null) {
                    report.chooseAddMember(null, null, null, null);
                }
            }
        }
    }

    @Override
    public final void onItemClicked(SelectorContactItem item) {
        AddMemberReport report = this.reporter;
        if (report != null) {
            report.showAddMember(null, item.contactId, null, null);
        }
    }
}
