/*
 * Memberless CornerRadius variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerRadiusZero implements CornerRadius {
    public static final CornerRadiusZero INSTANCE = new CornerRadiusZero();
}
