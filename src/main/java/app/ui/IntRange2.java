/*
 * Wire message with begin and end integers, read and written by IntRangeAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IntRange2 extends Message<IntRange2, IntRangeBuilder> {
    public static final ProtoAdapter<IntRange2> ADAPTER = new IntRangeAdapter();
    /**
     * Boxed so an absent bound reads as null, not 0.
     */
    public Integer begin;
    public Integer end;

    public IntRange2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public IntRangeBuilder newTypedBuilder() {
        return null;
    }
}
