/*
 * Memberless CornerStyle2 variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerStyleSquare implements CornerStyle2 {
    public static final CornerStyleSquare INSTANCE = new CornerStyleSquare();
}
