/*
 * Immutable protobuf message for a parallel state record. It holds a required `next` id and `end`
 * flag, four optional strings, and two packed lists of 64-bit ids, `prev` and `branches`.
 * Instances come from `ParallelStateDataBuilder.build()` or from `ADAPTER` while decoding;
 * `newBuilder()` goes the other way, so a changed copy is made by calling `newBuilder()`, setting
 * fields, then `build()`. Unknown fields read from the wire go to the `Message` superclass and
 * count in `equals` and `hashCode`.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class ParallelStateData2 extends Message<ParallelStateData2, ParallelStateDataBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * Shared adapter instance that `StateAdapter` calls to decode, encode, size and redact this
     * message when it appears as tag 4 of a `State3`.
     */
    public static final ProtoAdapter<ParallelStateData2> ADAPTER = new ParallelStateDataAdapter();
    /**
     * Nothing in this class applies these defaults: a null passed to the constructor stays null,
     * and the builder rejects null for the two required fields.
     */
    public static final Long DEFAULT_NEXT = 0L;
    public static final Boolean DEFAULT_END = Boolean.FALSE;

    /**
     * Tag numbers identify fields on the wire, so changing one makes already-encoded data decode
     * into the wrong field or into unknown fields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long next;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean end;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String comment;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String tips;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String conditions;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String auto_run_mode;

    /**
     * PACKED means the repeated int64 values are written together as one length-delimited block
     * under tag 7, not one tag per element.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 7)
    public final List<Long> prev;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 8)
    public final List<Long> branches;

    /**
     * Convenience constructor for a message with no unknown fields; it delegates with
     * `ByteString.EMPTY`.
     */
    public ParallelStateData2(Long next, Boolean end, String comment, String tips, String conditions, String auto_run_mode, List<Long> prev, List<Long> branches) {
        this(next, end, comment, tips, conditions, auto_run_mode, prev, branches, ByteString.EMPTY);
    }

    /**
     * Performs no null checks on `next` or `end`; only `ParallelStateDataBuilder.build()` enforces
     * them, and `equals` and `hashCode` dereference both. The lists are passed through
     * `ListUtils15.immutableCopyOf` with the field name.
     */
    public ParallelStateData2(Long next, Boolean end, String comment, String tips, String conditions, String auto_run_mode, List<Long> prev, List<Long> branches, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.next = next;
        this.end = end;
        this.comment = comment;
        this.tips = tips;
        this.conditions = conditions;
        this.auto_run_mode = auto_run_mode;
        this.prev = ListUtils15.immutableCopyOf("prev", prev);
        this.branches = ListUtils15.immutableCopyOf("branches", branches);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParallelStateData2)) {
            return false;
        }
        ParallelStateData2 parallelStateData2 = (ParallelStateData2) obj;
        return unknownFields().equals(parallelStateData2.unknownFields()) && this.next.equals(parallelStateData2.next) && this.end.equals(parallelStateData2.end) && ListUtils15.equalsNullable(this.comment, parallelStateData2.comment) && ListUtils15.equalsNullable(this.tips, parallelStateData2.tips) && ListUtils15.equalsNullable(this.conditions, parallelStateData2.conditions) && ListUtils15.equalsNullable(this.auto_run_mode, parallelStateData2.auto_run_mode) && this.prev.equals(parallelStateData2.prev) && this.branches.equals(parallelStateData2.branches);
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Each field folds in as h = h*37 + fieldHash, in declaration order, and a null string
        // adds 0. With unknown-fields hash u, `next`=5 (Long hash 5) and `end`=false (Boolean hash
        // 1237), this line gives ((u*37+5)*37+1237)*37.
        int afterEnd = ((((unknownFields().hashCode() * 37) + this.next.hashCode()) * 37) + this.end.hashCode()) * 37;
        String comment = this.comment;
        int autoRunModeHash = 0;
        int afterComment = (afterEnd + (comment != null ? comment.hashCode() : 0)) * 37;
        String tips = this.tips;
        int afterTips = (afterComment + (tips != null ? tips.hashCode() : 0)) * 37;
        String conditions = this.conditions;
        int afterConditions = (afterTips + (conditions != null ? conditions.hashCode() : 0)) * 37;
        String autoRunMode = this.auto_run_mode;
        if (autoRunMode != null) {
            autoRunModeHash = autoRunMode.hashCode();
        }
        int result = ((((afterConditions + autoRunModeHash) * 37) + this.prev.hashCode()) * 37) + this.branches.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public ParallelStateDataBuilder newBuilder() {
        ParallelStateDataBuilder parallelStateDataBuilder = new ParallelStateDataBuilder();
        parallelStateDataBuilder.next = this.next;
        parallelStateDataBuilder.end = this.end;
        parallelStateDataBuilder.comment = this.comment;
        parallelStateDataBuilder.tips = this.tips;
        parallelStateDataBuilder.conditions = this.conditions;
        parallelStateDataBuilder.autoRunMode = this.auto_run_mode;
        parallelStateDataBuilder.prev = ListUtils15.mutableCopyOf("prev", this.prev);
        parallelStateDataBuilder.branches = ListUtils15.mutableCopyOf("branches", this.branches);
        // Carrying the unknown fields over lets `build()` reproduce them, so a
        // `newBuilder().build()` round trip keeps fields this class does not model.
        parallelStateDataBuilder.addUnknownFields(unknownFields());
        return parallelStateDataBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", next=");
        sb.append(this.next);
        sb.append(", end=");
        sb.append(this.end);
        if (this.comment != null) {
            sb.append(", comment=");
            sb.append(this.comment);
        }
        if (this.tips != null) {
            sb.append(", tips=");
            sb.append(this.tips);
        }
        if (this.conditions != null) {
            sb.append(", conditions=");
            sb.append(this.conditions);
        }
        if (this.auto_run_mode != null) {
            sb.append(", auto_run_mode=");
            sb.append(this.auto_run_mode);
        }
        if (!this.prev.isEmpty()) {
            sb.append(", prev=");
            sb.append(this.prev);
        }
        if (!this.branches.isEmpty()) {
            sb.append(", branches=");
            sb.append(this.branches);
        }
        // Example: with `next`=5, `end`=false and nothing else set, ", next=5, end=false" becomes
        // "SyeParallelStateData{next=5, end=false}".
        StringBuilder replace = sb.replace(0, 2, "SyeParallelStateData{");
        replace.append('}');
        return replace.toString();
    }
}
