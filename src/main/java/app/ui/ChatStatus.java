/*
 * Immutable, serializable trio of flags telling whether a chat row shows block, mute and pin.
 * Equality and hashing use all three flags, so equal statuses always hash alike.
 */
package app.ui;

import java.io.Serializable;

public final class ChatStatus implements Serializable {
   public final boolean showBlock;
   public final boolean showMute;
   public final boolean showPin;

   public final boolean getShowBlock() {
      return this.showBlock;
   }

   public final boolean getShowMute() {
      return this.showMute;
   }

   public final boolean getShowPin() {
      return this.showPin;
   }

   public ChatStatus(boolean showBlock, boolean showMute, boolean showPin) {
      this.showBlock = showBlock;
      this.showMute = showMute;
      this.showPin = showPin;
   }

   /**
    * Builds a new status purely from its arguments; the current values are not used as defaults.
    */
   public final ChatStatus copy(boolean showBlock, boolean showMute, boolean showPin) {
      return new ChatStatus(showBlock, showMute, showPin);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ChatStatus)) {
         return false;
      } else {
         ChatStatus other = (ChatStatus)o;
         if (this.showBlock != other.showBlock) {
            return false;
         } else if (this.showMute != other.showMute) {
            return false;
         } else {
            return this.showPin == other.showPin;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes (hash(block) * 31 + hash(mute)) * 31 + hash(pin), the same flags equals checks.
      return (CommonUtils.hashBoolean(this.showBlock) * 31 + CommonUtils.hashBoolean(this.showMute)) * 31
         + CommonUtils.hashBoolean(this.showPin);
   }

   @Override
   public String toString() {
      // Borrows a builder from StringBuilderCache and hands it back via release, which yields the
      // string; keep the two calls paired.
      StringBuilder builder = StringBuilderCache.obtain();
      // Output begins IMVOChatStatus(, not the class name, which matters when searching logs.
      builder.append("IMVOChatStatus(showBlock=");
      builder.append(this.showBlock);
      builder.append(", showMute=");
      builder.append(this.showMute);
      builder.append(", showPin=");
      builder.append(this.showPin);
      builder.append(')');
      return StringBuilderCache.release(builder);
   }
}
