/*
 * Walks a tree of DecisionNode conditions against a config source and request. It either gathers
 * the config names of every passing leaf or returns the first accepted one. Each node is tested by
 * issueStableMessageIdAndSeq, which fetches the value for the node's attribute and hands it to the
 * OperationHandler2 chosen by node type. Only passing nodes have their children visited. Both
 * walks return a Pair of result and exception flag, and both can mirror the visited nodes into an
 * optional SCPTrackNode tree.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.decisiontree.DecisionNode;
import com.ss.android.ugc.aweme.im.strategy.track.ISCPTrackService;
import com.ss.android.ugc.aweme.im.strategy.track.data.SCPTrackNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import X._00vE;

public final class DecisionTreeEvaluator {
    public final ISCPTrackService trackService = null;

    public DecisionTreeEvaluator() {
        this(0);
    }

    public DecisionTreeEvaluator(int ignored) {
    }

    /**
     * Evaluates a single node; the pair holds whether it passed and whether evaluation threw.
     */
    public static Pair issueStableMessageIdAndSeq(DecisionNode decisionNode, ActionBarConfigSource configSource, ActionBarRequest request) {
        System.currentTimeMillis();
        boolean passed = false;
        // Starts true and is cleared only after evaluate returns. A throw from fetchConfig,
        // handlerFor or evaluate therefore leaves the node as not passed with the exception flag
        // set.
        boolean hasException = true;
        try {
            String nodeAttribute = decisionNode.getNodeAttribute();
            // A missing attribute, value or operation yields (false, false): the node fails
            // without being reported as an exception. The value and operation are checked only
            // after fetchConfig and handlerFor have already run.
            if (nodeAttribute == null) {
                Boolean missing = Boolean.FALSE;
                return new Pair(missing, missing);
            }
            Object fetchedValue = configSource.fetchConfig(nodeAttribute, request);
            OperationHandler2 handler = ListenerRegistry32.handlerFor(decisionNode.getNodeType());
            String nodeValue = decisionNode.getNodeValue();
            if (nodeValue == null) {
                Boolean missing = Boolean.FALSE;
                return new Pair(missing, missing);
            }
            String nodeOperation = decisionNode.getNodeOperation();
            if (nodeOperation == null) {
                Boolean missing = Boolean.FALSE;
                return new Pair(missing, missing);
            }
            passed = handler.evaluate(fetchedValue, nodeValue, nodeOperation);
            hasException = false;
        } catch (Exception e) {
            // A failing evaluation counts as not passed and is reported through the exception flag.
        }
        decisionNode.getNodeAttribute();
        decisionNode.getNodeOperation();
        System.currentTimeMillis();
        decisionNode.getNodeType();
        StrategyPerformanceReporter.isMainThread();
        Boolean passedValue = passed;
        Boolean hasExceptionValue = hasException;
        return new Pair(passedValue, hasExceptionValue);
    }

    /**
     * Returns every non-null config name from passing leaves at or below this node, in child order
     * with duplicates kept. The flag is ORed over this node and all visited descendants. A passing
     * node that has children contributes only its children's names, never its own. Example: a
     * passing root with a passing leaf child named x and a failing child gives ([x], false) when
     * nothing threw.
     */
    public static Pair collectConfigNames(DecisionNode decisionNode, ActionBarConfigSource configSource, ActionBarRequest request, SCPTrackNode trackNode) {
        ArrayList configNames = new ArrayList<>();
        Pair evaluation = issueStableMessageIdAndSeq(decisionNode, configSource, request);
        boolean passed = (Boolean) evaluation.getFirst();
        boolean hasException = (Boolean) evaluation.getSecond();
        // The track node records this node's own outcome before the children run, so its
        // hasException excludes descendants' exceptions. Any failure while filling it is swallowed
        // and cannot change the returned result.
        if (trackNode != null) {
            try {
                trackNode.nodeAttribute = decisionNode.getNodeAttribute();
                trackNode.nodeType = decisionNode.getNodeType();
                trackNode.nodeOperation = decisionNode.getNodeOperation();
                trackNode.nodeValue = decisionNode.getNodeValue();
                trackNode.configName = decisionNode.getConfigName();
                trackNode.pass = passed;
                trackNode.hasException = hasException;
                trackNode.nodeList = new ArrayList();
            } catch (Exception e) {
            }
        }
        if (passed) {
            List<DecisionNode> nodeList = decisionNode.getNodeList();
            if (nodeList != null && !nodeList.isEmpty()) {
                List<DecisionNode> children = decisionNode.getNodeList();
                if (children != null) {
                    for (DecisionNode child : children) {
                        SCPTrackNode childTrackNode;
                        if (trackNode != null) {
                            // Each visited child gets a fresh empty SCPTrackNode, appended before
                            // the recursive call fills it. The track tree therefore mirrors only
                            // nodes actually evaluated; children of a failing node get no entries.
                            childTrackNode = new SCPTrackNode(null, null, null, null, null, null, null, null);
                            List<SCPTrackNode> trackChildren = trackNode.nodeList;
                            if (trackChildren != null) {
                                trackChildren.add(childTrackNode);
                            }
                        } else {
                            childTrackNode = null;
                        }
                        Pair childResult = collectConfigNames(child, configSource, request, childTrackNode);
                        Collection childConfigNames = (Collection) childResult.getFirst();
                        boolean childHasException = (Boolean) childResult.getSecond();
                        configNames.addAll(childConfigNames);
                        hasException = hasException || childHasException;
                    }
                }
            } else {
                String configName = decisionNode.getConfigName();
                if (configName != null) {
                    configNames.add(configName);
                }
            }
        } else {
            // A failing node adds no names. Its attribute is fetched again only when
            // StrategyPlatformImpl reports debug enabled, and that fetched value is discarded.
            String nodeAttribute = decisionNode.getNodeAttribute();
            if (nodeAttribute != null) {
                StrategyPlatformImpl.INSTANCE.getClass();
                if (StrategyPlatformImpl.isDebugEnabled()) {
                    configSource.fetchConfig(nodeAttribute, request);
                }
            }
        }
        Boolean hasExceptionValue = hasException;
        return new Pair(configNames, hasExceptionValue);
    }

    /**
     * Depth-first search for one config name. A passing leaf with a non-null name returns it. A
     * passing node with children returns the first child result that passes the _00vE.LIZ check,
     * leaving later siblings unvisited and untracked.
     */
    public static Pair findConfigName(DecisionNode decisionNode, ActionBarConfigSource configSource, ActionBarRequest request, SCPTrackNode trackNode) {
        Pair evaluation = issueStableMessageIdAndSeq(decisionNode, configSource, request);
        boolean passed = (Boolean) evaluation.getFirst();
        boolean hasException = (Boolean) evaluation.getSecond();
        if (trackNode != null) {
            try {
                trackNode.nodeAttribute = decisionNode.getNodeAttribute();
                trackNode.nodeType = decisionNode.getNodeType();
                trackNode.nodeOperation = decisionNode.getNodeOperation();
                trackNode.nodeValue = decisionNode.getNodeValue();
                trackNode.configName = decisionNode.getConfigName();
                trackNode.pass = passed;
                trackNode.hasException = hasException;
                trackNode.nodeList = new ArrayList();
            } catch (Exception e) {
            }
        }
        if (passed) {
            List<DecisionNode> nodeList = decisionNode.getNodeList();
            if (nodeList != null && !nodeList.isEmpty()) {
                List<DecisionNode> children = decisionNode.getNodeList();
                if (children != null) {
                    for (DecisionNode child : children) {
                        SCPTrackNode childTrackNode;
                        if (trackNode != null) {
                            childTrackNode = new SCPTrackNode(null, null, null, null, null, null, null, null);
                            List<SCPTrackNode> trackChildren = trackNode.nodeList;
                            if (trackChildren != null) {
                                trackChildren.add(childTrackNode);
                            }
                        } else {
                            childTrackNode = null;
                        }
                        Pair childResult = findConfigName(child, configSource, request, childTrackNode);
                        String childConfigName = (String) childResult.getFirst();
                        boolean childHasException = (Boolean) childResult.getSecond();
                        // The returned flag combines the matching child's flag with this node's
                        // own. Flags from earlier children that produced no accepted name are not
                        // carried upward.
                        if (_00vE.LIZ(childConfigName)) {
                            return new Pair(childConfigName, Boolean.valueOf(childHasException || hasException));
                        }
                    }
                }
            } else if (decisionNode.getConfigName() != null) {
                String configName = decisionNode.getConfigName();
                return new Pair(configName, Boolean.valueOf(hasException));
            }
        } else {
            // The debug-only refetch for a failing node is guarded here, so an exception from
            // fetchConfig is logged through ExceptionLogger instead of escaping the search.
            try {
                String nodeAttribute = decisionNode.getNodeAttribute();
                if (nodeAttribute != null) {
                    StrategyPlatformImpl.INSTANCE.getClass();
                    if (StrategyPlatformImpl.isDebugEnabled()) {
                        configSource.fetchConfig(nodeAttribute, request);
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
        // Reached when the node fails, when a passing leaf has no config name, or when no child
        // produced an accepted name; only this node's own flag is returned.
        return new Pair(null, Boolean.valueOf(hasException));
    }
}
