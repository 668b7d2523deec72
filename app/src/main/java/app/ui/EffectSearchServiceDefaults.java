/*
 * Holds one shared instance, INSTANCE, with no fields or methods of its own.
 */
package app.ui;

public final class EffectSearchServiceDefaults {
    public static final EffectSearchServiceDefaults INSTANCE = new EffectSearchServiceDefaults();
}
