/*
 * Wire protobuf message with an integer status and two strings; FilterResultAdapter fills these
 * public fields when decoding and reads them when encoding, with null meaning the field is absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FilterResult
extends Message<FilterResult, FilterResultBuilder> {
    public static final ProtoAdapter<FilterResult> ADAPTER = new FilterResultAdapter();

    public Integer status;
    public String filter_code;
    public String filter_reason;

    public FilterResult( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public FilterResultBuilder newBuilder() {
        return null;
    }
}
