/*
 * Single-method stop contract; EmptyCallbackB2 implements it as a no-op.
 */
package app.ui;

public interface Stoppable {
    void stop();
}
