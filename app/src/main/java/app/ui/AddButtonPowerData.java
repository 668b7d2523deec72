/*
 * Immutable holder for one flag saying whether the add button is enabled, with equality, hashing
 * and string form all based on that flag alone.
 */
package app.ui;

public final class AddButtonPowerData {
   public final boolean buttonEnabled;

   public AddButtonPowerData(boolean buttonEnabled) {
      this.buttonEnabled = buttonEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; otherwise another object is equal only if it is an
      // AddButtonPowerData with the same flag, so null and other types give false.
      if (this != other) {
         boolean same;
         label28: {
            if (other instanceof AddButtonPowerData) {
               AddButtonPowerData data = (AddButtonPowerData)other;
               if (this.buttonEnabled == data.buttonEnabled) {
                  same = true;
                  break label28;
               }
            }

            same = false;
         }

         if (!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash depends only on the flag, matching what equals compares.
      return ViewUtils.hashBoolean(this.buttonEnabled);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newStringBuilder().append("AddButtonPowerData(buttonEnabled=").append(this.buttonEnabled).append(')');
      return StringBuilderUtils.build(builder);
   }
}
