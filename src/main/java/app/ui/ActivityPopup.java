/*
 * Wire protobuf message for an activity popup, with five public fields that ActivityPopupAdapter
 * fills while decoding and reads when sizing or writing; the constructor starts it with no unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ActivityPopup extends Message<ActivityPopup, ActivityPopupBuilder> {
    public static final ProtoAdapter<ActivityPopup> ADAPTER = new ActivityPopupAdapter();
    public String activity_id;
    public TextStyle4 content;
    public LabelColor2 primary_btn;
    public String schema_url;
    public Long show_delay_time;

    public ActivityPopup() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public ActivityPopupBuilder newTypedBuilder() {
        return null;
    }
}
