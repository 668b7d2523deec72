/*
 * Three-argument callback that merges one received graph into a container map under a fixed
 * strategy key.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.GraphList;

import java.util.Map;

import kotlin.Unit;

public final class GraphListPutter extends LambdaBase implements TriFunction {
    public final Map<String, GraphList> containers;
    public final String key;

    public GraphListPutter(Map<String, GraphList> containers, String key) {
        super(3);
        this.containers = containers;
        this.key = key;
    }

    @Override
    public final Object invoke(Object cid, Object existingList, Object right) {
        GraphList left = containers.get(cid);
        // If the container already has a graph map, only this graph is added under key; otherwise
        // the whole received GraphList is stored for cid, so a missing container or one with null
        // graphs ends up holding the received list itself.
        if (left != null && left.getGraphs() != null) {
            GraphList existing = containers.get(cid);
            if (existing != null) {
                Map graphs = existing.getGraphs();
                if (graphs != null) {
                    graphs.put(key, right);
                }
            }
        } else {
            ((Map) containers).put(cid, existingList);
        }
        return Unit.INSTANCE;
    }

}
