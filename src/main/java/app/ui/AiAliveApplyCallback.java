/*
 * Settles the success or failure callback that a MixEditingAiAliveComponent keeps in
 * pendingCallback while it waits for material application events. Each event that settles the wait
 * cancels the component's timeout timer and calls the pair's second element. It then clears
 * pendingCallback, so a later event cannot fire the same pair again.
 */
package app.ui;

import kotlin.Pair;

public final class AiAliveApplyCallback implements ResultListener2 {
   public final MixEditingAiAliveComponent manager;

   @Override
   public final void onApplyMaterialSuccess(MixEditingMaterialItem item) {
      // Runs before any branch, including when the item is null.
      this.manager.notifyRememberTemplate(item);
      if (item != null) {
         // Only an item matching the remembered template settles the wait. Any other item leaves
         // the timer and the pending callback untouched.
         if (this.manager.isSameAsRemembered(item)) {
            this.manager.timeoutHandler.cancelTimeout();
            Pair pending = this.manager.pendingCallback;
            if (pending != null) {
               SuccessCallback callback = (SuccessCallback)pending.getSecond();
               if (callback != null) {
                  callback.onSuccess();
               }
            }

            this.manager.pendingCallback = null;
         }
      } else {
         // A null item is still treated as success, so the waiter is not left until the timeout.
         ToolsLog.log(AiAliveLogger.TAG, "MixEditingMaterialAiAliveComponent -> onApplyMaterialSuccess, item is null ");
         this.manager.timeoutHandler.cancelTimeout();
         Pair pending = this.manager.pendingCallback;
         if (pending != null) {
            SuccessCallback callback = (SuccessCallback)pending.getSecond();
            if (callback != null) {
               Pair current = this.manager.pendingCallback;
               if (current != null) {
                  current.getFirst();
               }

               callback.onSuccess();
            }
         }

         this.manager.pendingCallback = null;
      }

   }

   @Override
   public final void onMaterialReady(MixEditingMaterialItem item) {
      // When the remembered item becomes ready without being applied, the waiter gets a failure
      // that carries the item.
      if (item != null && this.manager.isSameAsRemembered(item)) {
         this.manager.timeoutHandler.cancelTimeout();
         Pair pending = this.manager.pendingCallback;
         if (pending != null) {
            SuccessCallback callback = (SuccessCallback)pending.getSecond();
            if (callback != null) {
               callback.onFailure(new FailedMessage(item));
            }
         }

         this.manager.pendingCallback = null;
      }

   }

   @Override
   public final void onPanelStatusChanged(PanelStatus state) {
      // Going back to the NORMAL state forgets the remembered template. The timer and the pending
      // callback stay as they are.
      if (state == PanelStatus.NORMAL) {
         this.manager.notifyRememberTemplate((MixEditingMaterialItem)null);
      }

   }

   public AiAliveApplyCallback(MixEditingAiAliveComponent manager) {
      this.manager = manager;
   }
}
