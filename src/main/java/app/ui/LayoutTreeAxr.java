/*
 * Builds a six-node tree for the axr layout with a FrameViewNode root. n1, n3, n4 and n5 link to
 * the root through addChild, and n2 links to n1. The root's item is a ContainerBinder03, the same
 * item class used for the roots in LayoutTreeB3m and LayoutTreeF2d.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeAxr implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory n0, n1, n2, n3, n4, n5;

        n0 = new FrameViewNode();
        n0.item = new ContainerBinder03();

        n1 = new PlainViewNode();
        n1.item = new ViewItem21();
        n1.addChild(n0);

        n2 = new ViewFactory072();
        n2.item = new ViewItem22();
        n2.addChild(n1);

        n3 = new ViewFactory752();
        n3.item = new ViewItem23();
        n3.addChild(n0);

        n4 = new ViewFactory742();
        n4.item = new ViewItem26();
        n4.addChild(n0);

        n5 = new ViewFactory722();
        n5.item = new ViewItem27();
        n5.addChild(n0);

        return new LayoutResult(R.layout.axr, n0, context);
    }
}
