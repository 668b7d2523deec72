/*
 * Protobuf message with component_key at tag 1 and business_id at tag 2, both strings, serialized
 * through ComponentReferenceAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ComponentReference extends Message<ComponentReference, ComponentReferenceBuilder> {
  public static final ProtoAdapter<ComponentReference> ADAPTER = new ComponentReferenceAdapter();

  public String component_key;

  public String business_id;

  public ComponentReference() {
    // Unknown-field bytes begin empty, and decode then sets the fields directly.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ComponentReferenceBuilder newBuilder() {
    return null;
  }
}
