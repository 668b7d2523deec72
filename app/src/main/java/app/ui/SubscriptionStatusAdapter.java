/*
 * Converts SubscriptionStatus2 to and from protobuf using tag 1 (bool), tag 2 (nested
 * SovUrllessEnabled) and tag 3 (int32). decode builds an empty message and fills each field as its
 * tag arrives, encodedSize sums the per-field sizes, and encode writes the fields in tag order
 * followed by the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class SubscriptionStatusAdapter extends ProtoAdapter<SubscriptionStatus2> {
    public SubscriptionStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SubscriptionStatus2.class);
    }

    @Override
    public final SubscriptionStatus2 decode(ProtoReader reader) throws IOException {
        SubscriptionStatus2 subscriptionStatus = new SubscriptionStatus2();
        // Paired with endMessage below; the token bounds this message's read inside any enclosing
        // message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    subscriptionStatus.should_show_paywall = ProtoAdapter.BOOL.decode(reader);
                } else if (nextTag == 2) {
                    // The nested adapter consumes exactly its own length-delimited bytes. A second
                    // tag 2 replaces the first object rather than merging into it.
                    subscriptionStatus.sub_only_video_gates = SovUrllessEnabled.ADAPTER.decode(reader);
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    peekFieldEncoding.rawProtoAdapter().decode(reader);
                } else {
                    // A repeated tag 3 keeps the last value.
                    subscriptionStatus.subs_status = ProtoAdapter.INT32.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return subscriptionStatus;
            }
        }
    }

    @Override
    public final int encodedSize(SubscriptionStatus2 subscriptionStatus2) {
        SubscriptionStatus2 status = subscriptionStatus2;
        // Null fields add 0. For example, with only should_show_paywall set to true, the size is 1
        // tag byte plus 1 value byte, which is 2.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, status.should_show_paywall) + SovUrllessEnabled.ADAPTER.encodedSizeWithTag(2, status.sub_only_video_gates) + ProtoAdapter.INT32.encodedSizeWithTag(3, status.subs_status) + status.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SubscriptionStatus2 subscriptionStatus2) throws IOException {
        SubscriptionStatus2 status = subscriptionStatus2;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, status.should_show_paywall);
        SovUrllessEnabled.ADAPTER.encodeWithTag(protoWriter, 2, status.sub_only_video_gates);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, status.subs_status);
        // Appending unknownFields after the known fields matches encodedSize, which also adds
        // unknownFields().size().
        protoWriter.writeBytes(status.unknownFields());
    }
}
