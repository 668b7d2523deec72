/*
 * Reads a PreRiskParam message from the protobuf wire format and computes its encoded byte size,
 * using Wire's ProtoAdapter machinery. decode walks the tagged fields of one message and maps tag
 * numbers 1 through 45 onto the message's public fields. It appends for the repeated ones and
 * assigns for the rest. encodedSize adds up the tagged size of the same 45 fields plus the
 * message's stored unknown-field bytes. Both methods share one tag-to-field table, so a field
 * renumbered in one must be renumbered in the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Holds no instance fields, so one instance can serve any number of decode and size calls.
 */
public final class PaymentRequestInfoAdapter extends ProtoAdapter<PreRiskParam> {
  public PaymentRequestInfoAdapter() {
    // LENGTH_DELIMITED means a PreRiskParam nested in another message is framed as a
    // length-prefixed block of bytes.
    super(FieldEncoding.LENGTH_DELIMITED, PreRiskParam.class);
  }

  @Override
  public void encode(ProtoWriter writer, PreRiskParam value) throws IOException {
  }

  /**
   * Builds a fresh PreRiskParam on each call and fills it as tags arrive, so the order of fields
   * in the input does not matter. A scalar tag seen twice keeps the later value: tag 2 with "a"
   * then "b" leaves address_id as "b". Tags 1, 19, 20, 36 and 38 instead append one element per
   * occurrence.
   */
  @Override
  public PreRiskParam decode(ProtoReader reader) throws IOException {
    PreRiskParam param = new PreRiskParam();
    // beginMessage bounds the reader to this message's bytes and returns a token that endMessage
    // needs to restore the enclosing limit, so the two calls must stay paired with the same token.
    long token = reader.beginMessage();
    int tag;
    // nextTag returns -1 once this message's bytes are used up, which ends the loop; an empty
    // message yields a PreRiskParam with no field set.
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        // Repeated int64: each occurrence adds one value, so activity_type must already be a list
        // when decode runs.
        case 1: param.activity_type.add(ProtoAdapter.INT64.decode(reader)); break;
        case 2: param.address_id = ProtoAdapter.STRING.decode(reader); break;
        case 3: param.aid = ProtoAdapter.STRING.decode(reader); break;
        case 4: param.app_name = ProtoAdapter.STRING.decode(reader); break;
        case 5: param.app_language = ProtoAdapter.STRING.decode(reader); break;
        case 6: param.app_region = ProtoAdapter.STRING.decode(reader); break;
        case 7: param.app_version = ProtoAdapter.STRING.decode(reader); break;
        case 8: param.version_name = ProtoAdapter.STRING.decode(reader); break;
        case 9: param.channel = ProtoAdapter.STRING.decode(reader); break;
        case 10: param.carrier_region = ProtoAdapter.STRING.decode(reader); break;
        case 11: param.new_sign_res = ProtoAdapter.STRING.decode(reader); break;
        case 12: param.device_platform = ProtoAdapter.STRING.decode(reader); break;
        case 13: param.device_type = ProtoAdapter.STRING.decode(reader); break;
        case 14: param.did = ProtoAdapter.STRING.decode(reader); break;
        case 15: param.iid = ProtoAdapter.STRING.decode(reader); break;
        case 16: param.fp = ProtoAdapter.STRING.decode(reader); break;
        case 17: param.os_version = ProtoAdapter.STRING.decode(reader); break;
        case 18: param.goods_desc = ProtoAdapter.STRING.decode(reader); break;
        // Each tag 19 entry is a nested GoodsInfo message decoded by its own adapter and appended;
        // tag 20 does the same for ProductItem3.
        case 19: param.goods_info.add(GoodsInfo.ADAPTER.decode(reader)); break;
        case 20: param.sku.add(ProductItem3.ADAPTER.decode(reader)); break;
        case 21: param.coupon_amount = ProtoAdapter.STRING.decode(reader); break;
        case 22: param.coupon_currency = ProtoAdapter.STRING.decode(reader); break;
        case 23: param.use_coupon = ProtoAdapter.BOOL.decode(reader); break;
        case 24: param.locale = ProtoAdapter.STRING.decode(reader); break;
        case 25: param.priority_region = ProtoAdapter.STRING.decode(reader); break;
        case 26: param.screen_height = ProtoAdapter.INT64.decode(reader); break;
        case 27: param.screen_width = ProtoAdapter.INT64.decode(reader); break;
        case 28: param.session_aid = ProtoAdapter.STRING.decode(reader); break;
        case 29: param.session_did = ProtoAdapter.STRING.decode(reader); break;
        case 30: param.sys_language = ProtoAdapter.STRING.decode(reader); break;
        case 31: param.sys_region = ProtoAdapter.STRING.decode(reader); break;
        case 32: param.timezone_name = ProtoAdapter.STRING.decode(reader); break;
        case 33: param.uid = ProtoAdapter.STRING.decode(reader); break;
        case 34: param.user_agent = ProtoAdapter.STRING.decode(reader); break;
        case 35: param.user_create_time = ProtoAdapter.STRING.decode(reader); break;
        case 36: param.user_note.add(ProtoAdapter.STRING.decode(reader)); break;
        case 37: param.forwarded = ProtoAdapter.STRING.decode(reader); break;
        case 38: param.sub_merchant_id.add(ProtoAdapter.STRING.decode(reader)); break;
        case 39: param.amount = ProtoAdapter.STRING.decode(reader); break;
        case 40: param.currency = ProtoAdapter.STRING.decode(reader); break;
        case 41: param.current_region = ProtoAdapter.STRING.decode(reader); break;
        case 42: param.mcc_mnc = ProtoAdapter.STRING.decode(reader); break;
        case 43: param.residence = ProtoAdapter.STRING.decode(reader); break;
        case 44: param.target = ProtoAdapter.STRING.decode(reader); break;
        // A singular nested message: a second occurrence replaces the first by assignment rather
        // than merging with it.
        case 45: param.amount_breakdown = GoodsAmountInfo.ADAPTER.decode(reader); break;
        // Tags with no case are still consumed through the raw adapter for their wire type, so the
        // reader moves past them; the decoded value is discarded and not stored on param.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    // Runs after nextTag reports -1 and restores the outer limit, so a caller decoding a parent
    // message can continue reading after this one.
    reader.endMessage(token);
    return param;
  }

