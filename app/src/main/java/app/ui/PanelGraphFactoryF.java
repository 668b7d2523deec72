/*
 * Builds a flat node tree for R.layout.ct6: a ContainerNode root carrying HeaderDataBlobB, three
 * PlainViewNode text children and an ImageNode last, all attached directly to root. The caller's
 * context is passed through into the returned LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.ct6.
 */
public final class PanelGraphFactoryF implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewNode root = new ContainerNode();
        root.dataProvider = new HeaderDataBlobB();
            ViewNode child0 = new PlainViewNode();
            child0.dataProvider = new TextDataBlobB();
            child0.attachTo(root);
            ViewNode child1 = new PlainViewNode();
            child1.dataProvider = new TextDataBlobC();
            child1.attachTo(root);
            ViewNode child2 = new PlainViewNode();
            child2.dataProvider = new TextDataBlobD();
            child2.attachTo(root);
            // Only the last child is an ImageNode, and it gets an image data provider instead of a
            // text one.
            ViewNode child3 = new ImageNode();
            child3.dataProvider = new ImageDataBlobA();
            child3.attachTo(root);
        return new LayoutResult(R.layout.ct6, root, context);
    }
}
