/*
 * Collects the four values of a CaiStrategyPackageCondition, each starting as null, and builds the
 * message only once all four are set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageCondition;

public final class ConditionBuilder3 extends Message.Builder<CaiStrategyPackageCondition, ConditionBuilder3> {
    public Integer ty;
    public Integer lhs;
    public Integer op;
    public String rhs;

    @Override
    public CaiStrategyPackageCondition build() {
        // A message that lacks tag 4, for example, leaves rhs null and reaches reportMissingFields
        // with each value paired with its name.
        if (this.ty == null || this.lhs == null || this.op == null || this.rhs == null) {
            EmptyListHolder.reportMissingFields(this.ty, "ty", this.lhs, "lhs", this.op, "op", this.rhs, "rhs");
            // reportMissingFields is expected to throw
            throw null;
        }
        return new CaiStrategyPackageCondition(this.ty, this.lhs, this.op, this.rhs, buildUnknownFields());
    }
}
