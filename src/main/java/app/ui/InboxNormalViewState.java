package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Fixed styling for a read, unmuted inbox row. Every field is a constant set in the constructor,
 * so any two instances compare equal.
 */
public final class InboxNormalViewState extends ConversationMetrics {
   public final int badgeBackground;
   public final int contentTuxColor;
   public final int contentTuxFont;
   public final int titleTuxFont;

   public InboxNormalViewState() {
      this(0);
   }

   public InboxNormalViewState(int defaultsMask) {
      this.badgeBackground = R.attr.zd;
      this.titleTuxFont = 41;
      this.contentTuxFont = 51;
      this.contentTuxColor = R.attr.a0u;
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
      } else if (!(other instanceof InboxNormalViewState)) {
         return false;
      } else {
         InboxNormalViewState state = (InboxNormalViewState)other;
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
      // Hashes the same four fields that equals compares, in the same order, with the usual factor
      // of 31, so equal states hash alike.
      return ((this.badgeBackground * 31 + this.titleTuxFont) * 31 + this.contentTuxFont) * 31 + this.contentTuxColor;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderOpt.obtain();
      builder.append("InboxNormalViewState(badgeBackground=");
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
