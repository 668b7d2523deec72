/*
 * Computes the wire size of an AddressPanel and reads one from a protobuf stream, using Wire's
 * built-in adapters for scalars and each nested type's own ADAPTER for sub-messages. encodedSize
 * sums a per-field cost over tags 1 to 21 plus the unknown-field bytes, and decode walks the tags
 * of one length-delimited message into a new AddressPanel. Both methods share daInfoAdapter for
 * the tag-16 string map.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class AddressPanelAdapter extends ProtoAdapter<AddressPanel> {
    /**
     * Built once per adapter and reused for both sizing and decoding field 16. Under protobuf map
     * encoding, each key/value pair travels as its own tag-16 record, with the key as field 1 and
     * the value as field 2.
     */
    public final ProtoAdapter<Map<String, String>> daInfoAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public AddressPanelAdapter() {
        // LENGTH_DELIMITED makes an enclosing message write this panel as tag, byte length, then
        // body, so encodedSize must return the exact body length.
        super(FieldEncoding.LENGTH_DELIMITED, AddressPanel.class);
    }

    @Override
    public int encodedSize(AddressPanel value) {
        // Each term costs key bytes plus value bytes, and Wire counts a null field as zero, so
        // absent fields add nothing. For example, address_reachable = true at tag 2 costs 1 key
        // byte plus 1 value byte, which is 2. is_selected = true at tag 17 costs 3, because tags
        // above 15 need a 2-byte key. Repeated and map terms add one such cost per element or
        // entry.
        return ShippingAddress2.ADAPTER.encodedSizeWithTag(1, value.shipping_address)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.address_reachable)
                + OrderSkuStatus.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sku_reachables)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.invalid_hint_message)
                + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.address_valid)
                + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.available_for_change)
                + ProtoAdapter.STRING.encodedSizeWithTag(7, value.unavailable_change_hint)
                + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.available_for_incentive)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, value.unavailable_incentive_hint)
                + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.address_default_selection)
                + ProtoAdapter.STRING.encodedSizeWithTag(11, value.title)
                + AddressChangeMessage.ADAPTER.encodedSizeWithTag(12, value.starling_texts)
                + ProtoAdapter.INT32.encodedSizeWithTag(13, value.address_invalid_type)
                + AddressSwitchText.ADAPTER.encodedSizeWithTag(14, value.shipping_address_switch)
                + ProtoAdapter.INT32.encodedSizeWithTag(15, value.hint_message_style)
                + daInfoAdapter.encodedSizeWithTag(16, value.da_info)
                + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_selected)
                + ProtoAdapter.STRING.encodedSizeWithTag(18, value.sub_title)
                + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.enable_edit)
                + ProtoAdapter.STRING.encodedSizeWithTag(20, value.jump_schema)
                + IconTextInfo2.ADAPTER.encodedSizeWithTag(21, value.hint_invalid_dynamic_message)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, AddressPanel value) throws IOException {
    }

    @Override
    public AddressPanel decode(ProtoReader protoReader) throws IOException {
        // Fields whose tags never appear keep whatever AddressPanel's constructor set.
        AddressPanel response = new AddressPanel();
        // The token from beginMessage must be passed back to endMessage once nextTag reports the
        // end. Without that call, the reader's limit would stay at this message's end and reading
        // of the enclosing message would break.
        long beginTag = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case -1:
                    protoReader.endMessage(beginTag);
                    return response;
                case 1:
                    response.shipping_address = ShippingAddress2.ADAPTER.decode(protoReader);
                    break;
                case 2:
                    response.address_reachable = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 3:
                    // Each tag-3 record holds one OrderSkuStatus and is appended, so repeated
                    // records build the list in stream order. The singular fields keep only the
                    // last value seen.
                    response.sku_reachables.add(OrderSkuStatus.ADAPTER.decode(protoReader));
                    break;
                case 4:
                    response.invalid_hint_message = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    response.address_valid = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 6:
                    response.available_for_change = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 7:
                    response.unavailable_change_hint = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 8:
                    response.available_for_incentive = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 9:
                    response.unavailable_incentive_hint = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    response.address_default_selection = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 11:
                    response.title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 12:
                    response.starling_texts = AddressChangeMessage.ADAPTER.decode(protoReader);
                    break;
                case 13:
                    response.address_invalid_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 14:
                    response.shipping_address_switch = AddressSwitchText.ADAPTER.decode(protoReader);
                    break;
                case 15:
                    response.hint_message_style = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 16:
                    // The map adapter yields the single entry in this record and putAll merges it,
                    // so a key seen twice keeps its later value.
                    response.da_info.putAll(this.daInfoAdapter.decode(protoReader));
                    break;
                case 17:
                    response.is_selected = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 18:
                    response.sub_title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 19:
                    response.enable_edit = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                case 20:
                    response.jump_schema = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 21:
                    response.hint_invalid_dynamic_message = IconTextInfo2.ADAPTER.decode(protoReader);
                    break;
                default:
                    // Unrecognised tags are read with the raw adapter for their wire type and
                    // discarded. Their bytes are not added to unknownFields, so encodedSize will
                    // not count them.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    break;
            }
        }
    }
}
