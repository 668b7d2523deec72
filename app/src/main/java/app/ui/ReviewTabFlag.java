/*
 * Wire protobuf message with one optional bool field, show_review_tab, encoded and decoded through
 * ReviewTabFlagAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ReviewTabFlag extends Message<ReviewTabFlag, ReviewTabFlagBuilder> {

    public static final ProtoAdapter<ReviewTabFlag> ADAPTER = new ReviewTabFlagAdapter();
    /**
     * Null means absent, and encoding then writes nothing for field 1.
     */
    public Boolean show_review_tab;

    public ReviewTabFlag() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ReviewTabFlagBuilder newBuilder() {
        return null;
    }
}
