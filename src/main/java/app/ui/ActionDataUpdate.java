/*
 * Immutable competition action that carries a battle type and a reason fixed at 206, with value
 * equality over both fields and a labelled string form.
 */
package app.ui;

public final class ActionDataUpdate extends CompetitionAction {
   public final int battleType;
   /**
    * The only constructor sets this to 206, so two instances compare equal exactly when their
    * battleType matches.
    */
   public final long reason;

   public ActionDataUpdate(int battleType) {
      super(battleType);
      this.battleType = battleType;
      this.reason = 206L;
   }

   @Override
   public int getType() {
      return this.battleType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionDataUpdate)) {
         return false;
      } else {
         ActionDataUpdate that = (ActionDataUpdate)other;
         if (this.battleType != that.battleType) {
            return false;
         } else {
            return this.reason == that.reason;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.battleType;
      // The hash is battleType times 31 plus the hash of reason, which matches equals, so equal
      // instances hash alike.
      return result * 31 + CompileIf4.hashCode(this.reason);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderPool.obtain();
      // For a battle type of 3 this renders as Finish(battleType=3, reason=206).
      builder.append("Finish(");
      builder.append("battleType=").append(this.battleType).append(", ");
      builder.append("reason=").append(this.reason);
      builder.append(")");
      return StringBuilderPool.toStringAndRecycle(builder);
   }
}
