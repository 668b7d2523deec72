/*
 * Same behavior as ChatHostInvalidator: invalidate redraws the host holder's text view.
 */
package app.ui;

public final class ChatHostInvalidatorAlt implements Invalidatable {
  public final CommentViewHolder3 host;

  public ChatHostInvalidatorAlt(CommentViewHolder3 host){
    this.host = host;
  }

  @Override
  public void invalidate(){
    host.textView.invalidate();
  }

}
