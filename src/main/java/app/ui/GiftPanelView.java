package app.ui;

/**
 * Panel state setters. Each boolean flag is pushed on its own.
 */
public interface GiftPanelView extends ImagePickerBase {
    @Override
    String getName();

    void setEnabled(boolean z);

    void setExpanded(boolean z);

    void setFetching(boolean z);

    void setLoaded(boolean z);

    void setRefreshing(boolean z);

    void setVisible(boolean z);
}
