/*
 * Mutable holder that collects the pieces of a render request. Its services and modules maps are
 * created once, keep insertion order and are shared with every RenderRequest2 built from it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RenderRequestBuilder {
    public int source;
    public Integer renderMode;
    public int renderPriority;
    public float scale;
    public LynxRenderOptions renderOptions;
    public List<? extends MaskInfo3> renderPlugins;
    public MonitorExtra monitorExtra;
    public final Map<Class<?>, Object> services = new LinkedHashMap<>();
    public final Map<String, Stoppable> modules = new LinkedHashMap<>();
    public ItemProvider5 downgradeMaker;
    public LynxInfo2 callback;
}
