/*
 * Opens a packaged asset by path and reports it to the fetch pipeline through a callback, wrapped
 * as an AssetsResult2; on failure the callback receives null instead.
 */
package app.ui;

import com.bytedance.forest.Forest;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetsDataProvider extends ProviderBase {
  public final String assetPath;

  public AssetsDataProvider(String assetPath) {
    this.assetPath = assetPath;
  }

  @Override
  public final ProviderWaitPolicy getWaitPolicy() {
    // Returns NO_REUSE; each load opens its own stream.
    return ProviderWaitPolicy.NO_REUSE;
  }

  @Override
  public final boolean isReady() {
    return false;
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final String getName() {
    return "AssetsDataProvider";
  }

  @Override
  public final void load(FetchContext context, Function1<? super BaseResourceRef<?>, Unit> callback) {
    context.loadedFromBuiltin = true;
    AssetsResult2 result;
    try {
      InputStream stream = Forest.Companion.getApp().getAssets().open(this.assetPath);
      // Records the asset path on both the context and the request's resource before the result is
      // built.
      context.filePath = getRequest().resource.filePath = this.assetPath;
      context.loadedFromBuiltin = true;
      result = new AssetsResult2(new AssetsSource(stream, this.assetPath));
    } catch (Exception e) {
      GeckoLogger.error("AssetsDataProvider", "error occurs when getting input stream from builtin", e, true);
      // Open failures are logged and become a null result, so the callback runs in both cases.
      result = null;
    }

    callback.invoke(result);
  }
}
