/*
 * Builds a RootNode-based tree per call: frame n2 gathers a loading frame and an upload bar, while
 * an overlay view and an icon container link directly to the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingOverlayFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    // No binder is assigned here, so n0 keeps whatever binder RootNode starts with.
    ViewNode n0 = new RootNode();

    ViewNode n1 = new OverlayViewFactory();
    n1.binder = new OverlayBackgroundBinder();
    n1.addChild(n0);

    ViewNode n2 = new FrameViewNode();
    n2.binder = new ResultFrameBinder();
    n2.addChild(n0);

    ViewNode n3 = new FrameViewNode();
    n3.binder = new LoadingFrameBinder();
    n3.addChild(n2);

    ViewNode n4 = new ContainerNode();
    n4.binder = new UploadBarBinder();
    n4.addChild(n2);

    ViewNode n5 = new ContainerNode();
    n5.binder = new OverlayIconBinder();
    n5.addChild(n0);

    // Returned with R.layout.dc9; only root n0 is handed over.
    return new LayoutRoot(R.layout.dc9, n0, context);
  }
}
