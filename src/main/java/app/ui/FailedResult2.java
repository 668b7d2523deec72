/*
 * Failure case of ResultHolder2: it holds no value, because hasValue is false, and records the
 * InlineBlockReason for the failure.
 */
package app.ui;

public final class FailedResult2<T> extends ResultHolder2<T> {

   public final InlineBlockReason reason;


   public FailedResult2(InlineBlockReason reason) {
      super(null, false);
      this.reason = reason;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FailedResult2)) {
         return false;
      } else {
         FailedResult2 result = (FailedResult2)other;
         // Equality compares only the reason, and it compares it by reference.
         return this.reason == result.reason;
      }
   }

   public final int hashCode() {
      // hashCode calls reason.hashCode(), so reason must not be null when the object is hashed.
      return this.reason.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Failed(reason=");
      builder.append(this.reason);
      builder.append(')');
      return builder.toString();
   }
}
