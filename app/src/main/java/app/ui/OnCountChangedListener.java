package app.ui;

/**
 * Callback interface for count changes.
 */
public interface OnCountChangedListener {
    void onCountChanged(int oldCount, int newCount);

    /**
     * Returns a boxed Boolean, so an implementation may return null.
     */
    Boolean isEnabled();
}
