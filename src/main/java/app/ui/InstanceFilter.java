/*
 * Filter accepting only handlers that implement GroupMarker2.
 */
package app.ui;

public final class InstanceFilter implements HandlerFilter {
    @Override
    public final boolean accepts(PipelineHandler pipelineHandler) {
        return pipelineHandler instanceof GroupMarker2;
    }
}
