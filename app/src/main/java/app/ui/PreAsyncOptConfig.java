/*
 * Immutable set of five boolean switches. Value equality and hashing cover all five switches, and
 * toString prints them for logging. Both shorter constructors end at the five-argument one.
 */
package app.ui;

public final class PreAsyncOptConfig {
   public final boolean enableBatchQueryRefMsg;
   public final boolean enableDelayDeserialization;
   public final boolean enableNoRedundantInLoop;
   public final boolean enableRemoveLastMsg;
   public final boolean isOnline;

   /**
    * Goes through the int constructor, so the result has all four enable flags false and isOnline
    * true.
    */
   public PreAsyncOptConfig() {
      this(0);
   }

   // The argument is ignored; the default settings are used.
   public PreAsyncOptConfig(int flags) {
      this(false, false, false, false, true);
   }

   /**
    * The parameter order differs from the field declaration order: deserialization, removeLastMsg,
    * noRedundantInLoop, batchQueryRefMsg, then isOnline. Positional callers must follow this
    * order.
    */
   public PreAsyncOptConfig(boolean enableDelayDeserialization, boolean enableRemoveLastMsg, boolean enableNoRedundantInLoop, boolean enableBatchQueryRefMsg, boolean isOnline) {
      this.enableDelayDeserialization = enableDelayDeserialization;
      this.enableRemoveLastMsg = enableRemoveLastMsg;
      this.enableNoRedundantInLoop = enableNoRedundantInLoop;
      this.enableBatchQueryRefMsg = enableBatchQueryRefMsg;
      this.isOnline = isOnline;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreAsyncOptConfig)) {
         return false;
      } else {
         PreAsyncOptConfig config = (PreAsyncOptConfig)other;
         // Flags are compared one at a time, and the first mismatch returns false. Two configs
         // built from the same five booleans are equal even when they are separate instances.
         if (this.enableDelayDeserialization != config.enableDelayDeserialization) {
            return false;
         } else if (this.enableRemoveLastMsg != config.enableRemoveLastMsg) {
            return false;
         } else if (this.enableNoRedundantInLoop != config.enableNoRedundantInLoop) {
            return false;
         } else if (this.enableBatchQueryRefMsg != config.enableBatchQueryRefMsg) {
            return false;
         } else {
            return this.isOnline == config.isOnline;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the five flags in the same order equals checks them, multiplying by 31 at each step.
      // Equal configs therefore produce equal hashes.
      return (((ViewUtils2.hashBoolean(this.enableDelayDeserialization) * 31 + ViewUtils2.hashBoolean(this.enableRemoveLastMsg)) * 31 + ViewUtils2.hashBoolean(this.enableNoRedundantInLoop)) * 31 + ViewUtils2.hashBoolean(this.enableBatchQueryRefMsg)) * 31 + ViewUtils2.hashBoolean(this.isOnline);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The output label is ConvPreAsyncOptConfig, followed by each flag as name=value in
      // constructor parameter order.
      builder.append("ConvPreAsyncOptConfig(");
      builder.append("enableDelayDeserialization=");
      builder.append(this.enableDelayDeserialization);
      builder.append(", ");
      builder.append("enableRemoveLastMsg=");
      builder.append(this.enableRemoveLastMsg);
      builder.append(", ");
      builder.append("enableNoRedundantInLoop=");
      builder.append(this.enableNoRedundantInLoop);
      builder.append(", ");
      builder.append("enableBatchQueryRefMsg=");
      builder.append(this.enableBatchQueryRefMsg);
      builder.append(", ");
      builder.append("isOnline=");
      builder.append(this.isOnline);
      builder.append(')');
      return builder.toString();
   }
}
