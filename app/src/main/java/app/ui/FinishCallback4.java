/*
 * One-method callback that the message queue invokes when it is idle.
 */
package app.ui;

public interface FinishCallback4 {
    void onFinish();
}
