/*
 * Predicate deciding whether HandlerChain2 suppresses a handler's event.
 */
package app.ui;

public interface HandlerFilter {
    boolean accepts(PipelineHandler pipelineHandler);
}
