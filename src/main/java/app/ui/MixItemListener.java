package app.ui;

/**
 * Listener for mix mall item events.
 */
public interface MixItemListener extends MixComponent {
    /**
     * Called with one mix mall item at a time; implementations decide how to handle it.
     */
    void onItem(MixMallItem item);
}
