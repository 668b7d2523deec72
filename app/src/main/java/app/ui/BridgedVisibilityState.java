/*
 * Immutable pair of a camera-visibility flag and a panel-showing flag, published as a camera
 * panel's state. Equality and hashing use both fields, so instances with the same flags are
 * interchangeable. copy builds a new state by picking each field from either the argument or an
 * existing state.
 */
package app.ui;

public final class BridgedVisibilityState {
   public final boolean cameraVisibility;
   public final boolean panelShowing;

   // default state: camera visible, panel hidden
   public BridgedVisibilityState(int mask) {
      // The mask is not read, so any value, including the 0 from the no-argument constructor,
      // gives this same state.
      this(true, false);
   }

   public BridgedVisibilityState(boolean cameraVisibility, boolean panelShowing) {
      this.cameraVisibility = cameraVisibility;
      this.panelShowing = panelShowing;
   }

  public static BridgedVisibilityState copy(BridgedVisibilityState state, boolean cameraVisibility, boolean panelShowing, int mask) {
    // A set bit makes the existing state's value win over the argument: bit 1 for the camera flag,
    // bit 2 for the panel flag. For example, mask 3 returns a copy equal to state, and mask 0 uses
    // both arguments.
    if ((mask & 1) != 0) {
      cameraVisibility = state.cameraVisibility;
    }

    if ((mask & 2) != 0) {
      panelShowing = state.panelShowing;
    }

    return new BridgedVisibilityState(cameraVisibility, panelShowing);
  }

   public BridgedVisibilityState() {
      this(0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BridgedVisibilityState)) {
         return false;
      } else {
         BridgedVisibilityState state = (BridgedVisibilityState)other;
         if (cameraVisibility != state.cameraVisibility) {
            return false;
         } else if (this.panelShowing != state.panelShowing) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return HashUtils.hashBoolean(this.cameraVisibility) * 31 + HashUtils.hashBoolean(this.panelShowing);
   }

   @Override
   public String toString() {
      return StringBuilderUtils.build(
         StringBuilderUtils.newBuilder().append("BridgedVisibilityState(cameraVisibility=").append(this.cameraVisibility).append(", panelShowing=").append(this.panelShowing).append(')')
      );
   }
}
