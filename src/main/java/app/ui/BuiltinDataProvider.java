/*
 * Exposes a packaged asset as an input source: getFile returns the given local file, while
 * openStream opens the asset by its path.
 */
package app.ui;

import com.bytedance.forest.Forest;

import java.io.File;
import java.io.InputStream;

public final class BuiltinDataProvider extends ForestInputSource {
  public final String assetPath;
  public final File file;

  public BuiltinDataProvider(String assetPath, LocalFile localFile) {
    super();
    this.assetPath = assetPath;
    this.file = localFile;
  }

  @Override
  public final File getFile() {
    return this.file;
  }

  @Override
  public final boolean isBuiltin() {
    return true;
  }

  @Override
  public final InputStream openStream() {
    try {
      // Every call opens a new stream, which the caller must close.
      return Forest.Companion.getApp().getAssets().open(this.assetPath);
    } catch (Exception e) {
      GeckoLogger.error("ForestBuffer", "error occurs when getting input stream from builtin", e, true);
      // Failures are logged and give null.
      return null;
    }
  }

  @Override
  public final String toString() {
    return "BuiltinDataProvider";
  }
}
