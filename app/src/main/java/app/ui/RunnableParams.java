/*
 * Immutable Wire protobuf message with one required INT64 field, runnable, plus preserved unknown
 * fields. RunnableParamsBuilder builds it, and the static ADAPTER (RunnableParamsAdapter) encodes
 * and decodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RunnableParams extends Message<RunnableParams, RunnableParamsBuilder> {
    public static final long serialVersionUID = 0;
    public static final Long DEFAULT_RUNNABLE = 0L;
    public static final ProtoAdapter<RunnableParams> ADAPTER = new RunnableParamsAdapter();

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long runnable;

    /**
     * runnable must be non-null, because equals and hashCode dereference it directly.
     */
    public RunnableParams(Long runnable) {
        this(runnable, ByteString.EMPTY);
    }

    public RunnableParams(Long runnable, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.runnable = runnable;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof RunnableParams)) {
            return false;
        }

        RunnableParams o = (RunnableParams) other;
        // Two instances are equal only if both their unknown bytes and their runnable values
        // match.
        return unknownFields().equals(o.unknownFields()) &&
               runnable.equals(o.runnable);
    }

    @Override
    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // With a single field, the hash is the unknown-fields hash * 37 + runnable's hash. It
            // is cached until the object is discarded.
            hash = (unknownFields().hashCode() * 37 + runnable.hashCode());
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public RunnableParamsBuilder newBuilder() {
        RunnableParamsBuilder builder = new RunnableParamsBuilder();
        builder.runnable = this.runnable;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", runnable=");
        builder.append(this.runnable);
        // For runnable 5, the result is the label followed by runnable=5}.
        builder.replace(0, 2, "FuncParamsX0f027e44c25a1691{");
        builder.append('}');
        return builder.toString();
    }
}
