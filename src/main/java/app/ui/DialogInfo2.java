/*
 * Holds the fields of a dialog message as public mutable fields, while DialogInfoAdapter, shared
 * through the static ADAPTER, does the wire conversion.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class DialogInfo2 extends Message<DialogInfo2, MessageBuilder61> {
    public static final ProtoAdapter<DialogInfo2> ADAPTER = new DialogInfoAdapter();

    // Builders are not supported for this message; always returns null.
    @Override
    public Message.Builder newBuilder() {
        createBuilder();

        return null;
    }

    public MessageBuilder61 createBuilder() {
        return null;
    }

    public Integer dialog_type;
    public Integer button_direction;
    public Boolean has_close_button;
    public MapPinConfig address_location;
    /**
     * Starts as the list from ListUtils15.newMutableList, so a decoder can append repeated entries
     * to it directly.
     */
    public List<DialogButton2> dialog_button = ListUtils15.newMutableList();
    public Integer dialog_level;
    public Integer mask_style;
    public String title;
    public String message;
    public Integer da_info_type;
    public String da_info;
    public String light_icon;
    public String dark_icon;

    public DialogInfo2() {
        // Passes the shared ADAPTER and no unknown-field bytes to the Wire Message base.
        super(ADAPTER, ByteString.EMPTY);
    }

}
