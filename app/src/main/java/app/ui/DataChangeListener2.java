/*
 * Callback that gets both the previous and the new value of a change.
 */
package app.ui;

public interface DataChangeListener2<T>  {
    void onChanged(T oldValue, T newValue);
}
