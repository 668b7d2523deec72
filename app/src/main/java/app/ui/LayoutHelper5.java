package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the layout that a link-mic room shows and the mic state of each seat, by link mic id.
 */
public final class LayoutHelper5 {
    public Layout currentLayout;
    public final Map<String, Boolean> micSettings = new LinkedHashMap<>();

    /**
     * The layout shown now; with none yet, an empty one is made and kept when {@code create}.
     */
    public Layout findLayout(boolean create) {
        if (currentLayout == null && create) {
            currentLayout = new Layout();
        }
        return currentLayout;
    }

    public void applyLayout(Layout layout, boolean animate) {
        currentLayout = layout;
    }

    public Map<String, Boolean> getMicSettings() {
        return micSettings;
    }
}
