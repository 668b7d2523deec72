/*
 * Holds one decoded protobuf message with an optional int32, a repeated int64 list and an optional
 * bool. ActivityIntentsAdapter fills these public fields directly while decoding and reads them
 * back to encode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class ActivityIntents extends Message<ActivityIntents, ActivityIntentsBuilder> {
  /**
   * This shared adapter is passed to the superclass by the constructor, so every instance
   * serializes through it.
   */
  public static final ProtoAdapter<ActivityIntents> ADAPTER = new ActivityIntentsAdapter();

  public Integer surprise_item_type;

  /**
   * Starts as an empty mutable list so decoding can append each tag-2 value without a null check.
   */
  public List<Long> activity_ids = Internal.newMutableList();

  public Boolean enable_cache;

  public ActivityIntents() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ActivityIntentsBuilder newBuilder() {
    return null;
  }
}
