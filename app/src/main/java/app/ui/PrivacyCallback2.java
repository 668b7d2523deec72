/*
 * Callback contract that delivers one result of type T to onResult.
 */
package app.ui;

public interface PrivacyCallback2<T> {
    void onResult(T t);
}
