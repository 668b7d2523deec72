/*
 * Assembles a five-node tree under a ConstraintViewFactory root with a StateHandler2 and wraps it,
 * together with the given context, in a LayoutRoot for a layout resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class QuadViewFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ConstraintViewFactory();
    root.handler = new StateHandler2();
    ViewNode node1 = new TuxTextViewFactory3();
    node1.handler = new LabelHandlerA();
    node1.addChild(root);
    ViewNode node2 = new AttrViewFactory35();
    node2.handler = new MediaHandler();
    node2.addChild(root);
    ViewNode node3 = new IconViewFactory();
    node3.handler = new IconHandler();
    node3.addChild(root);
    // A second TuxTextViewFactory3 instance, separate from node1, so it can take LabelHandlerB
    // instead of LabelHandlerA.
    ViewNode node4 = new TuxTextViewFactory3();
    node4.handler = new LabelHandlerB();
    node4.addChild(root);
    return new LayoutRoot(R.layout.ezw, root, context);
  }
}
