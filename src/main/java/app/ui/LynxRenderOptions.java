/*
 * Options for a Lynx render: optional effect and resource metadata, a render tag, URL tags and
 * extras. The engine type starts as NONE until someone sets it.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@StrategyMarker
public final class LynxRenderOptions {
    public LiveEffect liveEffect;
    public ResourceMeta resourceMeta;
    public List<ResourceMeta> resourceMetaList;
    public String renderTag = "";
    public List<String> urlTags = EmptyList2.INSTANCE;
    public EngineType5 renderType = EngineType5.NONE;
    public final Map<String, String> extras = new LinkedHashMap();
}
