/*
 * Builds a flat node tree for R.layout.fjg: a RelativeLayoutViewFactory2 root with four direct
 * children, two ButtonNodes between two LabelViewNodes. Each node is given its own new data
 * provider, and the returned LayoutResult carries the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the pre-compiled view node tree of R.layout.fjg.
 */
public final class PanelGraphFactoryD implements LayoutFactory {

    @Override
    public final LayoutResult createGraph(LayoutContext2 context) {
        // The root is created first because every child below needs it as the target of attachTo.
        ViewFactory root = new RelativeLayoutViewFactory2();
        root.dataProvider = new ContainerDataBlobA();
            ViewFactory child0 = new LabelViewNode();
            child0.dataProvider = new ListDataBlobF();
            child0.attachTo(root);
            ViewFactory child1 = new ButtonNode();
            child1.dataProvider = new ViewDataBlobE();
            child1.attachTo(root);
            ViewFactory child2 = new ButtonNode();
            child2.dataProvider = new ViewDataBlobF();
            child2.attachTo(root);
            ViewFactory child3 = new LabelViewNode();
            child3.dataProvider = new ListDataBlobG();
            child3.attachTo(root);
        return new LayoutResult(R.layout.fjg, root, context);
    }
}
