/*
 * Turns a byte-array reference into an input stream result by wrapping the bytes in a
 * FileStreamFetcherBuffer and opening a stream from it.
 */
package app.ui;

import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ByteArrayToStreamConverter extends AbstractResourceHandler<byte[], InputStream> {
  public static final ByteArrayToStreamConverter INSTANCE = new ByteArrayToStreamConverter();

  public ByteArrayToStreamConverter() {
    super(byte[].class, InputStream.class);
  }

  @Override
  public final ProviderWaitPolicy getWaitPolicy() {
    return ProviderWaitPolicy.NO_REUSE;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return "Bytes2Stream";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<byte[]> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<InputStream>, Unit> callback) {
    FetchResult10 empty = null;
    // A new buffer is built for each dispatch, so each call yields its own stream.
    StreamSource buffer = new FileStreamFetcherBuffer(new ByteArraySource(ref.data), context, null);
    Object result;
    try {
      result = buffer.openStream();
      // Success and failure are both captured as a value, so an exception from openStream never
      // escapes dispatch.
      ResultCompat.constructor_impl(result);
    } catch (Throwable e) {
      result = new ResultFailure(e);
      ResultCompat.constructor_impl(result);
    }

    InputStream stream = (InputStream) (ResultCompat.isFailure_impl(result) ? null : result);
    // A failure and a null stream both reach the callback as null; otherwise the stream is wrapped
    // in FetchResult10.
    callback.invoke(stream != null ? new FetchResult10(stream) : empty);
  }
}
