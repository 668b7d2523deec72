/*
 * Builds an eleven-node tree for the f2d layout and returns node0 as its root in a LayoutResult.
 * n1 and n8 link to node0, and n2 and n5 link to n1. n3 and n4 link to n2, n6 and n7 link to n5,
 * and n9 and n10 link to n8.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeF2d implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory node0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10;

        node0 = new FrameViewNode();
        node0.item = new ContainerBinder03();

        n1 = new FrameViewNode();
        n1.item = new ViewItem17();
        n1.addChild(node0);

        // This branch, a ContainerViewNode linked by a TimeViewNode and an AttrViewFactory36, has
        // the same shape as n5's branch in LayoutTreeF2e.
        n2 = new ContainerViewNode();
        n2.item = new ViewItem11();
        n2.addChild(n1);

        n3 = new TimeViewNode();
        n3.item = new ViewItem10();
        n3.addChild(n2);

        n4 = new AttrViewFactory36();
        n4.item = new ViewItem09();
        n4.addChild(n2);

        n5 = new FrameViewNode();
        n5.item = new ViewItem14();
        n5.addChild(n1);

        n6 = new ButtonNode();
        n6.item = new ViewItem15();
        n6.addChild(n5);

        n7 = new ButtonNode();
        n7.item = new ViewItem13();
        n7.addChild(n5);

        n8 = new FrameViewNode();
        n8.item = new ViewItem16();
        n8.addChild(node0);

        n9 = new EmbeddedViewFactoryA();
        n9.item = new ViewItem18();
        n9.addChild(n8);

        n10 = new LabelViewNode();
        n10.item = new ViewItem19();
        n10.addChild(n8);

        return new LayoutResult(R.layout.f2d, node0, context);
    }
}
