/*
 * Bottom-bar event that carries a single true-or-false value to whoever observes it.
 */
package app.ui;

public final class BottomBarBooleanEvent extends BottomBarEvent {
   public final boolean value;

   public BottomBarBooleanEvent(boolean value) {
      this.value = value;
   }
}
