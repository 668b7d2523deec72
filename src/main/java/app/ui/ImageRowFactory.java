/*
 * Builds a two-node tree: a ContainerNode3 root with an ImageHandlerA, plus one TuxIconViewFactory
 * node with a PanelHandlerC, wrapped in a LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ImageRowFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ContainerNode3();
    root.handler = new ImageHandlerA();
    ViewNode node1 = new TuxIconViewFactory();
    node1.handler = new PanelHandlerC();
    node1.addChild(root);
    return new LayoutRoot(R.layout.i7a, root, context);
  }
}
