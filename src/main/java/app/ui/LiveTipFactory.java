/*
 * Builds a three-level tree per call: custom root n0 takes a list node and frame n2, and the clip
 * node n3 is linked to n2, not the root, before LayoutRoot wraps n0 with R.layout.eci.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LiveTipFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new CustomViewFactory();
    n0.binder = new LiveTipBinder();

    ViewNode n1 = new CustomListViewFactory();
    n1.binder = new LiveTipListBinder();
    n1.addChild(n0);

    ViewNode n2 = new FrameViewNode();
    n2.binder = new LiveTipNewItemBinder();
    n2.addChild(n0);

    ViewNode n3 = new ClipNode();
    n3.binder = new LiveTipNameBinder();
    n3.addChild(n2);

    return new LayoutRoot(R.layout.eci, n0, context);
  }
}
