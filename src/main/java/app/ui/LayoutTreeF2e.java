/*
 * Builds an eight-node tree for the f2e layout rooted at node0 and returns it with the context. n1
 * and n5 link to node0. n2, n3 and n4 link to n1, and n6 and n7 link to n5. The n5 branch repeats
 * the shape of n2 in LayoutTreeF2d: a ContainerViewNode linked by a TimeViewNode and an
 * AttrViewFactory36.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeF2e implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory node0, n1, n2, n3, n4, n5, n6, n7;

        node0 = new FrameViewNode();
        node0.item = new ViewItem01();

        n1 = new FrameViewNode();
        n1.item = new ViewItem02();
        n1.addChild(node0);

        n2 = new ButtonNode();
        n2.item = new ViewItem03();
        n2.addChild(n1);

        n3 = new ButtonNode();
        n3.item = new ViewItem04();
        n3.addChild(n1);

        n4 = new EmbeddedViewFactoryA();
        n4.item = new ViewItem05();
        n4.addChild(n1);

        n5 = new ContainerViewNode();
        n5.item = new ViewItem06();
        n5.addChild(node0);

        n6 = new TimeViewNode();
        n6.item = new ViewItem07();
        n6.addChild(n5);

        n7 = new AttrViewFactory36();
        n7.item = new ViewItem08();
        n7.addChild(n5);

        return new LayoutResult(R.layout.f2e, node0, context);
    }
}
