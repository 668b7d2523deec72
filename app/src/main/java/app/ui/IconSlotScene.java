/*
 * Enumerates two scene values, DEFAULT and ECOMMERCE; the constructor does nothing.
 */
package app.ui;

public enum IconSlotScene {
    DEFAULT,
    ECOMMERCE;

    IconSlotScene() {
    }
}
