/*
 * Builds a single GridNode root with a GridHandler and returns it bound to a layout resource and
 * the given context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ListNodeFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new GridNode();
    root.handler = new GridHandler();
    return new LayoutRoot(R.layout.e38, root, context);
  }
}
