/*
 * Coroutine body that picks the IconState for a contact from its sent, selected and shareable
 * status plus feature configuration. invoke copies contact, selected and shareable into a fresh
 * instance and runs invokeSuspend once, which decides without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Set;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelHeadViewHolder$iconStateFlow$1", f = "SharePanelHeadViewHolder.kt", l = {}, m = "invokeSuspend")
public final class IconStateSuspend extends SuspendLambdaBase implements FiveArgFunction {
   public IMContact contact;
   public final ContactStatusOwner holder;
   public boolean isSelected;
   public boolean isShareable;

   public IconStateSuspend(ContactStatusOwner holder, CoroutineContinuation<? super IconStateSuspend> continuation) {
      super(5, (CoroutineContinuation) continuation);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object contactArg, Object selectedArg, Object shareableArg, Object flagArg, Object continuationArg) {
      IMContact contact = (IMContact) contactArg;
      boolean selected = ((Boolean) selectedArg).booleanValue();
      boolean shareable = ((Boolean) shareableArg).booleanValue();
      IconStateSuspend next = new IconStateSuspend(this.holder, (CoroutineContinuation) continuationArg);
      next.contact = contact;
      next.isSelected = selected;
      next.isShareable = shareable;
      return next.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SharePanelHeadViewHolder@4d07.iconStateFlow$1");
      SuspendIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IMContact contact = this.contact;
      boolean selected = this.isSelected;
      boolean shareable = this.isShareable;
      IconState state;
      // Checks run in priority order: a contact already in sentContacts shows AFTER_SEND even when
      // selected, and selection is checked next.
      if (((Set) this.holder.viewModel.sentContacts.getValue()).contains(contact)) {
         state = IconState.AFTER_SEND;
      } else if (selected) {
         state = IconState.SELECTED;
      } else if (contact instanceof IMConversation || contact instanceof IMUser) {
         boolean showActive = this.holder.showActiveStatus;
         state = IconState.NONE;
         // Both showActiveStatus and shareable are required; if either is false, the state stays
         // NONE.
         if (showActive && shareable) {
            ContactItemView itemView = this.holder.ribbonPresenter;
            if (itemView != null) {
               IMContact boundContact = itemView.getItemState().contact;
               // If the ribbon's bound contact has already shared successfully, the method returns
               // NONE early and ends the trace first, because the normal exit is skipped.
               if (boundContact != null && boundContact.isShareSuccess()) {
                  state = IconState.NONE;
                  TraceLogger.end("SharePanelHeadViewHolder@4d07.iconStateFlow$1");
                  return state;
               }
            }

            // Otherwise SHOW_ACTIVE needs the activity-status config or the chatroom feature to be
            // enabled. For example, an unsent, unselected, shareable IMUser with the config on
            // gets SHOW_ACTIVE.
            if (ShareManagerHolder.getManager().getActivityStatusConfig().isEnabled() || ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
               state = IconState.SHOW_ACTIVE;
            }
         }
      } else {
         state = IconState.NONE;
      }

      TraceLogger.end("SharePanelHeadViewHolder@4d07.iconStateFlow$1");
      return state;
   }
}
