/*
 * Carries content and freq_control_key as public strings set by FreqControlAdapter.decode. ADAPTER
 * is created when the class loads and is passed to the constructor along with empty unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FreqControlMessage extends Message<FreqControlMessage, FreqControlBuilder> {
    public static final ProtoAdapter<FreqControlMessage> ADAPTER = new FreqControlAdapter();
    public String content;
    public String freq_control_key;

    public final FreqControlBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public FreqControlMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
