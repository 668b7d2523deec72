/*
 * Holds a popup protobuf message with four string fields (content, popup name, scene and title),
 * handled through the shared PopupInfoAdapter2 instance in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopupInfo3 extends Message<PopupInfo3, MessageBuilder56> {
    /**
     * Created once when the class loads and reused for every PopupInfo3.
     */
    public static final ProtoAdapter<PopupInfo3> ADAPTER = new PopupInfoAdapter2();
    public String content;
    public String popup_name;
    public String scene;
    public String title;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PopupInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder56 newTypedBuilder() {
        return null;
    }
}
