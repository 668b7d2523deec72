/*
 * Wire protobuf message holding an Integer limit and a Long window_sec, both boxed so either one
 * may be null while unset.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RateLimit extends Message<RateLimit, RateLimitBuilder> {
  public static final ProtoAdapter<RateLimit> ADAPTER = new RateLimitAdapter();

  public Integer limit;

  public Long window_sec;

  public RateLimit() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public RateLimitBuilder newBuilder() {
    return null;
  }
}
