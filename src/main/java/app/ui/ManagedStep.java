/*
 * Pipeline handler with group start/end handlers and a prepare/release lifecycle.
 */
package app.ui;

public interface ManagedStep extends PipelineHandler {
    EndGroupHandler getCallback();

    StartGroupHandler getStartHandler();

    void prepare();

    void release();
}
