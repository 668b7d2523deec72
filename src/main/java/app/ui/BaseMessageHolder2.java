/*
 * Abstract holder base that ties AiReplyState to chat item models over BaseMessage2.
 */
package app.ui;

import android.view.View;

import chat.ChatItemModel;

public abstract class BaseMessageHolder2<MODEL extends ChatItemModel<? extends BaseMessage2>> extends AiReplyState<MODEL> {
  public BaseMessageHolder2(View itemView){
    super(itemView);
  }
}
