/*
 * Mutable item message with six public fields, set in place by CardItemAdapter2 when decoding. Its
 * static ADAPTER is the one shared encoder and decoder for the type.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CardItem7 extends Message<CardItem7, CardItemBuilder2> {
  public static final ProtoAdapter<CardItem7> ADAPTER = new CardItemAdapter2();
  
  public String id;
  
  public String title;
  
  public String sub_title;
  
  public ImageModel2 avatar_icon;
  
  public String web_url;
  
  public String open_url;
  
  public CardItem7() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public CardItemBuilder2 newBuilder() {
    return null;
  }
}
