/*
 * Mutable card message with six public fields. CardInfoAdapter7 fills them in place on decode
 * instead of going through a builder, and the single static ADAPTER serves every instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardInfo10 extends Message<CardInfo10, CardInfoBuilder3> {
  public static final ProtoAdapter<CardInfo10> ADAPTER = new CardInfoAdapter7();
  
  public String id;
  
  public String title;
  
  public String sub_title;
  
  public ImageModel2 avatar_icon;
  
  public String web_url;
  
  public String open_url;
  
  public CardInfo10() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CardInfoBuilder3 newBuilder() {
    return null;
  }
}
