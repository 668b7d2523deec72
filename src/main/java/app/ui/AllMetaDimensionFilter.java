/*
 * Runs a chain of match steps over a copy of the candidate list, then keeps the candidates whose
 * primary match meta is set. Each step receives only the candidates that have no meta under that
 * step's dimension. apply returns nothing, so a step can affect the result only through changes it
 * makes to the candidates it is given. The caller's list is never structurally modified.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 依次执行各 Step，每个 Step 只处理在其维度上尚无匹配信息的候选；
 * 最终返回 primaryMatchMeta != null 的候选
 */
public final class AllMetaDimensionFilter implements QueryProvider {
    public final List<MatchFilterStep> filters;

    public AllMetaDimensionFilter(List<? extends MatchFilterStep> filters) {
        // The list is stored by reference, not copied, so later changes by the caller alter which
        // steps run.
        this.filters = (List<MatchFilterStep>) filters;
    }

    @Override
    public final List query(String str, List list) {
        // 初始：所有候选都有效
        List<MatchCandidate> remaining = new ArrayList<>(list);

        for (MatchFilterStep step : filters) {
            // 跳过已在当前维度上有匹配信息的候选
            List<MatchCandidate> allList = new ArrayList<>();
            for (MatchCandidate s : remaining) {
                final Map<Integer, MatchMeta> metas = s.getAllMatchMeta();
                // A candidate with no meta at all is always passed to the step.
                if (metas.isEmpty()) {
                    allList.add(s);
                    continue;
                }
                boolean skip = false;
                for (Map.Entry<Integer, MatchMeta> entry : metas.entrySet()) {
                    // The Integer key is unboxed for this comparison, so values are compared, not
                    // Integer identity.
                    if (entry.getKey() == step.getDimension()) {
                        skip = true;
                        break;
                    }
                }
                if (!skip) {
                    allList.add(s);
                }
            }
            // When every candidate already has this dimension, this step is skipped and the
            // loop moves on to the next step.
            if (allList.isEmpty()) {
                continue;
            }
            step.apply(str, allList);
        }

        List<MatchCandidate> finalList = new ArrayList<>();
        // The final pass covers every candidate, not just those handed to steps, so a candidate
        // that arrived with primary meta already set is kept.
        for (MatchCandidate s : remaining) {
            if (s.getPrimaryMatchMeta() != null) {
                finalList.add(s);
            }
        }
        return finalList;
    }
}
