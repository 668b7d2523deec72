/*
 * Builds a two-level node tree for R.layout.ak5: a ContainerNode root holds a ButtonNode and a
 * nested ContainerNode, and the nested one holds a button and a SimpleViewNode. Every node gets a
 * fresh data provider before attachment, and the caller's context goes into the LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.ak5.
 */
public final class PanelGraphFactoryG implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewFactory root = new ContainerNode();
        root.dataProvider = new HeaderDataBlobC();
            ViewFactory child0 = new ButtonNode();
            child0.dataProvider = new ViewDataBlobH();
            child0.attachTo(root);
            ViewFactory child1 = new ContainerNode();
            child1.dataProvider = new HeaderDataBlobD();
            child1.attachTo(root);
            // These two attach to child1, the nested container, not to root.
            ViewFactory child1_0 = new ButtonNode();
            child1_0.dataProvider = new ViewDataBlobI();
            child1_0.attachTo(child1);
            ViewFactory child1_1 = new SimpleViewNode();
            child1_1.dataProvider = new ButtonDataBlobA();
            child1_1.attachTo(child1);
        return new LayoutResult(R.layout.ak5, root, context);
    }
}
