/*
 * One action that takes no arguments and returns nothing, started through run().
 */
package app.ui;

public interface OperateCallback {
    void run();
}
