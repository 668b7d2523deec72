/*
 * Wire protobuf message with seven mutable public fields, encoded and decoded by the shared
 * PopupInfoAdapter5 instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PopupInfo7 extends Message<PopupInfo7, PopupInfoBuilder3> {
    public static final ProtoAdapter<PopupInfo7> ADAPTER = new PopupInfoAdapter5();
    public DialogInfo2 dialog_exit;
    public TemplateText2 learn_more_text;
    public String learn_more_title;
    public String title;
    /**
     * hint_texts starts from ListUtils15.emptyList and the adapter's decode calls add on it, so
     * that list must accept additions.
     */
    public List<TemplateText2> hint_texts = ListUtils15.emptyList();
    public Boolean click_to_popup_privacy;
    public String da_info;

    @Override // com.squareup.wire.Message
    public PopupInfoBuilder3 newBuilder() {
        return null;
    }

    public PopupInfo7() {
        // ByteString.EMPTY means no unknown fields are carried, which adds zero bytes to the
        // adapter's encoded size.
        super(ADAPTER, ByteString.EMPTY);
    }
}
