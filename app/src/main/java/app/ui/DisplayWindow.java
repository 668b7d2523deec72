/*
 * Wire protobuf message holding two nullable int64 values, appear_time and
 * auto_disappearance_time, which DisplayWindowAdapter maps to tags 1 and 2; callers set the public
 * fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DisplayWindow extends Message<DisplayWindow, DisplayWindowBuilder> {
    public static final ProtoAdapter<DisplayWindow> ADAPTER = new DisplayWindowAdapter();
    public Long appear_time;
    public Long auto_disappearance_time;

    public DisplayWindow() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public DisplayWindowBuilder newBuilder() {
        return null;
    }
}
