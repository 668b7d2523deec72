/*
 * Builds the comment panel tree per call: a frame root with CommentPanelRootBinder plus two icon
 * nodes and one text node, each linked to the root by addChild, then wrapped by LayoutRoot with
 * R.layout.f06.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPanelFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new CommentPanelRootBinder();

    ViewNode n1 = new TuxIconViewFactory();
    n1.binder = new FrameCloseBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new AllButtonBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxIconViewFactory();
    n3.binder = new CloseIconBinder();
    n3.addChild(n0);

    return new LayoutRoot(R.layout.f06, n0, context);
  }
}
