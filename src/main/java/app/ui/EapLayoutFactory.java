/*
 * Builds the eap layout's tree: a ContainerNode root with CardRootAttrs and four direct children,
 * a button, a check, a tab and a label. It returns the tree in a LayoutResult with the caller's
 * context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EapLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        final ViewFactory node;
        final ViewFactory node4;

        node = new ContainerNode();
        node.attrs = new CardRootAttrs();

        node4 = new ButtonNode();
        node4.attrs = new EapButtonAttrs();
        node4.attachTo(node);

        final ViewFactory node5 = new CheckNode();
        node5.attrs = new EapCheckAttrs();
        node5.attachTo(node);

        final ViewFactory node6 = new TabNode();
        node6.attrs = new EapTabAttrs();
        node6.attachTo(node);
        // A single id, the same R.id.jml that E6nLayoutFactory's tab references.
        node6.referencedIds = new IdSet(new int[]{R.id.jml});

        final ViewFactory node7 = new LabelViewNode();
        node7.attrs = new EapLabelAttrs();
        node7.attachTo(node);

        return new LayoutResult(R.layout.eap, node, ctx);
    }
}
