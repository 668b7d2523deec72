/*
 * Immutable description of one event group: id, name, versioned ids, accepted event types, filter,
 * priority rule and request frequency. The constructor also writes a rate limit into the
 * GroupState2 it is given, so building a config changes that state object.
 */
package app.ui;

import java.util.List;

public final class GroupConfig2 {
    public final int groupId;
    public final String name;
    public final VersionedIds versionConfig;
    public final List<String> eventTypes;
    public final EventFilter2 eventFilter;
    public final GroupState2 state;
    public final PriorityRule policy;
    public final int maxRequestFrequency;

    public GroupConfig2(int groupId, VersionedIds versionConfig, int maxRequestFrequency, GroupState2 state, PriorityRule policy, EventFilter2 eventFilter, List<String> eventTypes, String name) {
        super();
        this.groupId = groupId;
        this.versionConfig = versionConfig;
        this.maxRequestFrequency = maxRequestFrequency;
        this.state = state;
        this.policy = policy;
        this.eventFilter = eventFilter;
        this.eventTypes = eventTypes;
        this.name = name;
        // No frequency limit means no rate limit; otherwise derive one (at least 10) from requests per minute.
        if (maxRequestFrequency <= 0) {
            state.rateLimit = Integer.MAX_VALUE;
        } else if (state.rateLimit <= 0) {
            // Integer division, then raised to at least 10: a frequency of 3 gives 20, a frequency
            // of 10 gives 6 which becomes 10, and any frequency above 60 gives 0 which also
            // becomes 10.
            int interval = 60 / maxRequestFrequency;
            state.rateLimit = interval < 10 ? 10 : interval;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("GroupConfig-");
        sb.append(this.groupId);
        return StringBuilderUtils.toStringValue(sb);
    }
}
