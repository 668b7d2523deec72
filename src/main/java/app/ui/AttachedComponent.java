/*
 * Registers a component from a factory, passing null as the second constructor argument.
 */
package app.ui;

public final class AttachedComponent extends ComponentRegistrar {

   public AttachedComponent(FeatureAlsFactory factory) {
      super(factory, null);
   }
}
