/*
 * Immutable holder that pairs a match type with the id list of the own team; the list reference is
 * stored as passed, and toString labels the output LiveMatchConfiguration.
 */
package app.ui;

import java.util.List;

public final class MatchConfiguration {
    public final MatchType matchType;
    public final List<Long> selfTeam;

    public MatchConfiguration(MatchType matchType, List<Long> list) {
        this.matchType = matchType;
        this.selfTeam = list;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LiveMatchConfiguration(matchType=").append(this.matchType).append(", selfTeam=").append(this.selfTeam).append(')'));
    }
}
