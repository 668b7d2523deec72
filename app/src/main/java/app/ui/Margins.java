/*
 * Wire protobuf message holding four optional int32 margin values, which its static ADAPTER, a
 * MarginsAdapter, reads and writes by field tag.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Margins extends Message<Margins, MarginsBuilder> {
    public static final ProtoAdapter<Margins> ADAPTER = new MarginsAdapter();
    /**
     * Each field stays null until a decoded tag sets it, and Wire leaves null fields out when
     * sizing or encoding.
     */
    public Integer bottom;
    public Integer leading;
    public Integer top;
    public Integer trailing;

    @Override
    public MarginsBuilder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public MarginsBuilder newBuilderTyped() {
        return null;
    }

    public Margins() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
