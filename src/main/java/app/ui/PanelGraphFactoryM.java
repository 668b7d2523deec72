/*
 * Builds a flat node tree for R.layout.ane: a RootNode holding six direct children, three
 * ButtonNodes, a label, a RecyclerViewFactory and an ImageNode, each with a new data provider. The
 * caller's context goes into the returned LayoutResult with the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.ane.
 */
public final class PanelGraphFactoryM implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        // The root is declared as a RootNode, and no data provider is assigned to it here; only
        // its children get one.
        RootNode root = new RootNode();
            ViewFactory child0 = new ButtonNode();
            child0.dataProvider = new ViewDataBlobO();
            child0.attachTo(root);
            ViewFactory child1 = new ButtonNode();
            child1.dataProvider = new ViewDataBlobP();
            child1.attachTo(root);
            ViewFactory child2 = new ButtonNode();
            child2.dataProvider = new ViewDataBlobQ();
            child2.attachTo(root);
            ViewFactory child3 = new LabelViewNode();
            child3.dataProvider = new ListDataBlobP();
            child3.attachTo(root);
            ViewFactory child4 = new RecyclerViewFactory();
            child4.dataProvider = new SeparatorDataBlobB();
            child4.attachTo(root);
            ViewFactory child5 = new ImageNode();
            child5.dataProvider = new ImageDataBlobC();
            child5.attachTo(root);
        return new LayoutResult(R.layout.ane, root, context);
    }
}
