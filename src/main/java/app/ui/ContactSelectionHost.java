package app.ui;

/**
 * Host that tracks per-contact selection and exposes the model that governs it.
 */
public interface ContactSelectionHost extends LifecycleListener5, EventDispatcher {
    void deselectContact(SelectorContactItem selectorContactItem);

    InviteOptions getSelectionModel();

    boolean isContactSelected(SelectorContactItem selectorContactItem);

    void selectContact(SelectorContactItem selectorContactItem);

    void setContactSelected(SelectorContactItem selectorContactItem, boolean selected);
}
