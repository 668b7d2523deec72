/*
 * Template for the collection share panel. It builds its content presenter, list presenter,
 * navigator and header data source from parts of a CollectionInviteFriendTemplateConfig.
 * dispatchAction lets the base class handle each action first, then maps the action class to a
 * button type, picks one contact id, and tracks the click together with the config's entry fields
 * and new-tag flag.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class ConfirmSharePresenterState extends BaseInviteTemplate {
    public final CollectionInviteFriendTemplateConfig config;

    @Override
    public final ActionItemHost createContentPresenter() {
        // The presenter is given the same confirm callback and selectedIds list that this config
        // holds.
        return new CollectionSharePresenter(this, this.config.pageConfig, this.config.selectedIds, this.config.confirmCallback);
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new PublicChatSelectionHandler(this, this.config.viewConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, this.config.statusConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new InviteSearchDataSource(this, this.config.footerConfig.protocolConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.config;
    }

    public ConfirmSharePresenterState(final CollectionInviteFriendTemplateConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public final void dispatchAction(final ContactAction action) {
        super.dispatchAction(action);
        boolean isItemSelected = action instanceof ItemSelectedEvent;
        // Selecting a currently disabled item is not tracked at all.
        if (isItemSelected && ((ItemSelectedEvent) action).item.isCurrentDisable) {
            return;
        }
        String str2;
        if (action instanceof ContactActionEvent) {
            str2 = "confirm";
        } else if (action instanceof BackAction2) {
            str2 = "back";
        } else if (isItemSelected) {
            // Deselecting an item also empties the config's initial selection list, which is the
            // same list CollectionSharePresenter compares against.
            if (((ItemSelectedEvent) action).item.isCurrentSelected) {
                List<String> list = this.config.selectedIds;
                if (list != null) {
                    list.clear();
                }
                str2 = "cancel_choose_friend";
            } else {
                str2 = "choose_friend";
            }
        } else {
            // Any other action type gets an empty button type.
            str2 = action instanceof SearchAction3 ? "search" : "";
        }
        ContactData item;
        String userId;
        // Example: choosing contact "u1" reports ["u1"]; deselecting, confirming or going back
        // reports the first contact id on the current page, or nothing if there is none.
        if (isItemSelected && !(item = ((ItemSelectedEvent) action).item).isCurrentSelected) {
            userId = item.contactId;
        } else {
            // otherwise report the first contact of the current page
            userId = null;
            ContactSelectorContract bVar = this.view;
            if (bVar != null) {
                ContactListData currentPage = bVar.getCurrentPage();
                if (currentPage != null) {
                    List<ContactData> list2 = currentPage.items;
                    if (list2 != null) {
                        ContactData first = (ContactData) ListUtils.getOrNull(0, list2);
                        if (first != null) {
                            userId = first.contactId;
                        }
                    }
                }
            }
        }
        // A null or empty id becomes a null list rather than a list holding an empty string.
        List singletonList = userId != null && userId.length() != 0 ? Collections.singletonList(userId) : null;
        Pair[] pairArr = new Pair[5];
        String key = this.config.enterFrom;
        pairArr[0] = new Pair<>(key, "enter_from");
        key = this.config.enterType;
        pairArr[1] = new Pair<>(key, "enter_type");
        pairArr[2] = new Pair<>(singletonList, "choose_user_ids");
        pairArr[3] = new Pair<>(str2, "button_type");
        key = String.valueOf(this.config.isNewTag);
        pairArr[4] = new Pair<>(key, "is_new_tag");
        // All five pairs go out under a single event name through EventTracker43.
        EventTracker43.trackEventPairs("ttsocial_create_new_collection_sharewith_panel_click", pairArr);
    }
}
