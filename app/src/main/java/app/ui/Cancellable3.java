/*
 * Cancellable contract with a single cancel method, whose Companion constant refers to the shared
 * NoOpHolder6 singleton.
 */
package app.ui;

public interface Cancellable3 {

    NoOpHolder6 Companion = NoOpHolder6.INSTANCE;

    void cancel();

}
