/*
 * Immutable value object holding one flag for whether a background is shown; the no-argument
 * constructor turns it on. Equality, hashing and the text form all come from that single flag, so
 * two configs with the same flag are interchangeable in comparisons or as map keys.
 */
package app.ui;

public final class ElementDisplayViewConfig {
   public final boolean displayBackground;

   public ElementDisplayViewConfig() {
      this(true);
   }

   public ElementDisplayViewConfig(boolean displayBackground) {
      this.displayBackground = displayBackground;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("ElementDisplayViewConfig(displayBackground=");
      builder.append(this.displayBackground);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   @Override
   public final int hashCode() {
      return ViewUtils5.hashBoolean(this.displayBackground);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ElementDisplayViewConfig)) {
         return false;
      } else {
         ElementDisplayViewConfig other = (ElementDisplayViewConfig)o;
         return this.displayBackground == other.displayBackground;
      }
   }
}
