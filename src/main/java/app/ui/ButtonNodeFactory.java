/*
 * Builds a one-node tree per call: a fresh TuxIconViewFactory root with a PanelHandlerD handler,
 * wrapped in a LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonNodeFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new TuxIconViewFactory();
    root.handler = new PanelHandlerD();
    return new LayoutRoot(R.layout.eeg, root, context);
  }
}
