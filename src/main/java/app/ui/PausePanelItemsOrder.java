/*
 * Reads pause_panel_items_order once, at class initialization, as a string array, with an empty
 * array as the default, and exposes it as a list. A null result becomes EmptyList2.INSTANCE, so
 * panelItemsOrder is never null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.List;

public final class PausePanelItemsOrder {
    public static final List<String> panelItemsOrder;

    static {
        String[] panelItemsOrderArray = (String[]) SettingsManager.LIZLLL().LJIIIIZZ("pause_panel_items_order", String[].class, new String[0]);
        List<String> asList = panelItemsOrderArray != null ? ArraysKt.asList(panelItemsOrderArray) : null;
        if (asList == null) {
            asList = EmptyList2.INSTANCE;
        }
        panelItemsOrder = asList;
    }
}
