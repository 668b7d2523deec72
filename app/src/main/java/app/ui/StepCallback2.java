/*
 * Declares a callback with a notified flag and proceed, finish, dismiss and close actions.
 */
package app.ui;

public interface StepCallback2 {

    boolean getNotified();

    void setNotified(boolean notified);

    void proceed();

    void finish(int resultCode, String resultData);

    void dismiss();

    void close();
}
