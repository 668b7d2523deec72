/*
 * No-argument change callback; the type parameter appears nowhere in its method.
 */
package app.ui;

public interface ChangeListener<T> {
    void onChanged();
}
