/*
 * Builds a thirteen-node tree for the a0k layout and returns root n0 in a LayoutResult with the
 * context. Eight of the nodes are LabelViewNode instances. Every node except n0, n7 and n8 calls
 * addChild with n0, while n7 and n8 call it with n6, which gives the tree a second level. Each
 * node and item is newly created, so repeated calls share none of them.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeA0k implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12;

        n0 = new FrameViewNode();
        n0.item = new LabelBinder15();

        n1 = new LabelViewNode();
        n1.item = new ViewItem70();
        n1.addChild(n0);

        n2 = new LabelViewNode();
        n2.item = new ViewItem71();
        n2.addChild(n0);

        n3 = new LabelViewNode();
        n3.item = new ViewItem72();
        n3.addChild(n0);

        n4 = new LabelViewNode();
        n4.item = new ViewItem73();
        n4.addChild(n0);

        n5 = new LabelViewNode();
        n5.item = new ViewItem74();
        n5.addChild(n0);

        n6 = new PlainViewNode();
        n6.item = new ViewItem75();
        n6.addChild(n0);

        n7 = new LabelViewNode();
        n7.item = new ViewItem76();
        n7.addChild(n6);

        n8 = new BinaryViewNodeStub();
        n8.item = new ViewItem77();
        n8.addChild(n6);

        n9 = new LabelViewNode();
        n9.item = new ViewItem78();
        n9.addChild(n0);

        n10 = new LabelViewNode();
        n10.item = new ViewItem79();
        n10.addChild(n0);

        n11 = new ImageNode();
        n11.item = new ViewItem80();
        n11.addChild(n0);

        n12 = new HeaderNode();
        n12.item = new ViewItem81();
        n12.addChild(n0);

        return new LayoutResult(R.layout.a0k, n0, context);
    }
}
