/*
 * Wire protobuf message carrying a Long card id plus Integer insert-status and type codes; the
 * boxed types let each field stay null until it is assigned.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardInfo6 extends Message<CardInfo6, CardInfo6Builder> {
  public static final ProtoAdapter<CardInfo6> ADAPTER = new CardInfo6Adapter();

  public Long card_id;

  public Integer card_insert_status;

  public Integer card_type;

  public CardInfo6() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CardInfo6Builder newBuilder() {
    return null;
  }
}
