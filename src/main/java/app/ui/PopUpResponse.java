/*
 * Wire message for the outcome of a pop-up action: voucher information, a possible next PopUp2,
 * the next request scenes, an integer-to-string map, a passthrough string and da_info.
 * PopUpResponseAdapter.decode fills it in.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class PopUpResponse extends Message<PopUpResponse, PopUpResponseBuilder> {
    public static final ProtoAdapter<PopUpResponse> ADAPTER = new PopUpResponseAdapter();
    public String da_info;
    public PopUp2 next_pop_up;
    /**
     * Starts empty and mutable. decode appends one entry for each occurrence of tag 3.
     */
    public List<NextRequestSceneProto> next_request_scene = ProtoInternal.newMutableList();
    public String request_passthrough_map;
    public VoucherInfo5 voucher_info;
    /**
     * LinkedHashMap keeps keys in the order they were first inserted, so iteration follows decode
     * order.
     */
    public Map<Integer, String> transparent_fields = new LinkedHashMap<>();

    /**
     * The only constructor fixes unknown fields to ByteString.EMPTY, so they add zero to
     * encodedSize.
     */
    public PopUpResponse() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newBuilderHelper();
        return null;
    }

    public PopUpResponseBuilder newBuilderHelper() {
        return null;
    }
}
