package app.ui;

/**
 * Builds a prebuilt layout: the tree of view nodes of a layout resource, for the context it is
 * given. Each factory builds it under one of the names below; for one context type each name
 * reaches the next, so a call under any name reaches the one that the factory gives.
 */
public interface LayoutFactory {
    default LayoutResult create(LayoutContext context) {
        return buildTree(context);
    }

    default LayoutResult buildTree(LayoutContext context) {
        return createViewTree(context);
    }

    default LayoutResult createViewTree(LayoutContext context) {
        return createLayout(context);
    }

    default LayoutResult createLayout(LayoutContext context) {
        return buildLayout(context);
    }

    default LayoutResult buildLayout(LayoutContext context) {
        return create(context);
    }

    default LayoutResult create(LayoutContext2 context) {
        return createLayout(context);
    }

    default LayoutResult createLayout(LayoutContext2 context) {
        return buildLayout(context);
    }

    default LayoutResult buildLayout(LayoutContext2 context) {
        return createGraph(context);
    }

    default LayoutResult createGraph(LayoutContext2 context) {
        return createComponentTree(context);
    }

    default LayoutResult createComponentTree(LayoutContext2 context) {
        return createPanel(context);
    }

    default LayoutResult createPanel(LayoutContext2 context) {
        return buildLayoutTree(context);
    }

    default LayoutResult buildLayoutTree(LayoutContext2 context) {
        return create(context);
    }

    default LayoutRoot create(RenderContext context) {
        return createLayout(context);
    }

    default LayoutRoot createLayout(RenderContext context) {
        return buildLayout(context);
    }

    default LayoutRoot buildLayout(RenderContext context) {
        return createSkuPanel(context);
    }

    default LayoutRoot createSkuPanel(RenderContext context) {
        return create(context);
    }
}
