/*
 * A message with a 64-bit now, a logid string and a repeated fatal_item_ids list, serialized by
 * FatalItemsResponseAdapter through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class FatalItemsResponse extends Message<FatalItemsResponse, FatalItemsResponseBuilder> {
  public static final ProtoAdapter<FatalItemsResponse> ADAPTER = new FatalItemsResponseAdapter();

  public String logid;

  public Long now;

  /**
   * Decode appends one string to this list per tag-3 field. An empty list adds nothing to the
   * encoded size.
   */
  public List<String> fatal_item_ids = EmptyListHolder.emptyList();

  // No builder is provided; always returns null.
  @Override
  public FatalItemsResponseBuilder newBuilder() { return null; }

  public FatalItemsResponse() {
    super(ADAPTER, ByteString.EMPTY);
  }
}
