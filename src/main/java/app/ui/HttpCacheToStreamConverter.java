/*
 * Turns a cached CDN file reference into a stream result by opening its ForestStream with the
 * fetch context.
 */
package app.ui;

import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HttpCacheToStreamConverter extends AbstractResourceHandler<CdnCacheFile, InputStream> {
  public HttpCacheToStreamConverter() {
    super(CdnCacheFile.class, InputStream.class);
  }

  @Override
  public final ProviderWaitPolicy getWaitPolicy() {
    return ProviderWaitPolicy.WAIT_FOR_RESULT;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return "HTTPCache2Stream";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<CdnCacheFile> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<InputStream>, Unit> callback) {
    ForestStream forestStream = ref.data.getForestStream();
    if (forestStream != null) {
      // A missing ForestStream and a null from open both end in a null callback.
      ForestInputStream stream = forestStream.open(context, false);
      if (stream != null) {
        // The return keeps the callback from running a second time with null.
        callback.invoke(new FetchResult10(stream));
        return;
      }
    }

    callback.invoke(null);
  }
}
