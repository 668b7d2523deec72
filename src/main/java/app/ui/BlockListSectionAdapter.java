/*
 * Wire adapter for PaymentGuaranteeBlock: a string title under tag 1 and a repeated Block list
 * under tag 2. It computes the encoded size and decodes, and leaves each list element to
 * Block.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BlockListSectionAdapter extends ProtoAdapter<PaymentGuaranteeBlock> {
  public BlockListSectionAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PaymentGuaranteeBlock.class);
  }

  @Override
  public int encodedSize(PaymentGuaranteeBlock value) {
    // The repeated adapter sums one tagged, length-prefixed entry per Block, so an empty list adds
    // 0.
    return STRING.encodedSizeWithTag(1, value.title)
        + Block.ADAPTER.asRepeated().encodedSizeWithTag(2, value.block_list)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PaymentGuaranteeBlock value) {
  }

  @Override
  public PaymentGuaranteeBlock decode(ProtoReader reader) {
    PaymentGuaranteeBlock value = new PaymentGuaranteeBlock();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.title = STRING.decode(reader); break;
        // Each tag-2 occurrence is one element, appended to block_list in wire order.
        case 2: value.block_list.add(Block.ADAPTER.decode(reader)); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
