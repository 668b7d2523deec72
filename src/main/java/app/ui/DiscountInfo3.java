/*
 * Wire protobuf message describing a discount by source id and type strings plus a nested Price3
 * amount, all null until assigned, serialized via DiscountInfo3Adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscountInfo3 extends Message<DiscountInfo3, DiscountInfo3Builder> {
  public static final ProtoAdapter<DiscountInfo3> ADAPTER = new DiscountInfo3Adapter();

  public String discount_source_id;

  public String discount_type;

  public Price3 discount_amount;

  public DiscountInfo3() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public DiscountInfo3Builder newBuilder() {
    return null;
  }
}
