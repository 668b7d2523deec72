/*
 * Holds a primary item and a secondary item in two mutable public fields.
 */
package app.ui;

public final class KitBundle {

    public KitPrimaryItem primary;
    public KitSecondaryItem secondary;
}
