/*
 * Builds a two-level node tree for R.layout.f60 under a GroupViewNode root: an image, a text node,
 * a button and a FrameViewNode that holds a button and a label of its own. Every node receives a
 * new data provider before attachment, and the LayoutResult keeps the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.f60.
 */
public final class PanelGraphFactoryK implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        ViewNode root = new GroupViewNode();
        root.dataProvider = new ContainerDataBlobB();
            ViewNode child0 = new ImageNode();
            child0.dataProvider = new ImageDataBlobB();
            child0.attachTo(root);
            ViewNode child1 = new PlainViewNode();
            child1.dataProvider = new TextDataBlobH();
            child1.attachTo(root);
            ViewNode child2 = new ButtonNode();
            child2.dataProvider = new PanelDataBlobB();
            child2.attachTo(root);
            ViewNode child3 = new FrameViewNode();
            child3.dataProvider = new ActionDataBlobG();
            child3.attachTo(root);
            // These two attach to child3, so they sit one level below root.
            ViewNode child3_0 = new ButtonNode();
            child3_0.dataProvider = new ViewDataBlobN();
            child3_0.attachTo(child3);
            ViewNode child3_1 = new LabelViewNode();
            child3_1.dataProvider = new ListDataBlobO();
            child3_1.attachTo(child3);
        return new LayoutResult(R.layout.f60, root, context);
    }
}
