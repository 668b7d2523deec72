/*
 * Reports either an error message, or a result object paired with a string.
 */
package app.ui;

public interface ResultCallback9<T> {
    void onError(String str);

    void onResult(Object result, String str);
}
