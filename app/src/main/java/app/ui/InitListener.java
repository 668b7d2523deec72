/*
 * Single no-argument callback that implementers receive through onInit.
 */
package app.ui;

public interface InitListener {
    void onInit();
}
