/*
 * Callback that receives any number of arguments of one type.
 */
package app.ui;

public interface ArgsCallback<T> {
    void invoke(T... tArr);
}
