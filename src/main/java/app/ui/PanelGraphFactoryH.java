/*
 * Builds a two-level node tree for R.layout.ee_: a FrameViewNode root holds a ButtonNode and an
 * inner FrameViewNode, which holds a button and a label. Fresh nodes and providers are made on
 * each call, and the caller's context goes into the LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.ee_.
 */
public final class PanelGraphFactoryH implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewFactory root = new FrameViewNode();
        root.dataProvider = new ActionDataBlobE();
            ViewFactory child0 = new ButtonNode();
            child0.dataProvider = new ViewDataBlobJ();
            child0.attachTo(root);
            ViewFactory child1 = new FrameViewNode();
            child1.dataProvider = new ActionDataBlobF();
            child1.attachTo(root);
            // These two attach to child1, the inner frame, not to root.
            ViewFactory child1_0 = new ButtonNode();
            child1_0.dataProvider = new ViewDataBlobK();
            child1_0.attachTo(child1);
            ViewFactory child1_1 = new LabelViewNode();
            child1_1.dataProvider = new ListDataBlobK();
            child1_1.attachTo(child1);
        return new LayoutResult(R.layout.ee_, root, context);
    }
}
