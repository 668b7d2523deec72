/*
 * Builds a single chain of nesting for R.layout.i23, five levels deep counting the root: a
 * PlainViewNode root holds a NestedContainerNode, which holds an InnerContainerNode with three
 * children. The first of those, a ScrollViewFactory, holds one ItemNodeB of its own.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.i23.
 */
public final class PanelGraphFactoryL implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewFactory root = new PlainViewNode();
        root.dataProvider = new OverlayRootBinder();
            ViewFactory child0 = new NestedContainerNode();
            child0.dataProvider = new ScrollDataBlobA();
            child0.attachTo(root);
            ViewFactory child0_0 = new InnerContainerNode();
            child0_0.dataProvider = new ToolbarDataBlobA();
            child0_0.attachTo(child0);
            ViewFactory child0_0_0 = new ScrollViewFactory();
            child0_0_0.dataProvider = new IconDataBlobA();
            child0_0_0.attachTo(child0_0);
            ViewFactory child0_0_0_0 = new ItemNodeB();
            child0_0_0_0.dataProvider = new LabelDataBlobA();
            child0_0_0_0.attachTo(child0_0_0);
            // child0_0_1 and child0_0_2 attach to child0_0, so they are siblings of the scroll
            // node, not its children.
            ViewFactory child0_0_1 = new ClipNode();
            child0_0_1.dataProvider = new SwitchDataBlobA();
            child0_0_1.attachTo(child0_0);
            ViewFactory child0_0_2 = new RecyclerViewFactory();
            child0_0_2.dataProvider = new SeparatorDataBlobA();
            child0_0_2.attachTo(child0_0);
        return new LayoutResult(R.layout.i23, root, context);
    }
}
