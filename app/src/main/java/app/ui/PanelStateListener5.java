package app.ui;

/**
 * Receiver for panel display state; item toggles are addressed by integer index.
 */
public interface PanelStateListener5 {
    void setEmojiVisible(boolean z);

    void setItemEnabled(int i, boolean z);

    void setLoading2(boolean z);

    void setExpanded(boolean z);

    void setSelectable(boolean z);
}
