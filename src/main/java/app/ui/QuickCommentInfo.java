/*
 * Debug info item titled Quick Comment Info that carries an Aweme and a quick-comment info string,
 * both set at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class QuickCommentInfo extends DebugInfoItem {
   @Override
   public final String getTitle() {
      return "Quick Comment Info";
   }

   public final Aweme aweme;
   public final String quickCommentInfo;

   public QuickCommentInfo(Aweme aweme, String quickCommentInfo) {
      this.aweme = aweme;
      this.quickCommentInfo = quickCommentInfo;
   }

}
