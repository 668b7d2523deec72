/*
 * Callback with two no-argument hooks, onPrepare and onFinish.
 */
package app.ui;

public interface ShareActionCallback4 {

    void onPrepare();

    void onFinish();
}
