/*
 * Helpers for loop-bound template data: toMap turns one loop entry into variable bindings, and
 * findNode searches a tree of template nodes.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.model.LoopVariables;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class LoopVariablesKt {
    /**
     * Builds itemKey to itemValue and indexKey to index; a missing loopVariables or key becomes an
     * empty string, so with no loopVariables both entries get the same empty key.
     */
    public static final Map<String, Object> toMap(LoopData loopData) {
        String str;
        String indexKey;
        Pair[] pairArr = new Pair[2];
        LoopVariables loopVariables = loopData.loopVariables;
        if (loopVariables == null || (str = loopVariables.itemKey) == null) {
            str = "";
        }
        pairArr[0] = new Pair(str, loopData.itemValue);
        LoopVariables loopVariables2 = loopData.loopVariables;
        pairArr[1] = new Pair((loopVariables2 == null || (indexKey = loopVariables2.indexKey) == null) ? "" : indexKey, Integer.valueOf(loopData.index));
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    /**
     * Depth-first pre-order search that tests the node itself first, then each child of a
     * container in order, and returns the first match or null. Example: the root fails, child A
     * fails and has no children, child B matches, so B is returned and later siblings are never
     * visited.
     */
    public static final NimbleTemplateHost findNode(NimbleTemplateHost nimbleTemplateHost, Function1<? super NimbleTemplateHost, Boolean> predicate) {
        if (predicate.invoke(nimbleTemplateHost).booleanValue()) {
            return nimbleTemplateHost;
        }
        if (nimbleTemplateHost instanceof NimbleContainerNode) {
            for (NimbleTemplateHost child : ((NimbleContainerNode) nimbleTemplateHost).getChildren()) {
                NimbleTemplateHost nimbleTemplateHostFindNode = findNode(child, predicate);
                if (nimbleTemplateHostFindNode != null) {
                    return nimbleTemplateHostFindNode;
                }
            }
        }
        return null;
    }
}
