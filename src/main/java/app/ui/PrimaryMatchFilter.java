/*
 * Applies match steps in order, each one to the candidates that still lack primary match meta, and
 * returns those that have it at the end. The input is copied, so the caller's list is not
 * structurally changed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 依次执行各 Step，每个 Step 只处理尚无主匹配信息的候选；
 * 最终返回 primaryMatchMeta != null 的候选
 */
public final class PrimaryMatchFilter implements QueryProvider {
    public final List<MatchFilterStep> filters;

    public PrimaryMatchFilter(List<? extends MatchFilterStep> filters) {
        this.filters = (List<MatchFilterStep>) filters;
    }

    @Override
    public final List query(String str, List list) {
        // 复制一份，避免修改外部列表
        List<MatchCandidate> remaining = new ArrayList<>(list);

        // The eligible list is rebuilt before each step, so a candidate whose primary meta an
        // earlier step set is not passed to later steps.
        for (MatchFilterStep step : filters) {
            // 过滤出 primary == null 的候选
            List<MatchCandidate> primaryList = new ArrayList<>();
            for (MatchCandidate s : remaining) {
                if (s.getPrimaryMatchMeta() == null) {
                    primaryList.add(s);
                }
            }
            if (primaryList.isEmpty()) {
                // Once every candidate has primary meta the loop ends, so the steps after that
                // point never run; e.g. if step one matches all candidates, step two is not
                // called.
                break;
            }
            step.apply(str, primaryList);
        }

        List<MatchCandidate> filtered = new ArrayList<>();
        // The final filter scans all candidates, including any that already had primary meta on
        // input.
        for (MatchCandidate s : remaining) {
            if (s.getPrimaryMatchMeta() != null) {
                filtered.add(s);
            }
        }
        return filtered;
    }
}
