package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Same shape as InboxNormalViewState. It differs only in title font 42, content font 52 and its
 * content colour attribute; the badge background is the same.
 */
public final class InboxUnReadViewState extends ConversationMetrics {
   public final int badgeBackground;
   public final int contentTuxColor;
   public final int contentTuxFont;
   public final int titleTuxFont;

   public InboxUnReadViewState() {
      this(0);
   }

   public InboxUnReadViewState(int defaultsMask) {
      this.badgeBackground = R.attr.zd;
      this.titleTuxFont = 42;
      this.contentTuxFont = 52;
      this.contentTuxColor = R.attr.a0r;
   }

   @Override
   public int getTotalCount() {
      return this.badgeBackground;
   }

   @Override
   public int getContentTuxColor() {
      return this.contentTuxColor;
   }

   @Override
   public int getContentTuxFont() {
      return this.contentTuxFont;
   }

   @Override
   public int getTitleTuxFont() {
      return this.titleTuxFont;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InboxUnReadViewState)) {
         return false;
      } else {
         InboxUnReadViewState state = (InboxUnReadViewState)other;
         if (this.badgeBackground != state.badgeBackground) {
            return false;
         } else if (this.titleTuxFont != state.titleTuxFont) {
            return false;
         } else if (this.contentTuxFont != state.contentTuxFont) {
            return false;
         } else {
            return this.contentTuxColor == state.contentTuxColor;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same fields equals compares, in the same order, so equal states hash alike.
      return ((this.badgeBackground * 31 + this.titleTuxFont) * 31 + this.contentTuxFont) * 31 + this.contentTuxColor;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderOpt.obtain();
      builder.append("InboxUnReadViewState(badgeBackground=");
      builder.append(this.badgeBackground);
      builder.append(", titleTuxFont=");
      builder.append(this.titleTuxFont);
      builder.append(", contentTuxFont=");
      builder.append(this.contentTuxFont);
      builder.append(", contentTuxColor=");
      builder.append(this.contentTuxColor);
      builder.append(')');
      return StringBuilderOpt.release(builder);
   }
}
