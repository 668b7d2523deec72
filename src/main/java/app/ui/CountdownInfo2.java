/*
 * Wire message with start time, end time and countdown text, all strings. CountdownInfoAdapter
 * sets them from tags 1, 2 and 3 in that order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CountdownInfo2 extends Message<CountdownInfo2, CountdownInfoBuilder> {
    public static final ProtoAdapter<CountdownInfo2> ADAPTER = new CountdownInfoAdapter();
    public String countdown_text;
    /**
     * The times stay strings; nothing here parses them or checks that end_time follows start_time.
     */
    public String end_time;
    public String start_time;

    public CountdownInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public CountdownInfo2() {
        // The unknown-field bytes are always empty for instances made here.
        super(ADAPTER, ByteString.EMPTY);
    }
}
