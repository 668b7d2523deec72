/*
 * Builds a new tree of 20 render nodes on every call, each node with its own binder, and returns
 * the root in a LayoutRoot together with a layout resource id and the caller's RenderContext.
 * Below a TopSpaceInterceptLayoutFactory root sit an AttrViewFactory subtree holding most nodes, a
 * GenericViewFactory leaf, and a LinearLayoutFactory holding an icon view and a text view. Parents
 * keep named variables until their last child is attached, while leaves share the reused node
 * variable.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AlternateFeedLayoutProvider implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext ctx) {
        // Each node gets its binder and is then attached to its parent node.
        RenderNode root = new TopSpaceInterceptLayoutFactory();
        root.binder = new AlternateFeedBinder1();
        // attrView becomes the parent of seven nodes below: both containers, a plain container,
        // the clip node, the primary view, iconContainer and tagContainer.
        RenderNode attrView = new AttrViewFactory();
        attrView.binder = new AlternateFeedBinder2();
        attrView.attachTo(root);
        RenderNode firstContainer = new ContainerNode();
        firstContainer.binder = new AlternateFeedBinder3();
        firstContainer.attachTo(attrView);
        // Leaves reuse node. A node that receives children needs its own variable, because
        // overwriting node would lose the reference that a later attachTo call needs.
        RenderNode node = new ContainerNode();
        node.binder = new AlternateFeedBinder4();
        node.attachTo(firstContainer);
        RenderNode secondContainer = new ContainerNode();
        secondContainer.binder = new AlternateFeedBinder5();
        secondContainer.attachTo(attrView);
        node = new ContainerNode();
        node.binder = new AlternateFeedBinder6();
        node.attachTo(secondContainer);
        node = new ContainerNode();
        node.binder = new AlternateFeedBinder7();
        node.attachTo(attrView);
        node = new ClipNode();
        node.binder = new AlternateFeedBinder8();
        node.attachTo(attrView);
        node = new PrimaryViewFactory();
        node.binder = new AlternateFeedBinder9();
        node.attachTo(attrView);
        // iconContainer gives the deepest path in this tree: root, attrView, iconContainer,
        // textContainer, then the text view.
        RenderNode iconContainer = new ContainerNode();
        iconContainer.binder = new AlternateFeedBinder10();
        iconContainer.attachTo(attrView);
        node = new IconTreeNode();
        node.binder = new AlternateFeedBinder11();
        node.attachTo(iconContainer);
        RenderNode textContainer = new ContainerNode();
        textContainer.binder = new AlternateFeedBinder12();
        textContainer.attachTo(iconContainer);
        node = new TuxTextViewFactory();
        node.binder = new AlternateFeedBinder13();
        node.attachTo(textContainer);
        RenderNode tagContainer = new ContainerNode();
        tagContainer.binder = new AlternateFeedBinder14();
        tagContainer.attachTo(attrView);
        node = new TuxTextViewFactory();
        node.binder = new AlternateFeedBinder15();
        node.attachTo(tagContainer);
        node = new ContainerNode();
        node.binder = new AlternateFeedBinder16();
        node.attachTo(tagContainer);
        // Attachment returns to root here, which ends up with three children: attrView, this view
        // and linearLayout.
        node = new GenericViewFactory();
        node.binder = new AlternateFeedBinder17();
        node.attachTo(root);
        RenderNode linearLayout = new LinearLayoutFactory();
        linearLayout.binder = new AlternateFeedBinder18();
        linearLayout.attachTo(root);
        node = new TuxIconViewFactory();
        node.binder = new AlternateFeedBinder19();
        node.attachTo(linearLayout);
        node = new TuxTextViewFactory();
        node.binder = new AlternateFeedBinder20();
        node.attachTo(linearLayout);

        // Binder classes run from 1 on the root to 20, in the order the nodes are created.
        return new LayoutRoot(R.layout.i7o, root, ctx);
    }
}
