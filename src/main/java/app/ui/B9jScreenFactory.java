/*
 * Builds the R.layout.b9j tree from a LinearLayoutFactory2 root and two ContainerNode3 children
 * that differ only in binder. Both attach directly to root, giving a flat two-level tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.b9j}.
 */
public final class B9jScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ContainerBinder05();

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder11();
        container.attachTo(root);

        ViewNode container2 = new ContainerNode3();
        container2.binder = new LabelBinder12();
        container2.attachTo(root);
        return new LayoutRoot(R.layout.b9j, root, ctx);
    }
}
