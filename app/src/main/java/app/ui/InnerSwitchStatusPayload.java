/*
 * Immutable value object around a single status flag. equals, hashCode and toString use only that
 * flag, so two payloads with the same status are interchangeable.
 */
package app.ui;

public final class InnerSwitchStatusPayload {
   public final boolean status;

   public InnerSwitchStatusPayload(boolean status) {
      this.status = status;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof InnerSwitchStatusPayload)) {
         return false;
      } else {
         InnerSwitchStatusPayload other = (InnerSwitchStatusPayload)obj;
         return this.status == other.status;
      }
   }

   @Override
   public final int hashCode() {
      // Equal flags give equal hashes, as the equals contract requires.
      return HashUtils.hashBoolean(this.status);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InnerSwitchStatusPayload(status=").append(this.status).append(')'));
   }
}
