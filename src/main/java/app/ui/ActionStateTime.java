/*
 * Immutable competition action that names the performer who takes the next turn for a battle type.
 * The constructor always sets switchTurnType to 1. Equality, hash and text cover all three fields,
 * and the text is labelled SwitchTurn.
 */
package app.ui;

public final class ActionStateTime extends CompetitionAction {
   public final int battleType;
   public final long nextPerformerId;
   public final int switchTurnType;

   public ActionStateTime(int battleType, long nextPerformerId) {
      super(battleType);
      this.battleType = battleType;
      this.nextPerformerId = nextPerformerId;
      // Fixed at 1 because the constructor takes no argument for it, so it never differs between
      // instances.
      this.switchTurnType = 1;
   }

   @Override
   public int getType() {
      return this.battleType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionStateTime)) {
         return false;
      } else {
         ActionStateTime that = (ActionStateTime)other;
         if (this.battleType != that.battleType) {
            return false;
         } else if (this.nextPerformerId != that.nextPerformerId) {
            return false;
         } else {
            return this.switchTurnType == that.switchTurnType;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.battleType;
      // Fields are combined in declaration order with multiplier 31: (battleType*31 +
      // hash(nextPerformerId))*31 + switchTurnType.
      result = result * 31 + CompileIf4.hashCode(this.nextPerformerId);
      return result * 31 + this.switchTurnType;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderPool.obtain();
      // Example output: SwitchTurn(battleType=2, nextPerformerId=42, switchTurnType=1).
      builder.append("SwitchTurn(");
      builder.append("battleType=").append(this.battleType).append(", ");
      builder.append("nextPerformerId=").append(this.nextPerformerId).append(", ");
      builder.append("switchTurnType=").append(this.switchTurnType);
      builder.append(")");
      return StringBuilderPool.toStringAndRecycle(builder);
   }
}
