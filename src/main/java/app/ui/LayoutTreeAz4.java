/*
 * Builds a seven-node tree for the az4 layout and returns root n0 in a LayoutResult. Only n1 links
 * to the root. The five remaining nodes all call addChild with n1, so the tree is two levels deep
 * below n0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeAz4 implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory n0, n1, n2, n3, n4, n5, n6;

        n0 = new ViewFactory012();
        n0.item = new Az4RootItem();

        n1 = new ContainerNode();
        n1.item = new Az4ContainerItem();
        n1.addChild(n0);

        n2 = new BlockNode();
        n2.item = new ViewItem28();
        n2.addChild(n1);

        n3 = new ViewFactory752();
        n3.item = new ViewItem31();
        n3.addChild(n1);

        n4 = new ViewFactory742();
        n4.item = new ViewItem29();
        n4.addChild(n1);

        n5 = new ViewFactory722();
        n5.item = new ViewItem32();
        n5.addChild(n1);

        n6 = new ButtonNode();
        n6.item = new ViewItem30();
        n6.addChild(n1);

        return new LayoutResult(R.layout.az4, n0, context);
    }
}
