/*
 * Holds a card's title, description and nested Icon3 as a Wire message; fields start null until
 * InfoCardAdapter3 sets them while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class InfoCard3
        extends Message<InfoCard3, InfoCardBuilder2> {
  public static final ProtoAdapter<InfoCard3> ADAPTER = new InfoCardAdapter3();
  
  public String title;
  
  public String desc;
  
  public Icon3 icon;
  
  public InfoCard3() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // No builder is provided.
  @Override
  public InfoCardBuilder2 newBuilder() {
    return null;
  }
}
