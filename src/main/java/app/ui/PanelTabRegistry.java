package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class PanelTabRegistry {

    /**
     * Returns the entry for the given tab. When no live panel is registered for the tab,
     * the given panel is registered and a new entry is created for it.
     *
     * @param tabId the tab identifier
     * @param panel the panel fragment
     * @return the PanelEntry for the given tab
     */
    public static PanelEntry obtain(int tabId, BaseListFragmentPanel panel) {
        Map<Integer, WeakReference<BaseListFragmentPanel>> panelRefs = PanelEntry.panelRefs;
        Reference reference = panelRefs.get(tabId);
        Object registeredPanel = reference != null ? reference.get() : null;
        Map<Integer, PanelEntry> entries = PanelEntry.entries;
        PanelEntry entry = entries.get(tabId);
        // If the registered panel is missing or collected, the given panel takes its place, and
        // any existing entry is replaced even if present.
        if (registeredPanel == null) {
            PanelEntry.panelRefs.put(tabId, new WeakReference<>(panel));
            entry = new PanelEntry(tabId, panel);
            PanelEntry.entries.put(tabId, entry);
        } else if (entry == null) {
            PanelEntry newEntry = new PanelEntry(tabId, panel);
            PanelEntry.entries.put(tabId, newEntry);
            return newEntry;
        }
        // Otherwise the stored entry is returned and the given panel is ignored.
        return entry;
    }
}
