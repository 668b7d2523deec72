/*
 * Abstract view of a feed component configuration: global components and containers keyed by name,
 * a flat list of container names, a config type and the tree structure. The two getFinal methods
 * expose a second pair of maps beside the base ones, and subclasses define what each returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ComponentContainerData;
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.feed.platform.componentmanager.data.FcpTreeData;

import java.util.List;
import java.util.Map;

public abstract class FeedComponentSnapshot {
    public abstract Map<String, GlobalComponentData> getGlobalComponentMap();

    public abstract Map<String, ComponentContainerData> getContainerMap();

    public abstract List<String> getFlatContainerNames();

    public abstract int getConfigType();

    public abstract FcpTreeData getTreeStructure();

    public abstract Map<String, GlobalComponentData> getFinalGlobalComponentMap();

    public abstract Map<String, ComponentContainerData> getFinalContainerMap();
}
