/*
 * Handles contact selection for entering an existing group. deselectContact lets the base handler
 * run first. It then asks the chat service to check permission for entering the item's
 * conversation and moves the selector to the success sheet. dispatchActionEvent shows a toast at
 * most once when the first contact list is empty and the device is on a network other than Wi-Fi.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExistingGroupEnterAction extends SelectorItemHandler {
   // Whether the toast has already been shown once
   public boolean toastShown;

   public ExistingGroupEnterAction(BaseInviteTemplate baseInviteTemplate, InviteOptions inviteOptions) {
      super(baseInviteTemplate, inviteOptions);
   }

   @Override
   public final void deselectContact(SelectorContactItem item) {
      super.deselectContact(item);
      ContactSelectorContract contract = this.selectionCache.contract;
      Fragment fragment = null;
      if (contract != null) {
         fragment = contract.getFragment();
      }

      // The contact is taken from the item's extras only when it is an IMConversation; anything
      // else leaves it null.
      Object contactObject = item.extras.get("contact");
      IMContact contact;
      if (contactObject instanceof IMConversation) {
         contact = (IMContact) contactObject;
      } else {
         contact = null;
      }

      IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();
      // With no contract or fragment, the context stays null and the params are still built and
      // checked.
      Context context = null;
      if (fragment != null) {
         context = fragment.getContext();
      }

      EnterChatParams params = new EnterChatParams(context, contact);
      params.setEnterMethodForMob("existed_group");
      params.setEnterFrom(15);
      imChatService.checkChatPermission(params, null);
      // The contract is read again rather than reused, so the navigation uses whatever the
      // selection cache holds after the permission check.
      contract = this.selectionCache.contract;
      if (contract != null) {
         contract.navigateTo(SuccessSheetState.INSTANCE, null);
      }
   }

   @Override
   public final void dispatchActionEvent(ContactListState state) {
      ContactSelectorContract contract = this.selectionCache.contract;
      if (contract != null) {
         Fragment fragment = contract.getFragment();
         if (fragment != null) {
            Map<String, List<SelectorContactItem>> items = state.items;
            if (items != null) {
               Set<Map.Entry<String, List<SelectorContactItem>>> entries = items.entrySet();
               if (entries != null) {
                  Map.Entry entry = CollectionHelper.getFirst(entries);
                  if (entry != null) {
                     List value = (List) entry.getValue();
                     // Only an empty first list triggers the toast; a null at any earlier step
                     // ends the method without doing anything.
                     if (value != null && value.isEmpty() && !this.toastShown) {
                        Context context = fragment.getContext();
                        if (context != null) {
                           if (!NetworkStateUtils.isWifiConnected(context) && NetworkStateUtils.isNetworkConnected(context)) {
                              ToastBuilder toast = new ToastBuilder(fragment);
                              toast.setText(R.string.fde);
                              toast.show();
                              // This is set only when the toast was actually shown, so an empty
                              // list seen on Wi-Fi or offline still allows a later toast.
                              this.toastShown = true;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }
}
