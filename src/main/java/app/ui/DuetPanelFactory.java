/*
 * Builds a frame root with DuetRootBinder plus a close icon and a recycler node, each passed the
 * root through addChild, and returns it with R.layout.eyf.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DuetPanelFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new DuetRootBinder();

    ViewNode n1 = new TuxIconViewFactory();
    n1.binder = new DuetCloseIconBinder();
    n1.addChild(n0);

    ViewNode n2 = new RecyclerViewNode();
    n2.binder = new DuetListBinder();
    n2.addChild(n0);

    return new LayoutRoot(R.layout.eyf, n0, context);
  }
}
