/*
 * Immutable pairing of a disable result state with a disable flag. equals compares both fields,
 * and hashCode combines them the same way.
 */
package app.ui;

public final class DisableStatus {
   public final DisableResultState resultState;
   public final boolean disable;

   public DisableStatus(DisableResultState resultState, boolean disable) {
      this.resultState = resultState;
      this.disable = disable;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DisableStatus)) {
         return false;
      } else {
         DisableStatus other = (DisableStatus)o;
         // resultState is compared by reference, so equal statuses must share the same state
         // instance.
         if (this.resultState != other.resultState) {
            return false;
         } else {
            return this.disable == other.disable;
         }
      }
   }

   public int hashCode() {
      // Example: the state hash h and disable false give h * 31 + hashBoolean(false). resultState
      // must be non-null.
      return this.resultState.hashCode() * 31 + ViewUtils5.hashBoolean(this.disable);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("DisableStatus(resultState=");
      builder.append(this.resultState);
      builder.append(", disable=");
      builder.append(this.disable);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