  /**
   * Must count exactly the bytes the tagged fields take when written, because Wire writes this
   * number as the length prefix in an enclosing message. A null field or an empty list contributes
   * 0.
   */
  @Override
  public int encodedSize(PreRiskParam value) {
    // Each term is key bytes plus payload bytes. For example, address_id = "abc" under tag 2 costs
    // 1 key byte, 1 length byte and 3 data bytes, 5 in all. use_coupon = true under tag 23 needs a
    // 2-byte key, because tags from 16 up no longer fit in one varint byte, plus 1 value byte, 3
    // in all. The final term adds the raw bytes already held in unknownFields.
    return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.activity_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.address_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.aid)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_name)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_language)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_region)
        + ProtoAdapter.STRING.encodedSizeWithTag(7, value.app_version)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.version_name)
        + ProtoAdapter.STRING.encodedSizeWithTag(9, value.channel)
        + ProtoAdapter.STRING.encodedSizeWithTag(10, value.carrier_region)
        + ProtoAdapter.STRING.encodedSizeWithTag(11, value.new_sign_res)
        + ProtoAdapter.STRING.encodedSizeWithTag(12, value.device_platform)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.device_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.did)
        + ProtoAdapter.STRING.encodedSizeWithTag(15, value.iid)
        + ProtoAdapter.STRING.encodedSizeWithTag(16, value.fp)
        + ProtoAdapter.STRING.encodedSizeWithTag(17, value.os_version)
        + ProtoAdapter.STRING.encodedSizeWithTag(18, value.goods_desc)
        + GoodsInfo.ADAPTER.asRepeated().encodedSizeWithTag(19, value.goods_info)
        + ProductItem3.ADAPTER.asRepeated().encodedSizeWithTag(20, value.sku)
        + ProtoAdapter.STRING.encodedSizeWithTag(21, value.coupon_amount)
        + ProtoAdapter.STRING.encodedSizeWithTag(22, value.coupon_currency)
        + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.use_coupon)
        + ProtoAdapter.STRING.encodedSizeWithTag(24, value.locale)
        + ProtoAdapter.STRING.encodedSizeWithTag(25, value.priority_region)
        + ProtoAdapter.INT64.encodedSizeWithTag(26, value.screen_height)
        + ProtoAdapter.INT64.encodedSizeWithTag(27, value.screen_width)
        + ProtoAdapter.STRING.encodedSizeWithTag(28, value.session_aid)
        + ProtoAdapter.STRING.encodedSizeWithTag(29, value.session_did)
        + ProtoAdapter.STRING.encodedSizeWithTag(30, value.sys_language)
        + ProtoAdapter.STRING.encodedSizeWithTag(31, value.sys_region)
        + ProtoAdapter.STRING.encodedSizeWithTag(32, value.timezone_name)
        + ProtoAdapter.STRING.encodedSizeWithTag(33, value.uid)
        + ProtoAdapter.STRING.encodedSizeWithTag(34, value.user_agent)
        + ProtoAdapter.STRING.encodedSizeWithTag(35, value.user_create_time)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(36, value.user_note)
        + ProtoAdapter.STRING.encodedSizeWithTag(37, value.forwarded)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(38, value.sub_merchant_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(39, value.amount)
        + ProtoAdapter.STRING.encodedSizeWithTag(40, value.currency)
        + ProtoAdapter.STRING.encodedSizeWithTag(41, value.current_region)
        + ProtoAdapter.STRING.encodedSizeWithTag(42, value.mcc_mnc)
        + ProtoAdapter.STRING.encodedSizeWithTag(43, value.residence)
        + ProtoAdapter.STRING.encodedSizeWithTag(44, value.target)
        + GoodsAmountInfo.ADAPTER.encodedSizeWithTag(45, value.amount_breakdown)
        + value.unknownFields().size();
  }
}
