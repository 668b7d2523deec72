/*
 * Opens the Keva repository named gift_panel_load_status once, when the class loads.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GiftPanelLoadStatusStore {
    public static final Keva repo = Keva.getRepo("gift_panel_load_status");
}
