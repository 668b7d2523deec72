/*
 * Each create call builds a fresh tree: a ContainerNode root n0 and four nodes, each given a new
 * binder and passed n0 through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GiftPanelFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ContainerNode();
    n0.binder = new GiftPanelRootBinder();

    ViewNode n1 = new CustomRecyclerViewFactory();
    n1.binder = new GiftRecyclerBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new GiftSendButtonBinder();
    n2.addChild(n0);

    ViewNode n3 = new BlockNode();
    n3.binder = new GiftPanelTabsBinder();
    n3.addChild(n0);

    ViewNode n4 = new HeaderNode();
    n4.binder = new GiftPanelHeaderBinder();
    n4.addChild(n0);

    // Only n0 reaches LayoutRoot, together with layout R.layout.cwp and the caller's context.
    return new LayoutRoot(R.layout.cwp, n0, context);
  }
}
