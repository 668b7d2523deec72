/*
 * Presents an asset as a file resource that resolves to itself and computes its size by reopening
 * the asset.
 */
package app.ui;

import com.bytedance.forest.Forest;

import java.io.File;
import java.io.InputStream;

public final class AssetsFileProvider extends FileResourceRef {
  public final AssetsSource source;

  public AssetsFileProvider(AssetsSource source, LocalFile localFile) {
    super(localFile);
    this.source = source;
  }

  @Override
  public final Integer getSize() {
    try {
      InputStream stream = Forest.Companion.getApp().getAssets().open(this.source.path);
      // The size is the stream's available() count, read from a fresh stream that is closed right
      // after.
      int available = stream.available();
      stream.close();
      return available;
    } catch (Exception e) {
      GeckoLogger.error("Assets", "error occurs when getting input stream from builtin", e, true);
      // Any open or read failure yields null.
      return null;
    }
  }

  @Override
  public final BaseResourceRef<File> resolve(FetchContext context) {
    return this;
  }
}
