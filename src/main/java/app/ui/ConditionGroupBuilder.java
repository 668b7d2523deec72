/*
 * Accumulates the conditions of a group, then pairs them with the unknown fields gathered through
 * addUnknownField to make a CaiStrategyPackageConditionGroup.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageCondition;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageConditionGroup;

import java.util.List;

public final class ConditionGroupBuilder extends Message.Builder<CaiStrategyPackageConditionGroup, ConditionGroupBuilder> {
    /**
     * ConditionGroupAdapter calls add on this list while decoding, so the list has to accept
     * additions.
     */
    public List<CaiStrategyPackageCondition> conditions = EmptyListHolder.emptyList();

    @Override
    public CaiStrategyPackageConditionGroup build() {
        return new CaiStrategyPackageConditionGroup(this.conditions, buildUnknownFields());
    }
}
