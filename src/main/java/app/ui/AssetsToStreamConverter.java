/*
 * Turns an asset reference into an input stream result. The shared consumed flag decides which
 * path is taken: whoever first flips it takes the stream the loader already opened, and every
 * later call opens a fresh stream from the asset path. AssetsToFileConverter flips the same flag,
 * so once it has run, this converter always reopens the asset.
 */
package app.ui;

import com.bytedance.forest.Forest;

import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetsToStreamConverter extends AbstractResourceHandler<AssetsSource, InputStream> {
  public static final AssetsToStreamConverter INSTANCE = new AssetsToStreamConverter();

  public AssetsToStreamConverter() {
    super(AssetsSource.class, InputStream.class);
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
    return "Assets2InputStream";
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final void dispatch(BaseResourceRef<AssetsSource> ref, FetchContext context, List<? extends Class<?>> types,
      Function1<? super BaseResourceRef<InputStream>, Unit> callback) {
    AssetsSource source = ref.data;
    FetchResult10 result;
    // The first consumer takes the already open stream, later ones reopen the asset.
    if (source.consumed.compareAndSet(false, true)) {
      result = new FetchResult10(source.stream);
    } else {
      try {
        // Each later consumer gets its own stream instead of sharing one read position.
        InputStream stream = Forest.Companion.getApp().getAssets().open(source.path);
        result = new FetchResult10(stream);
      } catch (Exception e) {
        GeckoLogger.error("Assets", "error occurs when getting input stream from builtin", e, true);
        // Open failures are logged and reported to the callback as a null result.
        result = null;
      }
    }

    callback.invoke(result);
  }
}
