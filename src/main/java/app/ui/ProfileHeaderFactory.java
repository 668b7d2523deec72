/*
 * Builds the profile header per call: a constraint root with ProfileRootBinder, two text nodes
 * bound to follow and privacy buttons, and an overlay node for stats, all linked to the root and
 * wrapped with R.layout.b3n.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileHeaderFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new ProfileRootBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new FollowButtonBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new PrivacyButtonBinder();
    n2.addChild(n0);

    ViewNode n3 = new OverlayViewFactory();
    n3.binder = new ProfileStatsBinder();
    n3.addChild(n0);

    return new LayoutRoot(R.layout.b3n, n0, context);
  }
}
