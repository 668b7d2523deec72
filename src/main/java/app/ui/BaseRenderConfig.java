/*
 * Adds a scene tag, a URL list, a priority and container options to the shared render state. A new
 * config starts with an empty tag and an empty URL list.
 */
package app.ui;

import java.util.List;

public abstract class BaseRenderConfig extends BaseRenderState {
    public List<String> allowedUrls;
    public int priority;
    public ContainerUIConfig renderOptions;
    public String sceneTag;

    public BaseRenderConfig() {
        ContainerUIConfig containerUIConfig = new ContainerUIConfig(null, 0, false, 7);
        this.sceneTag = "";
        this.allowedUrls = EmptyList2.INSTANCE;
        this.renderOptions = containerUIConfig;
    }
}
