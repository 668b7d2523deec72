package app.ui;

/**
 * Two payloads are equal exactly when userDigged matches, so there are only two distinct values.
 */
public final class SchoolUserDiggPayload {
   public final boolean userDigged;

   public SchoolUserDiggPayload(boolean userDigged) {
      this.userDigged = userDigged;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SchoolUserDiggPayload)) {
         return false;
      } else {
         SchoolUserDiggPayload other = (SchoolUserDiggPayload)obj;
         return this.userDigged == other.userDigged;
      }
   }

   @Override
   public final int hashCode() {
      // Depends on userDigged alone, which keeps it consistent with equals.
      return HashUtils.hashBoolean(this.userDigged);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SchoolUserDiggPayload(userDigged=").append(this.userDigged).append(')'));
   }
}
