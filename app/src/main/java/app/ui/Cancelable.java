/*
 * Contract for objects that stop some running work through a single cancel call.
 */
package app.ui;

public interface Cancelable {
    void cancel();
}
