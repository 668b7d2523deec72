/*
 * Callback that receives an untyped result object when processing finishes.
 */
package app.ui;

public interface ProcessorFinishListener {
    void processorFinish(Object result);
}
