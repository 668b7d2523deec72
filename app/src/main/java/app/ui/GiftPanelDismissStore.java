/*
 * Opens the Keva repository named gift_panel_dismiss once, when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GiftPanelDismissStore {
    public static final Keva repo = Keva.getRepo("gift_panel_dismiss");
}
