/*
 * Immutable value holding two integer codes, with value equality and a readable string form. The
 * three-argument constructor can force either code to zero through a mask, and the no-argument
 * constructor passes mask 3, so both codes become 0.
 */
package app.ui;

public final class CompileCallbackEvent {
   public final int unableRemuxCode;
   public final int synthetiseCPUEncode;

   public CompileCallbackEvent() {
      this(0, 0, 3);
   }

   // Each set bit of defaultMask replaces the matching argument with 0
   public CompileCallbackEvent(int unableRemuxCode, int synthetiseCPUEncode, int defaultMask) {
      // Bit value 1 zeroes the remux code and bit value 2 zeroes the CPU-encode code. For example,
      // mask 2 with arguments 5 and 7 gives codes 5 and 0.
      int remuxCode = (defaultMask & 1) != 0 ? 0 : unableRemuxCode;
      int cpuEncode = (defaultMask & 2) != 0 ? 0 : synthetiseCPUEncode;
      this.unableRemuxCode = remuxCode;
      this.synthetiseCPUEncode = cpuEncode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompileCallbackEvent)) {
         return false;
      } else {
         CompileCallbackEvent event = (CompileCallbackEvent) other;
         return this.unableRemuxCode != event.unableRemuxCode ? false : this.synthetiseCPUEncode == event.synthetiseCPUEncode;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the codes as 31 times the first plus the second, in step with equals. Codes 1 and
      // 2 hash to 33.
      return this.unableRemuxCode * 31 + this.synthetiseCPUEncode;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("CompileCallbackEvent(").append("unableRemuxCode=").append(this.unableRemuxCode).append(", ").append("synthetiseCPUEncode=").append(this.synthetiseCPUEncode).append(')');
      return StringBuilderUtils.build(builder);
   }
}
