/*
 * Builds the R.layout.ed2 tree: a LinearLayoutFactory2 root with three direct children, a
 * ViewFactory86 node, then a TuxTextViewFactory3 node, then a ContainerNode3 node. Each child
 * receives its binder before being attached, and all three attach to root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.ed2}.
 */
public final class Ed2ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ContainerBinder01();

        ViewNode node = new ViewFactory86();
        node.binder = new ListBinder01();
        node.attachTo(root);

        ViewNode node2 = new TuxTextViewFactory3();
        node2.binder = new ImageBinder02();
        node2.attachTo(root);

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder01();
        container.attachTo(root);
        return new LayoutRoot(R.layout.ed2, root, ctx);
    }
}
