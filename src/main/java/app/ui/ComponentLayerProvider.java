/*
 * Exposes an object's SlotController through a single getContainer() method.
 */
package app.ui;

public interface ComponentLayerProvider {
    SlotController getContainer();
}
