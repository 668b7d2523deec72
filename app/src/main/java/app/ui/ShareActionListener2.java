/*
 * Listener with two no-argument hooks, onPrepare and onFinish.
 */
package app.ui;

public interface ShareActionListener2 {

    void onPrepare();

    void onFinish();
}
