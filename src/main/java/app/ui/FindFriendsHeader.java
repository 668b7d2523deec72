/*
 * Supplies the find-friends row of the contact selector: a person-plus icon on a round background,
 * a label and a trailing chevron. When the friends tab's section is present but empty, it calls
 * updateHeader with false for this row on that tab. A click opens the add-friends page through a
 * service looked up at runtime and then closes the selector.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.friends.service.RouteAddFriendsPageService;
import com.ss.android.ugc.aweme.relation.ffp.FindFriendsPageArg;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class FindFriendsHeader extends GroupHeaderController {
    @Override // app.ui.GroupHeaderController
    public final HeaderItem createHeaderItem(Context context) {
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_person_plus;
        Integer iconSize = 24;
        iconBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(iconSize));
        iconBuilder.tintColorAttr = R.attr.ys;
        TuxIconDrawable tuxIconDrawable = iconBuilder.build(context);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        Integer backgroundSize = 48;
        backgroundBuilder.width = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.height = NumberUtils.roundToInt(UnitUtils.dpToPx(backgroundSize));
        backgroundBuilder.colorAttr = R.attr.zd;
        // A 24dp corner radius is half the 48dp side, which gives a circular background.
        backgroundBuilder.cornerRadius = UnitUtils.dpToPx(iconSize);
        LayerDrawable layerDrawable = ViewPaddingUtils.createLayerDrawable(tuxIconDrawable, backgroundBuilder.build(context));
        IconDrawableBuilder arrowBuilder = new IconDrawableBuilder();
        arrowBuilder.iconRes = R.raw.icon_chevron_right_offset_ltr;
        arrowBuilder.tintColorAttr = R.attr.a0u;
        TuxIconDrawable arrowDrawable = arrowBuilder.build(context);
        String string = context.getString(R.string.cex);
        // The chevron is passed as the trailing drawable, and the visibility and enabled state
        // come from headerConfig.
        return new HeaderItem("id_header_find_friend", layerDrawable, string, null, arrowDrawable, this.headerConfig.getDefaultVisible(), this.headerConfig.getDefaultEnable());
    }

    public FindFriendsHeader(ChatContext chatContext, FindFriendsHeaderConfig config) {
        super(chatContext, config);
    }

    @Override // app.ui.GroupHeaderController
    public final void onListStateChanged(ContactListState contactListState) {
        super.onListStateChanged(contactListState);
        String tabKey = TabKey.TAB_KEY_FRIENDS.getValue();
        ContactSelectorContract contactSelector = this.chatContext.contactSelector;
        if (contactSelector != null) {
            ContactListData currentPage = contactSelector.getCurrentPage();
            if (currentPage != null) {
                Map<String, List<SelectorContactItem>> sections = currentPage.sections;
                if (sections != null) {
                    List<SelectorContactItem> friends = sections.get(tabKey);
                    // A null list means the friends key is absent, and then the row is left alone.
                    // Only a present but empty list triggers the update. Unlike the creator
                    // header, this check runs whatever sections the incoming state carries.
                    if (friends != null && friends.isEmpty()) {
                        ContactSelectorContract selector = this.chatContext.contactSelector;
                        if (selector != null) {
                            selector.updateHeader(tabKey, "id_header_find_friend", false);
                        }
                    }
                }
            }
        }
    }

    @Override // app.ui.GroupHeaderController
    public final void onClick() {
        super.onClick();
        String conversationId = this.chatContext.getFactory().getSessionInfo().getConversationId();
        // Both argument objects take their source tag from the conversation id, so id abc yields
        // abc_contact_selector. The id is fetched again through the factory for each use.
        FindFriendsPageArg pageArg = new FindFriendsPageArg(false, 0, conversationId + "_contact_selector", "", ContactPageMode.DEFAULT, null, 0, false, -1, null);
        ContactSelectArgs selectArgs = new ContactSelectArgs(this.chatContext.getFactory().getSessionInfo().getConversationId() + "_contact_selector", this.chatContext.getFactory().getSessionInfo().getConversationId() + "_contact_selector", null);
        // If no service is found, no page opens.
        RouteAddFriendsPageService service = PluggableExtentionKt.pluggableSpiForReal(RouteAddFriendsPageService.class);
        if (service != null) {
            service.routeToAddFriendsPage(getParams().getContext(), pageArg, selectArgs, null, false);
        }
        // The selector closes after the routing attempt, whether or not the service was found.
        ContactSelectorContract contactSelector = this.cacheHolder.contactSelector;
        if (contactSelector != null) {
            contactSelector.close(SuccessSheetState.INSTANCE, null);
        }
    }
}
