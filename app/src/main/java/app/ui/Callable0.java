/*
 * Callback with no arguments and no result; DetailPanelShowAction implements it and
 * ShareGuideCountDownRunnable invokes one.
 */
package app.ui;

public interface Callable0 {
    void call();
}
