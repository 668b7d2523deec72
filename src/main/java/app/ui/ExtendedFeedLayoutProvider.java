/*
 * Builds a new 47-node render tree on every call, each node with its own binder, and returns the
 * root in a LayoutRoot with a layout resource id and the caller's RenderContext. A
 * LinearLayoutFactory root takes five children: a text view, a top constraint view that carries
 * most of the tree, a LinearLayoutFactory leaf, a DividerNode, and a bottom constraint view of
 * cell, styled and row views. The top subtree nests seven levels below the root. Each parent
 * therefore stays in a named variable until its last child is attached, while leaves share the
 * reused node variable.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedFeedLayoutProvider implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext ctx) {
        // Each node gets its binder and is then attached to its parent node.
        RenderNode root = new LinearLayoutFactory();
        root.binder = new ExtendedFeedBinder1();
        RenderNode node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder2();
        node.attachTo(root);
        // topConstraint gets three children: an image view, topLinear (five leaves including a
        // RecyclerViewFactory) and outerContainer, which carries the deepest nesting.
        RenderNode topConstraint = new ConstraintViewFactory();
        topConstraint.binder = new ExtendedFeedBinder3();
        topConstraint.attachTo(root);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder4();
        node.attachTo(topConstraint);
        RenderNode topLinear = new LinearLayoutFactory();
        topLinear.binder = new ExtendedFeedBinder5();
        topLinear.attachTo(topConstraint);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder6();
        node.attachTo(topLinear);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder7();
        node.attachTo(topLinear);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder8();
        node.attachTo(topLinear);
        node = new RecyclerViewFactory();
        node.binder = new ExtendedFeedBinder9();
        node.attachTo(topLinear);
        node = new TuxIconViewFactory();
        node.binder = new ExtendedFeedBinder10();
        node.attachTo(topLinear);
        // outerContainer has two children. The first inner container holds an image view and two
        // generic views, and the second holds only nestedConstraint.
        RenderNode outerContainer = new ContainerNode();
        outerContainer.binder = new ExtendedFeedBinder11();
        outerContainer.attachTo(topConstraint);
        RenderNode firstInnerContainer = new ContainerNode();
        firstInnerContainer.binder = new ExtendedFeedBinder12();
        firstInnerContainer.attachTo(outerContainer);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder13();
        node.attachTo(firstInnerContainer);
        node = new GenericViewFactory();
        node.binder = new ExtendedFeedBinder14();
        node.attachTo(firstInnerContainer);
        node = new GenericViewFactory();
        node.binder = new ExtendedFeedBinder15();
        node.attachTo(firstInnerContainer);
        RenderNode secondInnerContainer = new ContainerNode();
        secondInnerContainer.binder = new ExtendedFeedBinder16();
        secondInnerContainer.attachTo(outerContainer);
        // nestedConstraint gets five children, attached at separate points below: an image view, a
        // container, nestedLinear, trailingLinear and a final LinearLayoutFactory. The three row
        // nodes created in between belong to nestedLinear, not to nestedConstraint.
        RenderNode nestedConstraint = new ConstraintViewFactory();
        nestedConstraint.binder = new ExtendedFeedBinder17();
        nestedConstraint.attachTo(secondInnerContainer);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder18();
        node.attachTo(nestedConstraint);
        node = new ContainerNode();
        node.binder = new ExtendedFeedBinder19();
        node.attachTo(nestedConstraint);
        // nestedLinear stacks three rows, two constraint views and one linear layout. Their leaves
        // are the deepest nodes, for example root, topConstraint, outerContainer,
        // secondInnerContainer, nestedConstraint, nestedLinear, firstRowConstraint, then a text
        // view, seven levels down.
        RenderNode nestedLinear = new LinearLayoutFactory();
        nestedLinear.binder = new ExtendedFeedBinder20();
        nestedLinear.attachTo(nestedConstraint);
        RenderNode firstRowConstraint = new ConstraintViewFactory();
        firstRowConstraint.binder = new ExtendedFeedBinder21();
        firstRowConstraint.attachTo(nestedLinear);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder22();
        node.attachTo(firstRowConstraint);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder23();
        node.attachTo(firstRowConstraint);
        RenderNode secondRowConstraint = new ConstraintViewFactory();
        secondRowConstraint.binder = new ExtendedFeedBinder24();
        secondRowConstraint.attachTo(nestedLinear);
        node = new SmartImageViewFactory();
        node.binder = new ExtendedFeedBinder25();
        node.attachTo(secondRowConstraint);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder26();
        node.attachTo(secondRowConstraint);
        node = new TuxIconViewFactory();
        node.binder = new ExtendedFeedBinder27();
        node.attachTo(secondRowConstraint);
        RenderNode thirdRowLinear = new LinearLayoutFactory();
        thirdRowLinear.binder = new ExtendedFeedBinder28();
        thirdRowLinear.attachTo(nestedLinear);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder29();
        node.attachTo(thirdRowLinear);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder30();
        node.attachTo(thirdRowLinear);
        node = new TuxIconViewFactory();
        node.binder = new ExtendedFeedBinder31();
        node.attachTo(thirdRowLinear);
        // This LinearLayoutFactory is the last leaf of thirdRowLinear and receives no children
        // here.
        node = new LinearLayoutFactory();
        node.binder = new ExtendedFeedBinder32();
        node.attachTo(thirdRowLinear);
        // trailingLinear skips back up to nestedConstraint, two levels above the rows just built.
        RenderNode trailingLinear = new LinearLayoutFactory();
        trailingLinear.binder = new ExtendedFeedBinder33();
        trailingLinear.attachTo(nestedConstraint);
        node = new TuxTextViewFactory();
        node.binder = new ExtendedFeedBinder34();
        node.attachTo(trailingLinear);
        node = new TuxIconViewFactory();
        node.binder = new ExtendedFeedBinder35();
        node.attachTo(trailingLinear);
        // This is nestedConstraint's fifth and last child. The next node attaches to root.
        node = new LinearLayoutFactory();
        node.binder = new ExtendedFeedBinder36();
        node.attachTo(nestedConstraint);
        // The nodes with binders 37 and 38 attach directly to root, between topConstraint and
        // bottomConstraint.
        node = new LinearLayoutFactory();
        node.binder = new ExtendedFeedBinder37();
        node.attachTo(root);
        node = new DividerNode();
        node.binder = new ExtendedFeedBinder38();
        node.attachTo(root);
        // bottomConstraint holds three cell views, a styled view, bottomLinear with one cell view,
        // and two row views. The row views attach to bottomConstraint, not to bottomLinear.
        RenderNode bottomConstraint = new ConstraintViewFactory();
        bottomConstraint.binder = new ExtendedFeedBinder39();
        bottomConstraint.attachTo(root);
        node = new CellViewFactory();
        node.binder = new ExtendedFeedBinder40();
        node.attachTo(bottomConstraint);
        node = new CellViewFactory();
        node.binder = new ExtendedFeedBinder41();
        node.attachTo(bottomConstraint);
        node = new StyledViewFactory();
        node.binder = new ExtendedFeedBinder42();
        node.attachTo(bottomConstraint);
        node = new CellViewFactory();
        node.binder = new ExtendedFeedBinder43();
        node.attachTo(bottomConstraint);
        RenderNode bottomLinear = new LinearLayoutFactory();
        bottomLinear.binder = new ExtendedFeedBinder44();
        bottomLinear.attachTo(bottomConstraint);
        node = new CellViewFactory();
        node.binder = new ExtendedFeedBinder45();
        node.attachTo(bottomLinear);
        node = new RowViewFactory();
        node.binder = new ExtendedFeedBinder46();
        node.attachTo(bottomConstraint);
        node = new RowViewFactory();
        node.binder = new ExtendedFeedBinder47();
        node.attachTo(bottomConstraint);

        // Binder classes run from 1 on the root to 47, in the order the nodes are created.
        return new LayoutRoot(R.layout.asq, root, ctx);
    }
}
