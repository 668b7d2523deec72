/*
 * A Wire message with no declared fields that carries only unknown-field bytes. Those bytes are
 * empty when the message is made through the no-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EmptyMessage2 extends Message<EmptyMessage2, EmptyMessageBuilder2> {
    public static final ProtoAdapter<EmptyMessage2> ADAPTER = new EmptyMessageAdapter2();

    public EmptyMessage2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public EmptyMessageBuilder2 newBuilder() {
        return null;
    }
}
