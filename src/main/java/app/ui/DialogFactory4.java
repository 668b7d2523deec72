/*
 * Builds a two-level dialog tree per call: constraint root n0 takes a text node, a selector and a
 * second constraint node n3, and three further nodes are linked to n3 rather than n0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DialogFactory4 implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new DialogTitleBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new DialogSpaceBinder();
    n1.addChild(n0);

    ViewNode n2 = new SelectorNode();
    n2.binder = new DialogLanguageBinder();
    n2.addChild(n0);

    ViewNode n3 = new ConstraintViewFactory();
    n3.binder = new DialogContentBinder();
    n3.addChild(n0);

    ViewNode n4 = new TuxTextViewFactory();
    n4.binder = new IdentifyPlusBinder();
    // n4, n5 and n6 take n3 through addChild, so n3 is built before them.
    n4.addChild(n3);

    ViewNode n5 = new DividerNode();
    n5.binder = new DialogDividerBinder();
    n5.addChild(n3);

    ViewNode n6 = new TuxIconViewFactory();
    n6.binder = new DialogTitleBackBinder();
    n6.addChild(n3);

    return new LayoutRoot(R.layout.b1s, n0, context);
  }
}
