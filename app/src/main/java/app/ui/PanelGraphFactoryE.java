/*
 * Builds a flat node tree for R.layout.e4k: a ContainerNode root with four direct children, one
 * ButtonNode among three LabelViewNodes, each with its own new data provider. The caller's context
 * passes unchanged into the returned LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.e4k.
 */
public final class PanelGraphFactoryE implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        // Each call creates new nodes and providers, so no tree is shared between calls to
        // createGraph.
        ViewNode root = new ContainerNode();
        root.dataProvider = new HeaderDataBlobA();
            ViewNode child0 = new LabelViewNode();
            child0.dataProvider = new ListDataBlobH();
            child0.attachTo(root);
            ViewNode child1 = new ButtonNode();
            child1.dataProvider = new ViewDataBlobG();
            child1.attachTo(root);
            ViewNode child2 = new LabelViewNode();
            child2.dataProvider = new ListDataBlobI();
            child2.attachTo(root);
            ViewNode child3 = new LabelViewNode();
            child3.dataProvider = new ListDataBlobJ();
            child3.attachTo(root);
        return new LayoutResult(R.layout.e4k, root, context);
    }
}
