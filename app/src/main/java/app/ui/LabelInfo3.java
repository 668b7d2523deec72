/*
 * Wire protobuf message with a nullable int32 label_content_type and a string label_content, which
 * LabelInfoAdapter4 maps to tags 1 and 2; callers assign the fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelInfo3 extends Message<LabelInfo3, LabelInfoBuilder2> {
    public static final ProtoAdapter<LabelInfo3> ADAPTER = new LabelInfoAdapter4();
    public Integer label_content_type;
    public String label_content;

    public LabelInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public LabelInfoBuilder2 newBuilder() {
        return null;
    }
}
