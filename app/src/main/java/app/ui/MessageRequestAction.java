/*
 * Abstract DefaultSheetState base for actions; the constructor's int argument is never stored.
 */
package app.ui;

public abstract class MessageRequestAction extends DefaultSheetState {
   public MessageRequestAction(int ignored) {
   }
}
