/*
 * Another condition that answers false to every check.
 */
package app.ui;

public final class DisabledFlagTwo implements BooleanCondition {
   @Override
   public final boolean check() {
      return false;
   }
}
