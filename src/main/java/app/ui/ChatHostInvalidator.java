/*
 * Invalidatable that redraws the host view holder's text view whenever invalidate is called.
 */
package app.ui;

public final class ChatHostInvalidator implements Invalidatable {
  public final CommentViewHolder3 host;

  public ChatHostInvalidator(CommentViewHolder3 host){
    this.host = host;
  }

  @Override
  public void invalidate(){
    host.textView.invalidate();
  }

}
