/*
 * Immutable Wire protobuf message holding two required 64-bit ids, a parallel state id under tag 1
 * and a branch id under tag 2, plus any unknown fields read from the wire. ParallelBranchAdapter
 * turns it to and from bytes. ParallelBranchBuilder is the mutable side: newBuilder copies the
 * fields out, and build checks both ids before constructing a new instance. Equality and the
 * cached hash include the unknown-field bytes, so two messages with the same ids but different
 * unrecognised extras are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ParallelBranch extends Message<ParallelBranch, ParallelBranchBuilder> {
    /**
     * Shared codec handed to the Message superclass by each constructor, so encoding any instance
     * goes through ParallelBranchAdapter.
     */
    public static final ProtoAdapter<ParallelBranch> ADAPTER = new ParallelBranchAdapter();
    public static final Long DEFAULT_BRANCH_ID;
    public static final Long DEFAULT_PARALLEL_STATE_ID;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 2)
    public final Long branch_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long parallel_state_id;

    static {
        // Both defaults share one boxed zero. An unset id is not filled from these: build rejects
        // a null id instead.
        Long valueOf = 0L;
        DEFAULT_PARALLEL_STATE_ID = valueOf;
        DEFAULT_BRANCH_ID = valueOf;
    }

    /**
     * Argument order is parallel state id first, then branch id, which is the reverse of the field
     * declaration order above; it matches the tag numbers 1 and 2.
     */
    public ParallelBranch(Long l, Long l2) {
        this(l, l2, ByteString.EMPTY);
    }

    public ParallelBranch(Long l, Long l2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.parallel_state_id = l;
        this.branch_id = l2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParallelBranch)) {
            return false;
        }
        ParallelBranch dg = (ParallelBranch) obj;
        // Unknown fields are compared first, then both ids by value. Equal ids with different
        // leftover wire bytes still compare unequal.
        return unknownFields().equals(dg.unknownFields()) && this.parallel_state_id.equals(dg.parallel_state_id) && this.branch_id.equals(dg.branch_id);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once and stored in the inherited cache field. Example: with
        // unknown-field hash u, parallel_state_id 3 and branch_id 5 (each Long hashes to itself),
        // the result is ((u*37)+3)*37+5 = 1369u+116. A result that happens to be 0 is recomputed
        // on every call.
        int i = this.hashCode;
        if (i == 0) {
            i = (((unknownFields().hashCode() * 37) + this.parallel_state_id.hashCode()) * 37) + this.branch_id.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override // com.squareup.wire.Message
    public final ParallelBranchBuilder newBuilder() {
        ParallelBranchBuilder parallelBranchBuilder = new ParallelBranchBuilder();
        parallelBranchBuilder.parallelStateId = this.parallel_state_id;
        parallelBranchBuilder.branchId = this.branch_id;
        // Carrying the unknown fields over lets a rebuilt copy write back bytes this type did not
        // understand.
        parallelBranchBuilder.addUnknownFields(unknownFields());
        return parallelBranchBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", parallel_state_id=");
        sb.append(this.parallel_state_id);
        sb.append(", branch_id=");
        sb.append(this.branch_id);
        // The text is built with a leading ", " before every field, and the first two characters
        // are then swapped for the label and "{". Example: ids 3 and 5 give the label followed by
        // {parallel_state_id=3, branch_id=5}.
        StringBuilder replace = sb.replace(0, 2, "FuncParamsXaa11d95b78847733{");
        replace.append('}');
        return replace.toString();
    }
}
