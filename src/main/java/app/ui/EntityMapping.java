/*
 * Wire protobuf message linking a source entity id to a dsp entity id, with an identifier string
 * and an Integer platform code, encoded through EntityMappingAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EntityMapping extends Message<EntityMapping, EntityMappingBuilder> {
  public static final ProtoAdapter<EntityMapping> ADAPTER = new EntityMappingAdapter();

  public String source_entity_id;

  public String dsp_entity_id;

  public String identifier;

  public Integer platform;

  public EntityMapping() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public EntityMappingBuilder newBuilder() {
    return null;
  }
}
