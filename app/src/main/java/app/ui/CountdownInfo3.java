/*
 * Wire protobuf message for a countdown window: start and end time strings, display text and a
 * list of CountdownConfig3 entries, decoded by CountdownInfoAdapter2 through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CountdownInfo3 extends Message<CountdownInfo3, CountdownInfoBuilder2> {
    public static final ProtoAdapter<CountdownInfo3> ADAPTER = new CountdownInfoAdapter2();
    public String countdown_text;
    public String end_time;
    public String start_time;
    /**
     * Starts as an empty mutable list so the adapter can append one entry per tag-4 field.
     */
    public List<CountdownConfig3> countdown_configs = Internal.newMutableList();

    public CountdownInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final CountdownInfoBuilder2 newTypedBuilder() {
        return null;
    }
}
