/*
 * Receives panel state changes: emoji visibility, per-index item enabling, loading, expansion and
 * selectability.
 */
package app.ui;

public interface PanelStateListener5 {
    void setEmojiVisible(boolean visible);

    void setItemEnabled(int index, boolean enabled);

    void setLoading2(boolean loading);

    void setExpanded(boolean expanded);

    void setSelectable(boolean selectable);
}
