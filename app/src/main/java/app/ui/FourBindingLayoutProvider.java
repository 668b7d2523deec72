/*
 * Builds a fresh node tree for layout an1 on each call: a ContainerNode root bound to StyleModel2,
 * with four child nodes that each get their own binder and are attached to that root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FourBindingLayoutProvider implements LayoutFactory {
  @Override
  public LayoutResult createLayout(LayoutContext2 context) {
    ViewNode node = new ContainerNode();
    node.binder = new StyleModel2();
    ViewNode node1 = new BlockNode();
    node1.binder = new ToggleBinderNine();
    node1.attachTo(node);
    ViewNode node2 = new BlockNode();
    node2.binder = new ToggleBinderTen();
    node2.attachTo(node);
    ViewNode node3 = new ButtonNode();
    node3.binder = new ActionBinderTwelve();
    node3.attachTo(node);
    ViewNode node4 = new ButtonNode();
    node4.binder = new ActionBinderThirteen();
    node4.attachTo(node);
    // The caller's context goes into the result unchanged, together with the root that now carries
    // all four children.
    return new LayoutResult(R.layout.an1, node, context);
  }
}
