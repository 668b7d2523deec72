/*
 * Builds a fixed node tree in code and wraps it, with the caller's context, in a LayoutResult
 * tagged R.layout.f6o. A FrameViewNode root holds two PlainViewNode children, and each node gets a
 * fresh data provider before it is attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.f6o.
 */
public final class PanelGraphFactoryB implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewNode root = new FrameViewNode();
        root.dataProvider = new ContainerBinder03();
            ViewNode child0 = new PlainViewNode();
            child0.dataProvider = new TextDataBlobA();
            child0.attachTo(root);
            ViewNode child1 = new PlainViewNode();
            child1.dataProvider = new ActionDataBlobC();
            child1.attachTo(root);
                // The next three nodes attach to child1, not root, so child1 ends up with three
                // children of its own.
                ViewNode child1_0 = new PlainViewNode();
                child1_0.dataProvider = new ListDataBlobB();
                child1_0.attachTo(child1);
                ViewNode child1_1 = new PlainViewNode();
                child1_1.dataProvider = new ListDataBlobC();
                child1_1.attachTo(child1);
                ViewNode child1_2 = new PlainViewNode();
                child1_2.dataProvider = new ListDataBlobD();
                child1_2.attachTo(child1);
        return new LayoutResult(R.layout.f6o, root, context);
    }
}
