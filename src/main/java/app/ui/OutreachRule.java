/*
 * Dispersion rule that ties scene and trigger ids to a quota, a priority and three dimensions, and
 * collects the records that match it.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OutreachRule {

    public final String ruleId;
    /**
     * The three dimensions are transient, so Gson skips them and they must be rebuilt after
     * deserialization instead of being read from JSON.
     */
    public transient SceneDimension sceneDimension;
    /**
     * Any OutreachBaseTask subtype can sit here; RuleRecordIndex skips rules whose window is a
     * SecondDimension.
     */
    public transient OutreachBaseTask timeWindowDimension;
    public transient OutreachTypeDimension outreachTypeDimension;
    public int priority;
    public int quota;
    public final List<String> sceneIds;
    public final List<String> triggerIds;
    /**
     * Copy-on-write list, so iterating it while records are added elsewhere does not throw
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<OutreachRecordData> records;

    public OutreachRule(String ruleId, List<String> sceneIds, List<String> triggerIds) {
        this.ruleId = ruleId;
        this.sceneIds = sceneIds;
        this.triggerIds = triggerIds;
        records = new CopyOnWriteArrayList<>();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Leaves out priority and the id lists, so two rules that differ only there print the
        // same.
        sb.append("rule: ruleId = ").append(ruleId)
                .append(", quota = ").append(quota)
                .append(", sceneDimension:").append(sceneDimension)
                .append(", timeWindowDimension = ").append(timeWindowDimension)
                .append(", outreachTypeDimension: ").append(outreachTypeDimension);
        return StringBuilderUtils.toText(sb);
    }

}
