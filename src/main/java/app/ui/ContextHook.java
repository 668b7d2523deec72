package app.ui;

/**
 * One step that enriches an ApiCallingContext. BaseContextHandler uses name() as the name of its
 * child span.
 */
public interface ContextHook {
    HandlerResult handle(ApiCallingContext params);
    String name();
}
