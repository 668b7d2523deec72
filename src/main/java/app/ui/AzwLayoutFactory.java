/*
 * Builds the azw layout's tree: a ContainerNode root with five direct children, one of which is a
 * TabNode that carries three view ids. The result is returned in a LayoutResult with the caller's
 * context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AzwLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        final ViewFactory node1 = new ContainerNode();
        node1.attrs = new AzwRootAttrs();

        final ViewFactory node2 = new BlockNode();
        node2.attrs = new AzwBlockAttrs();
        node2.attachTo(node1);

        final ViewFactory node3 = new ButtonNode();
        node3.attrs = new AzwButtonAttrs();
        node3.attachTo(node1);

        final ViewFactory node4 = new LabelViewNode();
        node4.attrs = new AzwLabelAttrs();
        node4.attachTo(node1);

        final ViewFactory node5 = new TabNode();
        node5.attrs = new AzwTabAttrs();
        node5.attachTo(node1);
        // Three R.id integers, assigned after the tab is attached to node1.
        node5.referencedIds = new IdSet(new int[]{R.id.vud, R.id.vuf, R.id.vub});

        final ViewFactory node6 = new ActionViewNode();
        node6.attrs = new AzwActionAttrs();
        node6.attachTo(node1);

        return new LayoutResult(R.layout.azw, node1, ctx);
    }
}
