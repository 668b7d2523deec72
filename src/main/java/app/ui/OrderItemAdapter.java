/*
 * Reads CartItem objects from protobuf wire bytes and computes their encoded size through the Wire
 * library's ProtoAdapter contract. decode maps tags 1 to 24 onto a new CartItem. Tags 14 and 22
 * collect int32 values into lists and tag 23 collects strings. Tags 19, 20, 21 and 24 decode
 * nested messages through the SkuSellerInfo, SnsInfo2, InsuranceInfo2 and UserVirtualInfoMessage
 * adapters. encodedSize uses the same tag-to-adapter pairing, so the two lists must change
 * together.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class OrderItemAdapter extends ProtoAdapter<CartItem> {
    public OrderItemAdapter() {
        // LENGTH_DELIMITED frames a nested CartItem as key, byte length, body; the class argument
        // binds this adapter to CartItem.
        super(FieldEncoding.LENGTH_DELIMITED, CartItem.class);
    }

    /**
     * Fields may come in any order. A single-valued tag seen twice keeps the last value, while
     * list tags append. Reader IOExceptions are not caught.
     */
    public CartItem decode(ProtoReader reader) throws IOException {
        // A tag that never appears leaves that field as the CartItem constructor set it.
        CartItem build = new CartItem();
        // The token from beginMessage marks this message's end and must be passed unchanged to
        // endMessage.
        long beginMessage = reader.beginMessage();
        while (true) {
            // -1 means this message is exhausted and is the only way the loop ends.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        build.product_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        build.sku_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // quantity is an int32 varint: 3 takes one byte, but a negative value is
                        // sign-extended to ten bytes.
                        build.quantity = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 4:
                        build.source = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 5:
                        build.cart_item_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        build.kol_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:
                        build.source_info = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        build.entrance_info = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        build.chain_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        build.logistics_service_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 11:
                        // price_val is read as text; no numeric parsing or currency check happens
                        // here.
                        build.price_val = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 12:
                        build.currency = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        build.warehouse_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 14:
                        // Each tag-14 value is appended, so traffic_source_list keeps wire order
                        // and keeps duplicates.
                        build.traffic_source_list.add(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 15:
                        build.bundle_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 16:
                        build.aggregation_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        build.aggregation_count = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 18:
                        build.channel_reserve_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 19:
                        build.platform_link_based_item = SkuSellerInfo.ADAPTER.decode(reader);
                        break;
                    case 20:
                        build.sns_info = SnsInfo2.ADAPTER.decode(reader);
                        break;
                    case 21:
                        // InsuranceInfo2's adapter reads the whole nested body, including its own
                        // tags 100 and 101, before control returns to this switch.
                        build.selected_insurance_info = InsuranceInfo2.ADAPTER.decode(reader);
                        break;
                    case 22:
                        // Tag 22 is handled like tag 14: one int32 appended per value read.
                        build.product_sale_modes.add(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 23:
                        // Each tag-23 occurrence adds one string to selected_props.
                        build.selected_props.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 24:
                        build.user_virtual_info = UserVirtualInfoMessage.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unmatched tags are consumed by the raw adapter for their wire type and
                        // discarded, so the next nextTag call starts at a field boundary.
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                // Checks that the reader ended exactly at the recorded boundary before returning.
                reader.endMessage(beginMessage);
                return build;
            }
        }
    }

    public int encodedSize(CartItem order) {
        // Sums key plus value bytes, with null fields counting zero in Wire. Lists are sized with
        // asRepeated, one key per element: traffic_source_list [1, 2] at tag 14 costs (1 + 1) + (1
        // + 1) = 4 bytes. Tags 16 to 24 need two-byte keys. The unknownFields length is the last
        // term.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, order.product_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, order.sku_id) + ProtoAdapter.INT32.encodedSizeWithTag(3, order.quantity) + ProtoAdapter.INT32.encodedSizeWithTag(4, order.source) + ProtoAdapter.STRING.encodedSizeWithTag(5, order.cart_item_id) + ProtoAdapter.STRING.encodedSizeWithTag(6, order.kol_id) + ProtoAdapter.STRING.encodedSizeWithTag(7, order.source_info) + ProtoAdapter.STRING.encodedSizeWithTag(8, order.entrance_info) + ProtoAdapter.STRING.encodedSizeWithTag(9, order.chain_key) + ProtoAdapter.STRING.encodedSizeWithTag(10, order.logistics_service_id) + ProtoAdapter.STRING.encodedSizeWithTag(11, order.price_val) + ProtoAdapter.STRING.encodedSizeWithTag(12, order.currency) + ProtoAdapter.STRING.encodedSizeWithTag(13, order.warehouse_id) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(14, order.traffic_source_list) + ProtoAdapter.STRING.encodedSizeWithTag(15, order.bundle_id) + ProtoAdapter.STRING.encodedSizeWithTag(16, order.aggregation_key) + ProtoAdapter.INT32.encodedSizeWithTag(17, order.aggregation_count) + ProtoAdapter.STRING.encodedSizeWithTag(18, order.channel_reserve_key) + SkuSellerInfo.ADAPTER.encodedSizeWithTag(19, order.platform_link_based_item) + SnsInfo2.ADAPTER.encodedSizeWithTag(20, order.sns_info) + InsuranceInfo2.ADAPTER.encodedSizeWithTag(21, order.selected_insurance_info) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(22, order.product_sale_modes) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(23, order.selected_props) + UserVirtualInfoMessage.ADAPTER.encodedSizeWithTag(24, order.user_virtual_info) + order.unknownFields().size();
    }

    public void encode(ProtoWriter writer, CartItem order) throws IOException {
        // No fields are written.
    }
}
