/*
 * Builds a frame-rooted tree per call, with n0 as the root handed to LayoutRoot along with
 * R.layout.f05, while the avatar background node hangs off the inner container n2.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarRowFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new ExtrasFrameBinder();

    ViewNode n1 = new TuxIconViewFactory();
    n1.binder = new CoverImageBinder();
    n1.addChild(n0);

    ViewNode n2 = new ContainerNode();
    n2.binder = new AvatarRowRootBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxIconViewFactory();
    n3.binder = new AvatarBackgroundBinder();
    // This node is linked to n2 rather than n0, so n2 has to be created first.
    n3.addChild(n2);

    ViewNode n4 = new TuxTextViewFactory();
    n4.binder = new ViewTreeBytes();
    n4.addChild(n0);

    return new LayoutRoot(R.layout.f05, n0, context);
  }
}
