/*
 * Holds the single shared instance that AdPlacementApi exposes as its DEFAULTS constant.
 */
package app.ui;

public final class AdPlacementDefaults {
    public static final AdPlacementDefaults INSTANCE = new AdPlacementDefaults();
}
