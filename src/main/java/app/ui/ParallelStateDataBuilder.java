/*
 * Mutable builder for `ParallelStateData2`. Callers set its public fields directly, and `prev` and
 * `branches` start from `ListUtils15.emptyList()`. `build()` checks the two required fields, then
 * constructs the message together with any unknown fields added so far.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class ParallelStateDataBuilder extends Message.Builder<ParallelStateData2, ParallelStateDataBuilder> {
    public Long next;
    public Boolean end;
    public String comment;
    public String tips;
    public String conditions;
    public String autoRunMode;
    public List<Long> prev = ListUtils15.emptyList();
    public List<Long> branches = ListUtils15.emptyList();

    @Override
    public final ParallelStateData2 build() {
        Long l = this.next;
        if (l == null || this.end == null) {
            ListUtils15.throwMissingRequiredFields(l, "next", this.end, "end");
            throw null;
        }
        return new ParallelStateData2(this.next, this.end, this.comment, this.tips, this.conditions, this.autoRunMode, this.prev, this.branches, buildUnknownFields());
    }
}
