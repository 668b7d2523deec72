/*
 * Callback that reports the captured message as recalled to one InboxMessageListener through
 * onRecalled.
 */
package app.ui;

public final class MarkRecalledCallback implements Callback24<InboxMessageListener> {
   public final ChatMessage4 msg;

   public MarkRecalledCallback(ChatMessage4 msg) {
      this.msg = msg;
   }

   @Override
   public final void invoke(InboxMessageListener it) {
      it.onRecalled(this.msg);
   }
}
