/*
 * Wire protobuf message with four popup Strings: a title, the content, an icon URL and a
 * dark-variant icon URL; PopupInfoAdapter3 handles its wire form, and the fields start null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopupInfo4 extends Message<PopupInfo4, MessageBuilder29> {
    public static final ProtoAdapter<PopupInfo4> ADAPTER = new PopupInfoAdapter3();
    public String popup_content;
    public String popup_icon_dark_url;
    public String popup_icon_url;
    public String popup_title;

    public PopupInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder29 newTypedBuilder() {
        return null;
    }
}
