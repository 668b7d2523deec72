/*
 * Holds an edge-light model together with an enabled flag; both fields are final.
 */
package app.ui;

public final class EdgeLightState {
   public final EdgeLightModel model;
   public final boolean enabled;

   public EdgeLightState(EdgeLightModel model, boolean enabled) {
      this.model = model;
      this.enabled = enabled;
   }
}
