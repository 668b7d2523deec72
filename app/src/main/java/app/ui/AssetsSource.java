/*
 * Bundles an open asset stream with its asset path and a consumed flag, so converters can hand the
 * stream out at most once.
 */
package app.ui;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetsSource {
  public final AtomicBoolean consumed;
  public final String path;
  public final InputStream stream;

  public AssetsSource(InputStream stream, String path) {
    this.path = path;
    this.stream = stream;
    this.consumed = new AtomicBoolean(false);
  }
}
