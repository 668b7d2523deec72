/*
 * Builds the emoji panel per call: a constraint root and four children, an icon, two text nodes
 * and a header, each with its own new binder and passed the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmojiPanelFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new EmojiPanelRootBinder();

    ViewNode n1 = new IconNode();
    n1.binder = new EmojiCloseIconBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new EmojiRecyclerBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxTextViewFactory();
    n3.binder = new EmojiPanelTabsBinder();
    n3.addChild(n0);

    ViewNode n4 = new HeaderNode();
    n4.binder = new EmojiPanelHeaderBinder();
    n4.addChild(n0);

    // Layout R.layout.bhd goes to LayoutRoot with root n0.
    return new LayoutRoot(R.layout.bhd, n0, context);
  }
}
