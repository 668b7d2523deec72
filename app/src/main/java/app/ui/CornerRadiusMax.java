/*
 * Memberless CornerRadius variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerRadiusMax implements CornerRadius {
    public static final CornerRadiusMax INSTANCE = new CornerRadiusMax();
}
