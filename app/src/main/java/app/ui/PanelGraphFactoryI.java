/*
 * Builds a flat node tree for R.layout.b8r: a ContainerNode root with four direct children, a
 * ButtonNode second among three LabelViewNodes. Each node is created with its own new data
 * provider, so every call yields a separate tree holding the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.b8r.
 */
public final class PanelGraphFactoryI implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewNode root = new ContainerNode();
        root.dataProvider = new HeaderDataBlobE();
            ViewNode child0 = new LabelViewNode();
            child0.dataProvider = new ListDataBlobL();
            child0.attachTo(root);
            // The one ButtonNode gets a ViewDataBlob provider, unlike the list providers on the
            // labels.
            ViewNode child1 = new ButtonNode();
            child1.dataProvider = new ViewDataBlobL();
            child1.attachTo(root);
            ViewNode child2 = new LabelViewNode();
            child2.dataProvider = new ListDataBlobM();
            child2.attachTo(root);
            ViewNode child3 = new LabelViewNode();
            child3.dataProvider = new ListDataBlobN();
            child3.attachTo(root);
        return new LayoutResult(R.layout.b8r, root, context);
    }
}
