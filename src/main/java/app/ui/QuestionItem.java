/*
 * Tray item that shows a QuestionMessage's question text as a SpannableString and credits it to
 * the question's user.
 */
package app.ui;

import android.text.SpannableString;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.QuestionMessage;

public final class QuestionItem extends PublicAreaMessageItem<QuestionMessage> {
   @Override
   public CharSequence getDescription() {
      // Needs a non-null question, because a null one throws NullPointerException here and in
      // getUser.
      return (CharSequence)(new SpannableString(((QuestionMessage)this.message).question.content));
   }

   @Override
   public User getUser() {
      return ((QuestionMessage)this.message).question.user;
   }

   public QuestionItem(QuestionMessage message) {
      super(message);
   }
}
