/*
 * Builds a constraint root with BannerRootBinder plus an image node and a text node, each linked
 * to the root by addChild, and returns it with layout R.layout.bco.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeBannerFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new BannerRootBinder();

    ViewNode n1 = new ImageViewFactory();
    n1.binder = new BannerIconBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new BannerCloseBinder();
    n2.addChild(n0);

    return new LayoutRoot(R.layout.bco, n0, context);
  }
}
