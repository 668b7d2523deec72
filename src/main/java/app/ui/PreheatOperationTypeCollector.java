/*
 * Coroutine body that preheats operation handlers for decision trees this preloader has not seen
 * yet. Each new tree's key is marked in the preloader's primaryResourceLazy map. Its nodes are
 * then walked, and those whose handler reports isReady are gathered into one insertion-ordered set
 * across all trees. Only then is each gathered node's non-null value passed to its handler's
 * preheat. invoke builds a fresh instance through create and runs it with Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionNode;
import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import sio.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.strategy.StrategyPreheatManager$preheatOperationType$2", f = "StrategyPreheatManager.kt", l = {}, m = "invokeSuspend")
public final class PreheatOperationTypeCollector extends _0mlP implements Function2 {
    public final Map<String, DecisionTree> $decisionTrees;
    public final ActionBarResourcePreloader this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StrategyPreheatManager@6353.preheatOperationType$2");
        CoroutineMarkers.suspended();
        ResultChecks.throwIfFailure(result);
        HashSet<DecisionNode> preheatNodes = new LinkedHashSet<>();
        for (Map.Entry entry : MapCopies.toMap(this.$decisionTrees).entrySet()) {
            Object key = entry.getKey();
            DecisionNode root = ((DecisionTree) entry.getValue()).getRoot();
            // A tree with a null root is skipped without being marked, so a later run considers it
            // again. A tree whose key is marked is not walked again by this preloader.
            if (root != null && !((ConcurrentHashMap) this.this$0.primaryResourceLazy.getValue()).containsKey(key)) {
                ((ConcurrentHashMap) this.this$0.primaryResourceLazy.getValue()).put(key, true);
                // Depth-first walk of the tree, collecting the nodes whose handler wants to be preheated.
                ArrayList pending = new ArrayList<>();
                pending.add(root);
                while (!pending.isEmpty()) {
                    // The list works as a stack by removing its last element. The walk is
                    // therefore depth-first, and each node's last child is visited first.
                    DecisionNode node = (DecisionNode) ListProtector.remove(pending, pending.size() - 1);
                    if (ListenerRegistry32.handlerFor(node.getNodeType()).isReady()) {
                        // The copy is built from attribute, type, operation and value, with null
                        // for the remaining two arguments, so only those four fields reach the
                        // preheat step.
                        preheatNodes.add(node.copy(node.nodeAttribute, node.nodeType, node.nodeOperation, node.nodeValue, null,
                                null));
                    }
                    List<DecisionNode> nodeList = node.getNodeList();
                    if (nodeList != null) {
                        List children = ListCopies.toList(nodeList);
                        if (children != null) {
                            for (Object child : children) {
                                pending.add(child);
                            }
                        }
                    }
                }
            }
        }
        // Preheating starts only after every tree has been walked. Nodes with a null value are
        // skipped, and each handler is looked up again by node type.
        for (DecisionNode node : preheatNodes) {
            OperationHandler2 handler = ListenerRegistry32.handlerFor(node.getNodeType());
            String nodeValue = node.getNodeValue();
            if (nodeValue != null) {
                handler.preheat(nodeValue);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StrategyPreheatManager@6353.preheatOperationType$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PreheatOperationTypeCollector(Map<String, DecisionTree> map, ActionBarResourcePreloader actionBarResourcePreloader, _03KS<? super PreheatOperationTypeCollector> continuation) {
        super(2, (_03KS) continuation);
        this.$decisionTrees = map;
        this.this$0 = actionBarResourcePreloader;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PreheatOperationTypeCollector(this.$decisionTrees, this.this$0, (_03KS) continuation);
    }
}
