/*
 * Service looked up by class from a tab controller and asked to run reportPerf.
 */
package app.ui;

public interface PerfReporter3 extends ServiceLifecycle {
    void reportPerf();
}
