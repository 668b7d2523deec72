/*
 * Immutable pair of an int type and an experiment flag, with equality, hashing and text built from
 * both fields; the no-argument constructor gives type 0 with the flag off.
 */
package app.ui;

public final class TakoSubModeConfig {

   public final int type;
   public final boolean experimentEnable;


   public TakoSubModeConfig() {
      this(0, false);
   }

   public TakoSubModeConfig(int type, boolean experimentEnable) {
      this.type = type;
      this.experimentEnable = experimentEnable;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TakoSubModeConfig)) {
         return false;
      } else {
         TakoSubModeConfig config = (TakoSubModeConfig)other;
         // Two configs are equal only when both type and experimentEnable match.
         if(this.type != config.type) {
            return false;
         } else {
            boolean thisEnable = this.experimentEnable;
            boolean otherEnable = config.experimentEnable;
            return thisEnable == otherEnable;
         }
      }
   }

   public final int hashCode() {
      // Returns type * 31 + hash(flag), so two configs that differ only in type differ in hash by
      // a multiple of 31.
      return this.type * 31 + ViewUtils5.hashBoolean(this.experimentEnable);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TakoSubModeConfig(type=");
      builder.append(this.type);
      builder.append(", experimentEnable=");
      builder.append(this.experimentEnable);
      builder.append(')');
      return builder.toString();
   }
}
