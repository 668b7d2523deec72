/*
 * Callback that takes a strategy manager and starts graph engine initialization for one container.
 * It captures a container map entry, the graph, node and strategy maps, and the strategies data.
 * On invoke it casts its argument to StrategyManager2, takes the container id from the entry key,
 * and passes everything with the data's tracer to a GraphEngineInitTask run through
 * CoroutineRunner.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.bytedance.android.starship.strategy.repository.GraphList;
import com.bytedance.android.starship.strategy.repository.StrategiesData;
import com.bytedance.android.starship.strategy.repository.StrategyModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContainerTraceCallback extends LambdaBase implements Function1 {
    public final Map.Entry<String, GraphList> entry;
    public final Map<String, GraphConfig> graphs;
    public final Map<String, NodeConfig> nodes;
    public final Map<String, StrategyModel> strategies;
    public final StrategiesData data;

    public ContainerTraceCallback(Map.Entry<String, GraphList> entry, Map<String, GraphConfig> graphs,
                                  Map<String, NodeConfig> nodes, Map<String, StrategyModel> strategies,
                                  StrategiesData data) {
        super(1);
        this.entry = entry;
        this.graphs = graphs;
        this.nodes = nodes;
        this.strategies = strategies;
        this.data = data;
    }

    @Override
    public final Object invoke(Object manager) {
        StrategyManager2 strategyManager = (StrategyManager2) manager;
        String cid = entry.getKey();
        Map<String, GraphConfig> graphsMap = graphs;
        Map<String, NodeConfig> nodesMap = nodes;
        Map<String, StrategyModel> strategyMap = strategies;

        // The tracer is read from data when the callback is invoked, not when it is built, so a
        // tracer set on the data in between is the one that gets used.
        Tracer2 tracer = data.getTracer();
        CoroutineRunner.run(new GraphEngineInitTask(tracer, cid, strategyManager, strategyMap, graphsMap, nodesMap, null));
        return Unit.INSTANCE;
    }
}
