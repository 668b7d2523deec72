/*
 * Holds a File as a local source whose load succeeds only for a regular file and whose size is the
 * file length.
 */
package app.ui;

import java.io.File;

public final class FileProvider2 extends LocalSource<File> {
  public FileProvider2(File file) {
    super(file, File.class);
  }

  @Override
  public final LocalSource<File> load(GeckoRequest request) {
    if (this.value.isFile()) {
      // Directories and missing paths fail isFile, so load returns null for them.
      return this;
    }
    return null;
  }

  @Override
  public final void recycle() {
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Filepath: ").append(this.value.getAbsolutePath()));
  }

  @Override
  public final Integer getSize() {
    Object length;
    try {
      // File.length gives 0 for a missing file instead of throwing.
      length = (int) this.value.length();
      ResultCompat.constructor_impl(length);
    } catch (Throwable e) {
      length = new ResultFailure(e);
      ResultCompat.constructor_impl(length);
    }
    // The result is null only when computing the length threw.
    return (Integer) (ResultCompat.isFailure_impl(length) ? null : length);
  }
}
