/*
 * Converts ActivityPopup to and from protobuf wire form with Wire's built-in and nested adapters,
 * using tags 1 to 5 for activity_id, show_delay_time, schema_url, content and primary_btn.
 * encodedSize and encode go through the fields in that tag order. decode loops over tags until the
 * message ends and overwrites a field each time its tag appears, so the last value wins.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ActivityPopupAdapter extends ProtoAdapter<ActivityPopup> {
    public ActivityPopupAdapter() {
        // Declared LENGTH_DELIMITED, so when it is nested in another message the value is written
        // as a length-prefixed run of bytes.
        super(FieldEncoding.LENGTH_DELIMITED, ActivityPopup.class);
    }

    @Override
    public int encodedSize(ActivityPopup activityPopup) {
        // Each sized-with-tag call counts the key plus the value and gives zero for a null field;
        // for example, activity_id "ab" costs 1 key byte + 1 length byte + 2 bytes = 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, activityPopup.activity_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, activityPopup.show_delay_time) + ProtoAdapter.STRING.encodedSizeWithTag(3, activityPopup.schema_url) + TextStyle4.ADAPTER.encodedSizeWithTag(4, activityPopup.content) + LabelColor2.ADAPTER.encodedSizeWithTag(5, activityPopup.primary_btn) + activityPopup.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, ActivityPopup activityPopup) {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, activityPopup.activity_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, activityPopup.show_delay_time);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, activityPopup.schema_url);
        TextStyle4.ADAPTER.encodeWithTag(protoWriter, 4, activityPopup.content);
        LabelColor2.ADAPTER.encodeWithTag(protoWriter, 5, activityPopup.primary_btn);
        // Unknown-field bytes go last, matching the final term of encodedSize.
        protoWriter.writeBytes(activityPopup.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public ActivityPopup decode(ProtoReader protoReader) {
        ActivityPopup activityPopup = new ActivityPopup();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return activityPopup;
            } else if (nextTag == 1) {
                activityPopup.activity_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag != 3) {
                    if (nextTag != 4) {
                        if (nextTag != 5) {
                            // For any other tag, the value is read and discarded so the reader
                            // stays aligned on the next key.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            activityPopup.primary_btn = LabelColor2.ADAPTER.decode(protoReader);
                        }
                    } else {
                        activityPopup.content = TextStyle4.ADAPTER.decode(protoReader);
                    }
                } else {
                    activityPopup.schema_url = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                activityPopup.show_delay_time = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }
}
