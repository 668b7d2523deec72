/*
 * Holds a bottom sheet protobuf message for CashierBottomSheetAdapter to decode and size: title,
 * subtitle, repeated content lines, repeated dialog buttons, a button direction number and a
 * da_info string.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CashierBottomSheet extends Message<CashierBottomSheet, MessageBuilder57> {
    public static final ProtoAdapter<CashierBottomSheet> ADAPTER = new CashierBottomSheetAdapter();
    public String da_info;
    public Integer button_direction;
    /**
     * Starts as an empty mutable list, so decoding can append each repeated entry without a null
     * check.
     */
    public List<PrefixText> content = ListUtils15.newMutableList();
    public List<DialogButton2> dialog_button = ListUtils15.newMutableList();
    public String sub_title;
    public String title;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CashierBottomSheet() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder57 newTypedBuilder() {
        return null;
    }
}
