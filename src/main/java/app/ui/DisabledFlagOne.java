/*
 * Condition whose check is always false, whoever calls it.
 */
package app.ui;

public final class DisabledFlagOne implements BooleanCondition {
   @Override
   public final boolean check() {
      return false;
   }
}
