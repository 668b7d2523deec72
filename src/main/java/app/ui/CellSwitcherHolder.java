/*
 * Holds one eagerly created TTWiFiCellSwitcher, shared through the static INSTANCE field.
 */
package app.ui;

import com.bytedance.ttnet.TTWiFiCellSwitcher;

public final class CellSwitcherHolder {
   public static final TTWiFiCellSwitcher INSTANCE = new TTWiFiCellSwitcher();
}
