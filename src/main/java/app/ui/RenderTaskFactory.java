/*
 * Contract for building a renderer for a request, a marker for each render config, and a
 * composition plan from collected task sets.
 */
package app.ui;

public interface RenderTaskFactory {

    @StrategyMarker
    public abstract ContainerRenderer createRenderer(RenderRequest2 request);

    public abstract BaseMarker3 create(BaseRenderConfig renderConfig);

    public abstract CompositionCall buildPlan(RenderTaskSets taskSets);
}
