/*
 * Builds the R.layout.h46 tree on a ContainerNode3 root. Root's first child is a
 * LinearLayoutFactory2 node holding three nodes of its own. Root then takes four more direct
 * children. The last of these, a ContainerNode3, holds one IconNode. LiveIconViewFactory2 and
 * ViewFactory86 each appear twice with different binders, once inside the linear node and once
 * under root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree for {@code R.layout.h46}.
 */
public final class H46ScreenFactory implements LayoutFactory {

    @Override
    public final LayoutRoot create(LayoutContext2 ctx) {
        ViewNode root = new ContainerNode3();
        root.binder = new LabelBinder17();

        ViewNode node = new LinearLayoutFactory2();
        node.binder = new ContainerBinder07();
        node.attachTo(root);

        ViewNode node2 = new LiveIconViewFactory2();
        node2.binder = new CardBinder02();
        // Inside node, not root; node collects the next three attachments.
        node2.attachTo(node);

        ViewNode rv = new ViewFactory86();
        rv.binder = new ListBinder14();
        rv.attachTo(node);

        ViewNode node3 = new BannerViewFactory2();
        node3.binder = new ViewBinaryDescriptorOne();
        // Its binder is a ViewBinaryDescriptorOne instance, assigned like every other binder.
        node3.attachTo(node);

        ViewNode rv2 = new ViewFactory86();
        rv2.binder = new ListBinder15();
        // Back to root: this and the next three nodes are root's direct children, after node.
        rv2.attachTo(root);

        ViewNode node4 = new LiveIconViewFactory2();
        node4.binder = new CardBinder03();
        node4.attachTo(root);

        ViewNode node5 = new ChatViewFactory();
        node5.binder = new SearchBinder02();
        node5.attachTo(root);

        ViewNode node6 = new ContainerNode3();
        node6.binder = new LabelBinder18();
        node6.attachTo(root);

        ViewNode node7 = new IconNode();
        node7.binder = new ToolbarBinder02();
        // Attached to node6, so node6 is the only one of root's later children with a child of its
        // own.
        node7.attachTo(node6);
        return new LayoutRoot(R.layout.h46, root, ctx);
    }
}
