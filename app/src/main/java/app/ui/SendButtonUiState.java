/*
 * An immutable value for the send button: whether it is shown and whether its size is adjusted.
 * equals, hashCode and toString all use both flags. So two instances with the same flags compare
 * equal, and a state holder comparing values sees no change between them.
 */
package app.ui;

public final class SendButtonUiState {
   public final boolean isAdjustSize;
   public final boolean isShow;

   /**
    * With no arguments, both flags default to true.
    */
   public SendButtonUiState() {
      this(true, true);
   }

   public SendButtonUiState(boolean isShow, boolean isAdjustSize) {
      this.isShow = isShow;
      this.isAdjustSize = isAdjustSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendButtonUiState)) {
         return false;
      } else {
         SendButtonUiState state = (SendButtonUiState)other;
         if (this.isShow != state.isShow) {
            return false;
         }

         return this.isAdjustSize == state.isAdjustSize;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two flag hashes with the usual 31 multiplier, so equal states always hash
      // alike.
      return ViewUtils5.hashBoolean(this.isShow)*31 + ViewUtils5.hashBoolean(this.isAdjustSize);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("SendButtonUiState(isShow=").append(this.isShow).append(", isAdjustSize=").append(this.isAdjustSize);
      builder.append(')');
      return StringBuilderUtils.finish(builder);
   }
}
