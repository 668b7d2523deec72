/*
 * Coroutine body that combines a contact and its selected flag into GrayOutOptions for that
 * contact's entry. invoke copies both arguments into a new instance and runs invokeSuspend once.
 * The result also depends on the holder's selection-limit check and its isSelectable test.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelHeadViewHolder$grayFlow$1", f = "SharePanelHeadViewHolder.kt", l = {}, m = "invokeSuspend")
public final class GrayFlowSuspend extends SuspendLambdaBase implements ThreeArgFunction {
   public IMContact contact;
   public final ContactStatusOwner holder;
   public boolean isSelected;

   public GrayFlowSuspend(ContactStatusOwner holder, CoroutineContinuation<? super GrayFlowSuspend> continuation) {
      // Arity 3: contact, selected flag and continuation.
      super(3, (CoroutineContinuation) continuation);
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object contactArg, Object selectedArg, Object continuationArg) {
      IMContact contact = (IMContact) contactArg;
      boolean selected = ((Boolean) selectedArg).booleanValue();
      GrayFlowSuspend next = new GrayFlowSuspend(this.holder, (CoroutineContinuation) continuationArg);
      next.contact = contact;
      next.isSelected = selected;
      return next.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SharePanelHeadViewHolder@4d07.grayFlow$1");
      SuspendIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      IMContact contact = this.contact;
      boolean selected = this.isSelected;
      boolean limitReached = this.holder.viewModel.isSelectionLimitReached();
      boolean needGrayAvatar;
      boolean needGrayText;
      // Only a contact that is selectable, not selected, and under the selection limit stays
      // fully ungrayed. Every other case grays the avatar.
      if (this.holder.isSelectable(contact) && !selected && !limitReached) {
         needGrayAvatar = false;
         needGrayText = false;
      } else {
         needGrayAvatar = true;
         // Text grays only when the limit blocks an unselected contact. For example, a selectable,
         // unselected contact with the limit reached gets gray avatar and gray text, while a
         // selected contact gets gray avatar and plain text.
         needGrayText = limitReached && !selected;
      }

      // Mask 4 sets neither bit 1 nor bit 2, so both computed flags pass through unchanged and
      // isSelected is false.
      GrayOutOptions options = new GrayOutOptions(needGrayAvatar, needGrayText, 4);
      TraceLogger.end("SharePanelHeadViewHolder@4d07.grayFlow$1");
      return options;
   }
}
