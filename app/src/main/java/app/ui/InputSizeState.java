/*
 * Immutable value holding two input-area heights, one with the panel and one without, compared and
 * hashed field by field.
 */
package app.ui;

public final class InputSizeState implements ViewState {
   public final int heightWithPanel;
   public final int heightWithoutPanel;

   /**
    * Both heights default to 0 when no sizes are known.
    */
   public InputSizeState() {
      this(0, 0);
   }

   public InputSizeState(int heightWithPanel, int heightWithoutPanel) {
      this.heightWithPanel = heightWithPanel;
      this.heightWithoutPanel = heightWithoutPanel;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only when the other object is an InputSizeState and both heights match; a mismatch
      // in either field yields false.
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof InputSizeState)) {
         return false;
      } else {
         InputSizeState state = (InputSizeState) other;
         if (this.heightWithPanel != state.heightWithPanel) {
            equal = false;
         } else if (this.heightWithoutPanel != state.heightWithoutPanel) {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Computes 31 times the first height plus the second, e.g. heights 10 and 5 give 315; equal
      // states always hash alike.
      return this.heightWithPanel * 31 + this.heightWithoutPanel;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InputSizeState(heightWithPanel=").append(this.heightWithPanel).append(", heightWithoutPanel=").append(this.heightWithoutPanel).append(')'));
   }
}
