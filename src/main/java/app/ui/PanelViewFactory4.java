/*
 * Assembles a six-node tree under a ContainerNode3 root with a ClickHandler16 and wraps it,
 * together with the given context, in a LayoutRoot for a layout resource. Each call creates new
 * nodes and handlers, so separate layouts share no state.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelViewFactory4 implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ContainerNode3();
    root.handler = new ClickHandler16();
    ViewNode node1 = new BlockNode();
    node1.handler = new ChildClickHandler();
    // Children are attached by calling addChild on each one with the root, after its handler is
    // assigned.
    node1.addChild(root);
    ViewNode node2 = new LinearLayoutFactory2();
    node2.handler = new ScrollHandler2();
    node2.addChild(root);
    ViewNode node3 = new ViewFactory51();
    node3.handler = new FrameHandler2();
    node3.addChild(root);
    ViewNode node4 = new TuxTextViewFactory3();
    node4.handler = new BannerBlob();
    node4.addChild(root);
    // Another ContainerNode3, distinct from the root, so it can hold LabelHandler rather than
    // ClickHandler16.
    ViewNode node5 = new ContainerNode3();
    node5.handler = new LabelHandler();
    node5.addChild(root);
    return new LayoutRoot(R.layout.apn, root, context);
  }
}
