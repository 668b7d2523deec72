/*
 * Holds a protobuf message of two strings, component_key at tag 1 and business_id at tag 2, that
 * ComponentBindingAdapter serializes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentBinding extends Message<ComponentBinding, ComponentBindingBuilder> {
  public static final ProtoAdapter<ComponentBinding> ADAPTER = new ComponentBindingAdapter();

  public String component_key;

  public String business_id;

  public ComponentBinding() {
    // Starts with no unknown-field bytes; decode fills the two fields on an instance built this
    // way.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ComponentBindingBuilder newBuilder() {
    return null;
  }
}
