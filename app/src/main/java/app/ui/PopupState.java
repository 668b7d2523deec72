/*
 * Mutable holder for a visibility flag and a map from integer index to float value.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class PopupState {
    public boolean isVisible;
    public Map<Integer, Float> valuesByIndex;

    public PopupState() {
        this.valuesByIndex = new HashMap<>();
    }
}
