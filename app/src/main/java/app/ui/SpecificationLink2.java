/*
 * Holds a list of URL strings, an integer link type and an optional PopUpMessage2 as a Wire
 * message; url_list starts empty so decoding can append, and the other two start null.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SpecificationLink2
        extends Message<SpecificationLink2, SpecificationLinkBuilder> {
  public static final ProtoAdapter<SpecificationLink2> ADAPTER = new SpecificationLinkAdapter();
  
  public List<String> url_list;
  
  /**
   * Boxed, so null means unset and adds no bytes.
   */
  public Integer specification_link_type;
  
  public PopUpMessage2 pop_up_message;
  
  public SpecificationLink2() {
    super(ADAPTER, ByteString.EMPTY);
    this.url_list = Internal.newMutableList();
  }

  // No builder is provided.
  @Override
  public SpecificationLinkBuilder newBuilder() {
    return null;
  }
}
