/*
 * Binds a FeedRenderer to a model and supports refresh and unregister.
 */
package app.ui;

public interface ModelBinder {
    void refresh();

    void register(FeedRenderer feedRenderer);

    void unregister();
}
