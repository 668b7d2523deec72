/*
 * Content presenter for the collection share panel, reading the view from pendingActions.state and
 * doing nothing while it is unset. dispatchActionEvent recomputes the confirm and main button
 * states from the selected contact ids. setAction, after a successful main-button state, passes
 * the current page's items to the factory's confirm callback and moves to the success sheet.
 * onDetach reports an empty list to its callback when the current page has no items.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionSharePresenter extends BaseContactPresenter {
    public final Function1<List<ContactData>, Unit> callback;
    public final List<String> selectedIds;

    @Override
    public final void onDetach() {
        ContactSelectorContract bVar = this.pendingActions.state;
        // Acts only when a view and a current page exist; a page with one or more items returns
        // early, so the callback fires only when the item list is null or empty.
        if (bVar != null && bVar.getCurrentPage() != null) {
            ContactSelectorContract bVar2 = this.pendingActions.state;
            if (bVar2 != null) {
                ContactListData currentPage2 = bVar2.getCurrentPage();
                if (currentPage2 != null) {
                    List<ContactData> list = currentPage2.items;
                    if (list != null && !list.isEmpty()) {
                        return;
                    }
                }
            }
            Function1<List<ContactData>, Unit> function1 = this.callback;
            if (function1 != null) {
                function1.invoke(EmptyItemList.INSTANCE);
            }
        }
    }

    @Override
    public final void dispatchActionEvent(final ContactListState data) {
        List<ContactData> items = data.items;
        if (items == null) {
            return;
        }
        ContactSelectorContract bVar = this.pendingActions.state;
        if (bVar != null) {
            boolean z;
            if (!items.isEmpty()) {
                ArrayList<String> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                for (ContactData contactData : items) {
                    arrayList.add(contactData.contactId);
                }
                // containsAll in both directions compares as sets, ignoring order and duplicates:
                // initial [a, b] against selected [b, a] gives false, against [a] gives true, and
                // a null initial list always gives false.
                List<String> list = this.selectedIds;
                // confirm is enabled only when the selection differs from the initial one
                z = list != null && (!arrayList.containsAll(list) || !list.containsAll(arrayList));
            } else {
                // An empty selection never enables confirm.
                z = false;
            }
            bVar.setConfirmEnabled(z, false);
            // The main button is enabled whenever at least one item is selected, regardless of the
            // confirm flag computed above.
            bVar.submitItems(new ButtonStateUpdateEvent(ButtonStyle7.MAIN, Boolean.valueOf(!items.isEmpty()), null, null, 28), false);
        }
    }

    @Override
    public final void setAction(final ButtonState5 state2) {
        super.setAction(state2);
        // Only a finished, successful main-button state goes on; loading or failed states and
        // other button styles stop after the super call.
        if (state2.type == ButtonStyle7.MAIN && !state2.isLoading && state2.succeeded) {
            ContactSelectorContract bVar = this.pendingActions.state;
            if (bVar != null) {
                ContactListData currentPage = bVar.getCurrentPage();
                if (currentPage != null) {
                    List<ContactData> items = currentPage.items;
                    if (items != null) {
                        // The callback comes from the factory, not from this.callback, and only
                        // when the factory is a CollectionInviteFriendTemplateConfig.
                        ChatSessionBase templateFactory3 = this.template.getFactory();
                        if (templateFactory3 instanceof CollectionInviteFriendTemplateConfig) {
                            Function1<List<ContactData>, Unit> function1 = ((CollectionInviteFriendTemplateConfig) templateFactory3).confirmCallback;
                            if (function1 != null) {
                                function1.invoke(items);
                            }
                        }
                    }
                }
            }
            ContactSelectorContract bVar4 = this.pendingActions.state;
            if (bVar4 != null) {
                bVar4.navigateTo(SuccessSheetState.INSTANCE, null);
            }
        }
    }

    public CollectionSharePresenter(final BaseInviteTemplate uud, final ShareActionItem shareActionItem, final List<String> list, final Function1<? super List<ContactData>, Unit> function1) {
        super(uud, shareActionItem);
        this.selectedIds = list;
        this.callback = (Function1<List<ContactData>, Unit>) (Function1) function1;
    }
}
