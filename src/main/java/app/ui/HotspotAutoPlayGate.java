/*
 * Decides hotspot auto-play from a setting read once, at class load. Only when that setting equals
 * 1 does it defer to the hotspot-card check; otherwise it always returns false.
 */
package app.ui;

public final class HotspotAutoPlayGate {
    public static final boolean refactorDisabled;

    public static final boolean shouldAutoPlay(String cardName) {
        if (refactorDisabled) {
            return SearchLynxHelper.isHotspotCard(cardName);
        }
        return false;
    }

    static {
        new HotspotAutoPlayGate();
        refactorDisabled = SettingsManager.getPrimaryProvider().getInt(31744, 0, "search_hotspot_auto_play_refactor_disabled", true) == 1;
    }
}
