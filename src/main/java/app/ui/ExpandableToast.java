/*
 * Wire protobuf message holding a repeated list of ToastInfo2 entries in click_toast and an
 * expand_text String; ExpandableToastAdapter sizes and decodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ExpandableToast extends Message<ExpandableToast, MessageBuilder95> {
    public static final ProtoAdapter<ExpandableToast> ADAPTER = new ExpandableToastAdapter();
    /**
     * Decoding appends to this list, so it must start non-null.
     */
    public List<ToastInfo2> click_toast = ListUtils15.newMutableList();
    public String expand_text;

    public ExpandableToast() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder95 newTypedBuilder() {
        return null;
    }
}
