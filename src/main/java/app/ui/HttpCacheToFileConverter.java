/*
 * Turns a cached CDN file reference into a file reference, but only when the cache entry reports
 * itself valid and actually has a file; otherwise the callback gets null.
 */
package app.ui;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HttpCacheToFileConverter extends AbstractResourceHandler<CdnCacheFile, File> {
  public HttpCacheToFileConverter() {
    super(CdnCacheFile.class, File.class);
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
    return "HTTPCache2File";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<CdnCacheFile> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<File>, Unit> callback) {
    CdnCacheFile cache = ref.data;
    FileResourceRef result = null;
    // Invalid entries are rejected before their file is even read, so a stale file is never handed
    // out.
    if (cache.isValid()) {
      File file = cache.file;
      if (file != null) {
        result = new FileResourceRef(file);
      }
    }

    callback.invoke(result);
  }
}
