/*
 * Builds a two-level node tree for R.layout.ezb: a FrameViewNode root holds a ButtonNode and a
 * second FrameViewNode, which in turn holds a label and a button. Nodes are typed as ViewFactory
 * here, and each gets a fresh data provider before it is attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.ezb.
 */
public final class PanelGraphFactoryA implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewFactory root = new FrameViewNode();
        root.dataProvider = new ActionDataBlobA();
            ViewFactory child0 = new ButtonNode();
            child0.dataProvider = new ViewDataBlobA();
            child0.attachTo(root);
            ViewFactory child1 = new FrameViewNode();
            child1.dataProvider = new ActionDataBlobB();
            child1.attachTo(root);
                // These two attach to child1, the inner frame, not to root.
                ViewFactory child1_0 = new LabelViewNode();
                child1_0.dataProvider = new ListDataBlobA();
                child1_0.attachTo(child1);
                ViewFactory child1_1 = new ButtonNode();
                child1_1.dataProvider = new ViewDataBlobB();
                child1_1.attachTo(child1);
        return new LayoutResult(R.layout.ezb, root, context);
    }
}
