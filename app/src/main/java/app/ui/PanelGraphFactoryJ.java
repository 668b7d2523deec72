/*
 * Builds a flat node tree for R.layout.eza: a ContainerNode root with three PlainViewNode text
 * children followed by one ButtonNode, all attached directly to root. Fresh nodes and providers
 * are made on each call, and the caller's context goes into the returned LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.eza.
 */
public final class PanelGraphFactoryJ implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewNode root = new ContainerNode();
        root.dataProvider = new HeaderDataBlobF();
            ViewNode child0 = new PlainViewNode();
            child0.dataProvider = new TextDataBlobE();
            child0.attachTo(root);
            ViewNode child1 = new PlainViewNode();
            child1.dataProvider = new TextDataBlobF();
            child1.attachTo(root);
            ViewNode child2 = new PlainViewNode();
            child2.dataProvider = new TextDataBlobG();
            child2.attachTo(root);
            ViewNode child3 = new ButtonNode();
            child3.dataProvider = new ViewDataBlobM();
            child3.attachTo(root);
        return new LayoutResult(R.layout.eza, root, context);
    }
}
