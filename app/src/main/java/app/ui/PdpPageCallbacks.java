/*
 * Declares three no-argument page callbacks, onPageA, onPageB and onPageC, for implementers to
 * fill in.
 */
package app.ui;

public interface PdpPageCallbacks {
    void onPageA();

    void onPageB();

    void onPageC();
}
