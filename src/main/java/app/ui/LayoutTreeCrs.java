/*
 * Builds a thirteen-node tree for the crs layout and returns root n0 in a LayoutResult with the
 * context. n0 has three direct links, from n1, n9 and n12. The deepest branch runs n0, n1, n3, n5,
 * and n6, n7 and n8 link to n5, so n6 sits four addChild steps below the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class LayoutTreeCrs implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 context) {
        ViewFactory n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12;

        n0 = new FrameViewNode();
        n0.item = new ViewItem42();

        n1 = new FrameViewNode();
        n1.item = new ViewItem43();
        n1.addChild(n0);

        n2 = new ButtonNode();
        n2.item = new ViewItem44();
        n2.addChild(n1);

        n3 = new FrameViewNode();
        n3.item = new ViewItem45();
        n3.addChild(n1);

        n4 = new SubEmojiViewFactory();
        n4.item = new ViewItem46();
        n4.addChild(n3);

        n5 = new RelativeLayoutViewFactory2();
        n5.item = new ViewItem47();
        n5.addChild(n3);

        n6 = new RemoteImageViewFactory();
        n6.item = new ViewItem48();
        n6.addChild(n5);

        n7 = new LabelViewNode();
        n7.item = new ViewItem49();
        n7.addChild(n5);

        n8 = new TimeViewNode();
        n8.item = new ViewItem50();
        n8.addChild(n5);

        n9 = new FrameViewNode();
        n9.item = new ViewItem51();
        // n9 starts a separate branch under n0, and n10 and n11 link to it.
        n9.addChild(n0);

        n10 = new TimeViewNode();
        n10.item = new ViewItem52();
        n10.addChild(n9);

        n11 = new ButtonNode();
        n11.item = new ViewItem53();
        n11.addChild(n9);

        n12 = new PlainViewNode();
        n12.item = new ViewItem54();
        n12.addChild(n0);

        return new LayoutResult(R.layout.crs, n0, context);
    }
}
