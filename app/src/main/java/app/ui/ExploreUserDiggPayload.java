/*
 * Immutable value object around a single userDigged flag. equals, hashCode and toString use only
 * that flag, so two payloads with the same flag are interchangeable.
 */
package app.ui;

public final class ExploreUserDiggPayload {
   public final boolean userDigged;

   public ExploreUserDiggPayload(boolean userDigged) {
      this.userDigged = userDigged;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ExploreUserDiggPayload)) {
         return false;
      } else {
         ExploreUserDiggPayload other = (ExploreUserDiggPayload)obj;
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
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ExploreUserDiggPayload(userDigged=").append(this.userDigged).append(')'));
   }
}
