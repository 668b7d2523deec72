package app.ui;

import java.util.List;

/**
 * 每个 MatchFilterStep 负责一个 dimension，并在给定候选集合上做匹配
 */
public interface MatchFilterStep {
    int getDimension();
    /**
     * Implementations set match info on the given candidates in place and return nothing.
     */
    void apply(String query, List<MatchCandidate> list);
}
