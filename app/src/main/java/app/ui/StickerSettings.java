/*
 * Holds a global switch; when it is true, StickerEffectFilter returns panels without refreshing
 * download state.
 */
package app.ui;

public final class StickerSettings {
    public static boolean enabled;
}
