/*
 * Sets up an add-member selector page from a PublicGroupInviteTemplateConfig. It builds its
 * presenters, navigator and search data source from parts of that config and routes user events to
 * analytics. Tab changes are reported directly as enter_add_member_tab. Selecting an item and
 * clicking one go through the shared AddMemberReporter, passing the rank, label and type stored in
 * the item's extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics;

import java.util.Map;

import kotlin.Pair;

public final class AddMemberTabDelegate extends ChatContext {
    public static final int DEFAULT_STATE = 0;
    public final PublicGroupInviteTemplateConfig pageConfig;
    public final AddMemberReporter reporter;

    public AddMemberTabDelegate(PublicGroupInviteTemplateConfig config) {
        super(config);
        this.pageConfig = config;
        // Must follow the pageConfig assignment: the reporter calls getFactory, which returns
        // pageConfig, in its constructor.
        this.reporter = new AddMemberReporter(this);
    }

    @Override
    public final ActionItemHost createContentPresenter() {
        return new InviteMembersPresenter(this.pageConfig.dialogConfig, this);
    }

    @Override
    public final ContactSelectorAbility createRouteTable() {
        IGroupChatApi api = GroupChatServiceFactory.getGroupChatApi();
        return api.getGroupChatConfig();
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new FriendItemPresenter(this, this.pageConfig.friendsTabConfig);
    }

    @Override
    public final NavigatorHost createNavigator() {
        return new PassiveCloseHandler(this, this.pageConfig.footerConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new FriendSearchDataSource(this, this.pageConfig.dataSource.config);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.pageConfig;
    }

    @Override
    public final void onFilter(String newFilter) {
        AddMemberReporter rep = this.reporter;
        // Throws NullPointerException if the reporter is null; the event then uses the reporter's
        // session for enter_from and enter_method.
        rep.getClass();
        IIMChatDetailAnalytics analytics = (IIMChatDetailAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMChatDetailAnalytics.class);
        if (analytics != null) {
            Pair pairEnterFrom = new Pair("enter_from", rep.session.getStateHandler().getEnterFrom());
            Pair pairEnterMethod = new Pair("enter_method", rep.session.getStateHandler().getEnterMethod());
            Pair pairTabKey = new Pair("tab_key", newFilter);
            Pair[] args = new Pair[]{pairEnterFrom, pairEnterMethod, pairTabKey};
            Map commonParams = CommonParamsProvider.INSTANCE.getCommonParams();
            analytics.trackEvent("enter_add_member_tab", args, commonParams);
        }
    }

    @Override
    public final void dispatchAction(ContactAction action) {
        // The base class handles the action first; reporting only follows it.
        super.dispatchAction(action);
        if (action instanceof ItemSelectedEvent) {
            SelectorContactItem selectedItem = ((ItemSelectedEvent) action).item;
            boolean disabled = selectedItem.isCurrentSelected;
            // Reported only when isCurrentSelected is false, the case ChatListClickTracker reports
            // as select_chat rather than unselect_chat.
            if (!disabled) {
                Object rankObj = selectedItem.extras.get("rank_num");
                // Each extra is used only if it has the expected type. A rank stored as a String,
                // for example, becomes null and is left out of the event.
                Integer rank = rankObj instanceof Integer ? (Integer) rankObj : null;
                Object labelObj = selectedItem.extras.get("member_label");
                String label = labelObj instanceof String ? (String) labelObj : null;
                Object typeObj = selectedItem.extras.get("member_type");
                String type = typeObj instanceof String ? (String) typeObj : null;
                this.reporter.chooseAddMember(rank, selectedItem.contactId, label, type);
            }
        }
    }

    @Override
    public final void onItemClicked(SelectorContactItem item) {
        Object rankObj = item.extras.get("rank_num");
        Integer rank = rankObj instanceof Integer ? (Integer) rankObj : null;
        Object labelObj = item.extras.get("member_label");
        String label = labelObj instanceof String ? (String) labelObj : null;
        Object typeObj = item.extras.get("member_type");
        String type = typeObj instanceof String ? (String) typeObj : null;
        this.reporter.showAddMember(rank, item.contactId, label, type);
    }
}
