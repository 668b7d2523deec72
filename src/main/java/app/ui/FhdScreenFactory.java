/*
 * Builds the R.layout.fhd tree: a RelativeLayoutViewFactory2 root, whose binder is a
 * ClickHandler16, with four direct children attached in source order. Those children are a
 * ViewFactory86 node, a container, a ViewFactory31 node and a second container. The two
 * ContainerNode3 instances differ only in binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.fhd}.
 */
public final class FhdScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new RelativeLayoutViewFactory2();
        root.binder = new ClickHandler16();

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder02();
        rv.attachTo(root);

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder02();
        container.attachTo(root);

        ViewNode fl = new ViewFactory31();
        fl.binder = new FrameBinder01();
        fl.attachTo(root);

        ViewNode container2 = new ContainerNode3();
        container2.binder = new LabelBinder03();
        container2.attachTo(root);
        return new LayoutRoot(R.layout.fhd, root, ctx);
    }
}
