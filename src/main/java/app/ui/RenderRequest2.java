/*
 * Snapshot of a RenderRequestBuilder taken when the request is built, plus a mutable isDowngrade
 * flag. Scalar fields and references are copied. services and modules, however, point at the
 * builder's own maps, so entries added to the builder later are visible here too.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class RenderRequest2 {
    public final LynxRenderOptions assets;
    public final int source;
    public final MonitorExtra monitorExtra;
    public final List<MaskInfo3> renderPlugins;
    public final Map<Class<?>, Object> services;
    public final int priority;
    public final Map<String, Stoppable> modules;
    public final ItemProvider5 downgradeMaker;
    public final LynxInfo2 callback;
    public final float scale;
    public final Integer renderMode;
    public boolean isDowngrade;

    public RenderRequest2(RenderRequestBuilder requestBuilder) {
        this.assets = requestBuilder.renderOptions;
        this.source = requestBuilder.source;
        this.monitorExtra = requestBuilder.monitorExtra;
        this.renderPlugins = (List<MaskInfo3>) requestBuilder.renderPlugins;
        this.services = requestBuilder.services;
        this.priority = requestBuilder.renderPriority;
        this.modules = requestBuilder.modules;
        this.downgradeMaker = requestBuilder.downgradeMaker;
        this.callback = requestBuilder.callback;
        this.scale = requestBuilder.scale;
        this.renderMode = requestBuilder.renderMode;
    }

    /**
     * Looks up a service by its exact class key, and a missing entry returns null. The cast is
     * unchecked, so a wrongly typed entry fails only where the caller uses it.
     */
    public final <T> T getService(Class<T> cls) {
        Object obj = this.services.get(cls);
        if (obj == null) {
            return null;
        }
        return (T) obj;
    }

    @Override
    public final String toString() {
        // Only assets, source and monitorExtra appear in the text.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Request(assets=").append(this.assets).append(", source=").append(this.source).append(", monitorExtra=").append(this.monitorExtra).append(')'));
    }
}
