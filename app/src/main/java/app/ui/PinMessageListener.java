/*
 * Callbacks for an item that fails, is requested or is translated.
 */
package app.ui;

public interface PinMessageListener<T> {
    public void onFailed(Object item);

    public void onRequested(T item);

    public void onTranslated(T item);
}
