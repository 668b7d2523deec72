/*
 * Builds the node tree for R.layout.b46 under a FrameViewNode root: an inner FrameViewNode holding
 * a label and a button, then a second button attached straight to root. Each node gets a new data
 * provider, and the caller's context goes into the LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.b46.
 */
public final class PanelGraphFactoryC implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewFactory root = new FrameViewNode();
        root.dataProvider = new PanelDataBlobA();
            ViewFactory child0 = new FrameViewNode();
            child0.dataProvider = new ActionDataBlobD();
            child0.attachTo(root);
            // child1 and child2 attach to child0, not root, so only child0 and child3 are direct
            // children of root.
            ViewFactory child1 = new LabelViewNode();
            child1.dataProvider = new ListDataBlobE();
            child1.attachTo(child0);
            ViewFactory child2 = new ButtonNode();
            child2.dataProvider = new ViewDataBlobC();
            child2.attachTo(child0);
            ViewFactory child3 = new ButtonNode();
            child3.dataProvider = new ViewDataBlobD();
            child3.attachTo(root);
        return new LayoutResult(R.layout.b46, root, context);
    }
}
