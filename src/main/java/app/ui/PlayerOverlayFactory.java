/*
 * Builds a constraint root carrying DefaultClickBinder and three children, two text nodes and one
 * icon node, each with a new binder and passed the root by addChild, returned with R.layout.b4v.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlayerOverlayFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new DefaultClickBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new LiveTextBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxIconViewFactory();
    n2.binder = new PenIconBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxTextViewFactory();
    n3.binder = new PenTextBinder();
    n3.addChild(n0);

    return new LayoutRoot(R.layout.b4v, n0, context);
  }
}
