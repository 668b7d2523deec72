/*
 * A unit of flow work with a prepare call and a run call.
 */
package app.ui;

public interface FlowTask {
    void prepare();

    void run();
}
