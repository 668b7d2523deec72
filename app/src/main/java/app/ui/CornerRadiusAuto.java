/*
 * Memberless CornerRadius variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerRadiusAuto implements CornerRadius {
    public static final CornerRadiusAuto INSTANCE = new CornerRadiusAuto();
}
