/*
 * Supplies the current GiftModel through a single getter method.
 */
package app.ui;

public interface ModelProvider3 {
    GiftModel getModel();
}
