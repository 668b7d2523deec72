/*
 * Builds a music card tree per call: a constraint root with TabsLayoutBinder and four children,
 * three text nodes for name, description and cover plus a favorite frame, each passed the root
 * through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MusicCardFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new TabsLayoutBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new MusicNameBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new MusicDescBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxTextViewFactory();
    n3.binder = new MusicCoverBinder();
    n3.addChild(n0);

    ViewNode n4 = new FrameViewNode();
    n4.binder = new MusicFavoriteBinder();
    n4.addChild(n0);

    // Wrapped with R.layout.ap1.
    return new LayoutRoot(R.layout.ap1, n0, context);
  }
}
