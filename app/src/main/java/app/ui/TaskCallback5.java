/*
 * Single-method callback invoked once some work has completed.
 */
package app.ui;

public interface TaskCallback5 {

    void onComplete();
}
