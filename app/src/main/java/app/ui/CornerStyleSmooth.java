/*
 * Memberless CornerStyle2 variant shared through INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.ui;

public final class CornerStyleSmooth implements CornerStyle2 {
    public static final CornerStyleSmooth INSTANCE = new CornerStyleSmooth();
}
