/*
 * Tray item with no user whose text reports the question switch state by reading one of two string
 * resources, chosen by isSwitchOn.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.QuestionSwitchMessage;
import com.ss.android.ugc.tiktok.lite.R;

public final class QuestionSwitchItem extends PublicAreaMessageItem<QuestionSwitchMessage> {
   @Override
   public final User getUser() {
      return null;
   }

   @Override
   public final CharSequence getDescription() {
      String text;
      // The choice is made again on every call, so the text follows the switch value the message
      // holds at that moment.
      if (((QuestionSwitchMessage)this.message).isSwitchOn()) {
         text = DisplayUtils3.getStringResource(R.string.pzy);
      } else {
         text = DisplayUtils3.getStringResource(R.string.pvk);
      }

      return (CharSequence)text;
   }

   public QuestionSwitchItem(QuestionSwitchMessage message) {
      super(message);
   }
}
