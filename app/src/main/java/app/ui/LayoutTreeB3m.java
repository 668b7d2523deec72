/*
 * Builds a twelve-node tree for the b3m layout and returns root n0 in a LayoutResult with the
 * context. Seven nodes call addChild with n0 directly: n1, n2, n3, n4, n7, n8 and n11. n5 and n6
 * link to n4, and n9 and n10 link to n8.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeB3m implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewNode n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11;

        n0 = new FrameViewNode();
        n0.item = new ContainerBinder03();

        n1 = new ImageNode();
        n1.item = new B3mLeadingImageItem();
        n1.addChild(n0);

        n2 = new ButtonNode();
        n2.item = new ViewItem33();
        n2.addChild(n0);

        n3 = new ButtonNode();
        // The item here is a ScriptBlobB, whose getData returns a byte array, while the other
        // nodes get ViewItem or binder instances.
        n3.item = new ScriptBlobB();
        n3.addChild(n0);

        n4 = new ContainerNode();
        n4.item = new ViewItem34();
        n4.addChild(n0);

        n5 = new FrameViewNode();
        n5.item = new ViewItem35();
        n5.addChild(n4);

        n6 = new ButtonNode();
        n6.item = new ViewItem36();
        n6.addChild(n4);

        n7 = new RecyclerViewFactory();
        n7.item = new ViewItem37();
        n7.addChild(n0);

        n8 = new ContainerNode();
        n8.item = new ViewItem38();
        n8.addChild(n0);

        n9 = new BlockNode();
        n9.item = new ViewItem39();
        n9.addChild(n8);

        n10 = new ButtonNode();
        n10.item = new ViewItem40();
        n10.addChild(n8);

        n11 = new ImageNode();
        n11.item = new ViewItem41();
        n11.addChild(n0);

        return new LayoutResult(R.layout.b3m, n0, context);
    }
}
