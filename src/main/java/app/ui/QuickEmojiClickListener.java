/*
 * Handles a tap on a quick emoji in the feed reply keyboard: after the base click handling it
 * closes the keyboard with the quick-emoji action, passes the emoji text to the panel listener and
 * logs the click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageReactionAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem;

public final class QuickEmojiClickListener extends EmojiClickListener {
   public final CommonFeedKeyboardAssem assem;

   public QuickEmojiClickListener(CommonFeedKeyboardAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onItemClick(int position, View v, String text) {
      super.onItemClick(position, v, text);
      this.assem.dismissWithAnimation(KeyboardAction.ACTION_SEND_QUICK_EMOJI);
      StickerPanelListener3 panelListener = this.assem.getCommonFeedVM().panelListener;
      // The panel listener may be absent; then the text is not forwarded, but analytics still run.
      if (panelListener != null) {
         panelListener.setText2(text, true);
      }

      IIMMessageReactionAnalytics analytics = ReactionAnalyticsHolder.get();
      if (analytics != null) {
         Integer index = position;
         analytics.logQuickEmojiClick(ServiceLocator15.INSTANCE.getCurrentScene(), index, text);
      }
   }
}
