/*
 * Declares a config getter, an int-keyed flag query and a flag-change callback that returns a
 * boolean.
 */
package app.ui;

public interface StickerEventListener {
    InfoStickerConfig2 getConfig();
    boolean isFlagSet(int flag);
    boolean onFlagChanged(int i, boolean z);
}
