/*
 * Content presenter for the conversation-selection sheet. dispatchActionEvent enables the main
 * button when the selection holds at least one contact that is not always disabled. setAction,
 * after a successful main-button state, gives the current page's items to the
 * SelectConversationTemplate's selection callback and then moves the view to the success sheet.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardSelectionPresenter extends BaseContactPresenter {
    @Override
    public final void dispatchActionEvent(final ContactListState data) {
        List<ContactData> items = data.items;
        if (items == null) {
            return;
        }
        // only contacts that are not permanently disabled count as selectable
        ArrayList<ContactData> arrayList = new ArrayList<>();
        for (ContactData contact : items) {
            if (!contact.isAlwaysDisable) {
                arrayList.add(contact);
            }
        }
        ContactSelectorContract bVar = this.pendingActions.state;
        if (bVar != null) {
            // Example: three selected contacts that are all always disabled leave the list empty
            // and the button disabled; one other contact is enough to enable it.
            bVar.submitItems(new ButtonStateUpdateEvent(ButtonStyle7.MAIN, Boolean.valueOf(!arrayList.isEmpty()), null, null, 28), false);
        }
    }

    @Override
    public final void setAction(final ButtonState5 state2) {
        super.setAction(state2);
        // Loading, failed or non-main states stop after the super call dispatches the action.
        if (state2.type == ButtonStyle7.MAIN && !state2.isLoading && state2.succeeded) {
            ContactSelectorContract bVar = this.pendingActions.state;
            if (bVar != null) {
                ContactListData contactListData = bVar.getCurrentPage();
                if (contactListData != null) {
                    // These are the page's items as they stand, not filtered by isAlwaysDisable as
                    // in dispatchActionEvent.
                    List<ContactData> items = contactListData.items;
                    if (items != null) {
                        ChatSessionBase templateFactory3 = this.template.getFactory();
                        if (templateFactory3 instanceof SelectConversationTemplate) {
                            Function1<List<ContactData>, Unit> callback = ((SelectConversationTemplate) templateFactory3).selectionCallback;
                            if (callback != null) {
                                callback.invoke(items);
                            }
                        }
                    }
                }
            }
            // Navigation runs even when no callback was found.
            ContactSelectorContract bVar4 = this.pendingActions.state;
            if (bVar4 != null) {
                bVar4.navigateTo(SuccessSheetState.INSTANCE, null);
            }
        }
    }

    public ForwardSelectionPresenter(final BaseInviteTemplate contentItem, final ShareActionItem presenterConfig) {
        super(contentItem, presenterConfig);
    }
}
