/*
 * Turns a file reference into a stream reference by wrapping the file in a FileStreamFetcher and
 * passing it to the callback.
 */
package app.ui;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileToStreamConverter extends AbstractResourceHandler<File, InputStream> {
  public static final FileToStreamConverter INSTANCE = new FileToStreamConverter();

  public FileToStreamConverter() {
    super(File.class, InputStream.class);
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
    return "File2Stream";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<File> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<InputStream>, Unit> callback) {
    // Holds either the fetcher or a captured failure; the callback later gets the fetcher itself,
    // or null when construction threw.
    Object result;
    try {
      // A construction failure is captured here instead of being thrown out of dispatch.
      result = new FileStreamFetcher(ref.data);
      ResultCompat.constructor_impl(result);
    } catch (Throwable e) {
      result = new ResultFailure(e);
      ResultCompat.constructor_impl(result);
    }
    ((Function1) callback).invoke(ResultCompat.isFailure_impl(result) ? null : result);
  }
}
