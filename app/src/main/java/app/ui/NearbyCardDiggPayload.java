/*
 * Immutable value object around a single userDigged flag. equals, hashCode and toString use only
 * that flag, so two payloads with the same flag are interchangeable.
 */
package app.ui;

public final class NearbyCardDiggPayload {
   public final boolean userDigged;

   public NearbyCardDiggPayload(boolean userDigged) {
      this.userDigged = userDigged;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof NearbyCardDiggPayload)) {
         return false;
      } else {
         NearbyCardDiggPayload other = (NearbyCardDiggPayload)obj;
         return this.userDigged == other.userDigged;
      }
   }

   @Override
   public final int hashCode() {
      // Equal flags give equal hashes, as the equals contract requires.
      return HashUtils.hashBoolean(this.userDigged);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NearbyCardDiggPayload(userDigged=").append(this.userDigged).append(')'));
   }
}
