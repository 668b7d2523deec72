/*
 * Builds the e6n layout's tree: a ContainerNode root whose children all attach to it directly.
 * Three label, block and button groups come first, followed by a tab and a closing label. The root
 * uses CardRootAttrs, the same attrs type EapLayoutFactory gives its root. The tree is returned in
 * a LayoutResult with the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class E6nLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        final ViewFactory node1 = new ContainerNode();
        node1.attrs = new CardRootAttrs();

        final ViewFactory node2 = new LabelViewNode();
        node2.attrs = new E6nFirstLabelAttrs();
        node2.attachTo(node1);

        // Each group repeats the label, block, button order, with a distinct attrs object for
        // every node.
        final ViewFactory node3 = new BlockNode();
        node3.attrs = new E6nFirstBlockAttrs();
        node3.attachTo(node1);

        final ViewFactory node4 = new ButtonNode();
        node4.attrs = new E6nFirstButtonAttrs();
        node4.attachTo(node1);

        final ViewFactory node5 = new LabelViewNode();
        node5.attrs = new E6nSecondLabelAttrs();
        node5.attachTo(node1);

        final ViewFactory node6 = new BlockNode();
        node6.attrs = new E6nSecondBlockAttrs();
        node6.attachTo(node1);

        final ViewFactory node7 = new ButtonNode();
        // The second and third buttons take RawDataBlockB and RawDataBlockA as attrs instead of
        // E6n-named attrs types.
        node7.attrs = new RawDataBlockB();
        node7.attachTo(node1);

        final ViewFactory node8 = new LabelViewNode();
        node8.attrs = new E6nThirdLabelAttrs();
        node8.attachTo(node1);

        final ViewFactory node9 = new BlockNode();
        node9.attrs = new E6nThirdBlockAttrs();
        node9.attachTo(node1);

        final ViewFactory node10 = new ButtonNode();
        node10.attrs = new RawDataBlockA();
        node10.attachTo(node1);

        final ViewFactory node11 = new TabNode();
        node11.attrs = new E6nTabAttrs();
        node11.attachTo(node1);
        // A single-id set. EapLayoutFactory's tab references the same R.id.jml.
        node11.referencedIds = new IdSet(new int[]{R.id.jml});

        final ViewFactory node12 = new LabelViewNode();
        node12.attrs = new E6nLastLabelAttrs();
        node12.attachTo(node1);

        return new LayoutResult(R.layout.e6n, node1, ctx);
    }
}
