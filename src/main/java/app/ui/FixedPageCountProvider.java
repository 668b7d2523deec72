package app.ui;

/**
 * List item whose view type is always 99.
 */

public final class FixedPageCountProvider implements ViewTyped {
    public static final FixedPageCountProvider INSTANCE = new FixedPageCountProvider();

    @Override
    public int getViewType() {
        // The shared INSTANCE returns the same view type on every call.
        return 99;
    }
}
