/*
 * An immutable holder for a roster of team score entries plus two lookups of those entries, one
 * keyed by id and one keyed by uid.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class MatchRosterSnapshot {

    public final List<TeamScoreInfo> roster;
    public final Map<Long, TeamScoreInfo> membersById;
    public final Map<Long, TeamScoreInfo> membersByUid;

    /**
     * Keeps the given list and maps as passed, without copying them, so later changes to those
     * collections show through here.
     */
    public MatchRosterSnapshot(List roster, Map membersById, Map membersByUid) {
        this.roster = roster;
        this.membersById = membersById;
        this.membersByUid = membersByUid;
    }

}
