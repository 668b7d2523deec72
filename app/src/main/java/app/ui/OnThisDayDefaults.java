/*
 * Exposes one shared instance through INSTANCE and declares no other members.
 */
package app.ui;

public final class OnThisDayDefaults {
    public static final OnThisDayDefaults INSTANCE = new OnThisDayDefaults();
}
