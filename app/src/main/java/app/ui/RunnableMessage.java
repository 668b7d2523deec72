/*
 * Immutable Wire message that carries one required signed 64-bit value under tag 1, together with
 * unrecognized bytes retained from decoding. RunnableMessageAdapter converts it to and from bytes,
 * and RunnableMessageBuilder builds it and rejects a null value. newBuilder copies an instance
 * back into a builder, and equality and the cached hash include the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RunnableMessage extends Message<RunnableMessage, RunnableMessageBuilder> {
    public static final ProtoAdapter<RunnableMessage> ADAPTER = new RunnableMessageAdapter();
    /**
     * Declared default for the field. decode and build never substitute it, so bytes that lack tag
     * 1 still fail in build.
     */
    public static final Long DEFAULT_RUNNABLE = 0L;
    public static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long runnable;

    public RunnableMessage(Long runnable) {
        this(runnable, ByteString.EMPTY);
    }

    public RunnableMessage(Long runnable, ByteString unknown) {
        super(ADAPTER, unknown);
        this.runnable = runnable;
    }

    @Override
    public boolean equals(Object dislikeAbility) {
        if (dislikeAbility == this)
            return true;
        if (!(dislikeAbility instanceof RunnableMessage))
            return false;

        RunnableMessage other = (RunnableMessage) dislikeAbility;
        return this.unknownFields().equals(other.unknownFields()) && this.runnable.equals(other.runnable);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Long.hashCode folds the high and low 32 bits, so runnable 5 hashes to 5, and an
            // unknown-bytes hash of 2 gives 2*37+5 = 79; the result is cached unless it is 0.
            i = ((this.unknownFields().hashCode() * 37) + this.runnable.hashCode());
            this.hashCode = i;
        }
        return i;
    }

    public RunnableMessageBuilder newBuilder() {
        RunnableMessageBuilder builder = new RunnableMessageBuilder();
        builder.runnable = this.runnable;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", runnable=");
        sb.append(this.runnable);
        // The first two characters ", " become the fixed prefix plus {, so runnable 5 prints as
        // the prefix followed by {runnable=5}.
        sb.replace(0, 2, "FuncParamsX7c53b97d9dbe4bb0{");
        sb.append('}');
        return sb.toString();
    }

}
