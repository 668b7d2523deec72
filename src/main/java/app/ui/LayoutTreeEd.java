/*
 * Builds an eight-node tree for the ed_ layout whose root n0 is a PlainViewNode rather than a
 * FrameViewNode. Only n1 links to n0. n2 and n3 link to n1, n4 to n6 link to n3, and n7 links to
 * n6, so n7 is four levels below the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeEd implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory n0, n1, n2, n3, n4, n5, n6, n7;

        n0 = new PlainViewNode();
        n0.item = new ViewItem82();

        n1 = new ViewFactory492();
        n1.item = new ViewItem83();
        n1.addChild(n0);

        n2 = new ViewFactory09();
        n2.item = new ViewItem84();
        n2.addChild(n1);

        n3 = new ContainerNode();
        n3.item = new ViewItem85();
        n3.addChild(n1);

        n4 = new TimeViewNode();
        n4.item = new ViewItem86();
        n4.addChild(n3);

        n5 = new TimeViewNode();
        n5.item = new ViewItem87();
        n5.addChild(n3);

        n6 = new PlainViewNode();
        n6.item = new ViewItem88();
        n6.addChild(n3);

        n7 = new TimeViewNode();
        n7.item = new ViewItem89();
        n7.addChild(n6);

        return new LayoutResult(R.layout.ed_, n0, context);
    }
}
