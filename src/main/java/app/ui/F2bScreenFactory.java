/*
 * Builds the R.layout.f2b tree: a LinearLayoutFactory2 root with three direct children. The first
 * child, a container, holds one nested SpaceViewNode, so that branch is three levels deep.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.f2b}.
 */
public final class F2bScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new LinearLayoutFactory2();
        root.binder = new ContainerBinder03();

        ViewNode container = new ContainerNode3();
        container.binder = new LabelBinder08();
        container.attachTo(root);

        ViewNode node = new SpaceViewNode();
        node.binder = new IconBinder02();
        // Attached to container rather than root, so it is nested one level below root's children.
        node.attachTo(container);

        ViewNode node2 = new ViewFactory472();
        node2.binder = new MenuBinder01();
        // Attaches to root again, after container, as root's second child.
        node2.attachTo(root);

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder08();
        rv.attachTo(root);
        return new LayoutRoot(R.layout.f2b, root, ctx);
    }
}
