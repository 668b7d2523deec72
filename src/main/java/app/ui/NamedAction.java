/*
 * Action with a name that runs against a trace span.
 */
package app.ui;

public interface NamedAction {
    void invoke(TraceSpan traceSpan);

    String getName();
}
