/*
 * Builds a two-level tree per call: only frame n1 is passed constraint root n0, and the name text
 * and both header nodes link to n1, so n1 must be created before them.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ReplyBarFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new ReplyRootBinder();

    ViewNode n1 = new FrameViewNode();
    n1.binder = new ReplyToFrameBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new ReplyNameBinder();
    n2.addChild(n1);

    ViewNode n3 = new HeaderNode();
    n3.binder = new ReplyCloseBinder();
    n3.addChild(n1);

    ViewNode n4 = new HeaderNode();
    n4.binder = new ReplySendBinder();
    n4.addChild(n1);

    // Root n0 goes to LayoutRoot with R.layout.bhe.
    return new LayoutRoot(R.layout.bhe, n0, context);
  }
}
