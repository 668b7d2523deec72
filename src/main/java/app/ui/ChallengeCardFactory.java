/*
 * Builds a challenge card tree per call: a constraint root with TabsLayoutBinder and four
 * children, three text nodes and one frame, each passed the root through addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChallengeCardFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new TabsLayoutBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new ChallengeNameBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new ChallengeDescBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxTextViewFactory();
    n3.binder = new ChallengeCoverBinder();
    n3.addChild(n0);

    ViewNode n4 = new FrameViewNode();
    n4.binder = new ChallengeFollowBinder();
    n4.addChild(n0);

    // The root n0 and R.layout.ap0 go to LayoutRoot with the caller's context.
    return new LayoutRoot(R.layout.ap0, n0, context);
  }
}
