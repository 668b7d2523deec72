/*
 * Holds a visibility boolean in mutable state, true by default, and exposes it as an observable
 * flow through observeEnabled; setVisible writes the value that observers receive.
 */
package app.ui;

public final class DrawerVisibilityState implements BooleanFlowSource {
   public final MutableState mutableState;
   public final Flow2 enabledFlow;

   public DrawerVisibilityState() {
      this(true);
   }

   @Override
   public final ValueState<Boolean> observeEnabled() {
      return this.enabledFlow;
   }

   public DrawerVisibilityState(boolean visible) {
      this.mutableState = StateFlowSymbols.of(Boolean.valueOf(visible));
      this.enabledFlow = FlowUtils.toFlow(this.mutableState);
   }

   public final void setVisible(boolean visible) {
      this.mutableState.setValue(visible);
   }
}
