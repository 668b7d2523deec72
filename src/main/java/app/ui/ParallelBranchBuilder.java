/*
 * Mutable holder filled by ParallelBranchAdapter.decode and by ParallelBranch.newBuilder, whose
 * build turns its two ids into an immutable ParallelBranch.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParallelBranchBuilder extends Message.Builder<ParallelBranch, ParallelBranchBuilder> {
    public Long branchId;
    public Long parallelStateId;

    @Override // com.squareup.wire.Message.Builder
    public final ParallelBranch build() {
        Long l = this.parallelStateId;
        // Both ids must be set. If the helper reports the missing names and returns, throw null
        // still ends the call with a NullPointerException.
        if (l == null || this.branchId == null) {
            WireHelpers.missingRequiredFields(l, "parallel_state_id", this.branchId, "branch_id");
            throw null;
        }
        return new ParallelBranch(this.parallelStateId, this.branchId, buildUnknownFields());
    }
}
