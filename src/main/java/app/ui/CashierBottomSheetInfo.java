/*
 * Wire protobuf message holding a nested CashierBottomSheet and an Integer scene, both null until
 * set or decoded; its adapter is CashierSceneInfoAdapter, and the constructor starts it with empty
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CashierBottomSheetInfo extends Message<CashierBottomSheetInfo, MessageBuilder70> {
    public static final ProtoAdapter<CashierBottomSheetInfo> ADAPTER = new CashierSceneInfoAdapter();
    public CashierBottomSheet cashier_bottom_sheet;
    public Integer scene;

    public CashierBottomSheetInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public MessageBuilder70 newTypedBuilder() {
        return null;
    }
}
