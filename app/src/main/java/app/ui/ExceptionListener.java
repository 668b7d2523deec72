/*
 * Declares a callback that receives a reported Throwable.
 */
package app.ui;

public interface ExceptionListener {
    void onException(Throwable throwable);
}
