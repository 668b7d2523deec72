/*
 * Builds a fresh tree of fourteen view nodes for the b3i layout on every call and returns it with
 * the context in a LayoutResult. Each node gets a new item, then calls addChild with a node
 * created earlier. n0 is the one node never linked this way. Tracing the links: n1, n5 and n6 link
 * to n0; n2 to n4 link to n1; n7 to n9 link to n6; and n10 to n13 link to n9.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeB3i implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewNode n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13;

        n0 = new FrameViewNode();
        n0.item = new ViewItem55();

        n1 = new ContainerNode();
        n1.item = new ViewItem56();
        n1.addChild(n0);

        n2 = new ButtonNode();
        n2.item = new ViewItem57();
        n2.addChild(n1);

        n3 = new ButtonNode();
        n3.item = new ViewItem58();
        n3.addChild(n1);

        n4 = new ImageNode();
        n4.item = new ViewItem59();
        n4.addChild(n1);

        n5 = new FrameViewNode();
        n5.item = new ViewItem60();
        n5.addChild(n0);

        n6 = new ContainerNode();
        n6.item = new ViewItem61();
        n6.addChild(n0);

        n7 = new ButtonNode();
        n7.item = new ViewItem62();
        n7.addChild(n6);

        n8 = new PlainViewNode();
        n8.item = new ViewItem63();
        n8.addChild(n6);

        n9 = new ContainerNode();
        n9.item = new ViewItem64();
        n9.addChild(n6);

        n10 = new ButtonNode();
        n10.item = new ViewItem65();
        n10.addChild(n9);

        n11 = new ButtonNode();
        n11.item = new ViewItem66();
        n11.addChild(n9);

        n12 = new ButtonNode();
        n12.item = new ViewItem67();
        n12.addChild(n9);

        n13 = new LabelViewNode();
        n13.item = new ViewItem68();
        n13.addChild(n9);

        // Only n0 is handed to LayoutResult, paired with the b3i resource id.
        return new LayoutResult(R.layout.b3i, n0, context);
    }
}
