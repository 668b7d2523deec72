/*
 * Generic single-method callback that is handed one value of type T.
 */
package app.ui;

public interface Callback24<T> {
   void invoke(T value);
}
