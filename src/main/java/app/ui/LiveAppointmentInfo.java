/*
 * Wire message pairing a CardItem7 under tag 1 with a CardInfo8 under tag 2. Both are nested
 * messages that stay null when absent, and the shared ADAPTER sizes, writes and reads the message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LiveAppointmentInfo extends Message<LiveAppointmentInfo, LiveAppointmentInfoBuilder> {
    public static final ProtoAdapter<LiveAppointmentInfo> ADAPTER = new LiveAppointmentInfoAdapter();
    public CardItem7 link_info;
    public CardInfo8 live_appointment;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public LiveAppointmentInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final LiveAppointmentInfoBuilder createBuilder() {
        return null;
    }
}
