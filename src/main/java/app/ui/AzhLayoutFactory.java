/*
 * Builds the view-node tree for the azh layout and returns it in a LayoutResult along with the
 * caller's context. A ContainerNode is the root. A FrameViewNode under it groups three buttons,
 * and the remaining nodes attach to the root directly. Each node gets its attrs before attachTo
 * links it to its parent.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AzhLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        // node3 is the root: it is never attached and is the node passed to LayoutResult.
        final ViewFactory node3 = new ContainerNode();
        node3.attrs = new AzhRootAttrs();

        final ViewFactory node4 = new FrameViewNode();
        node4.attrs = new AzhFrameAttrs();
        // The frame is attached to node3 before its three buttons attach to it, which makes them
        // grandchildren of the root.
        node4.attachTo(node3);

        final ViewFactory node5 = new ButtonNode();
        node5.attrs = new AzhFirstButtonAttrs();
        node5.attachTo(node4);

        final ViewFactory node6 = new ButtonNode();
        node6.attrs = new AzhSecondButtonAttrs();
        node6.attachTo(node4);

        final ViewFactory node7 = new ButtonNode();
        node7.attrs = new AzhThirdButtonAttrs();
        node7.attachTo(node4);

        final ViewFactory node8 = new ButtonNode();
        node8.attrs = new AzhFourthButtonAttrs();
        // This fourth button skips the frame and attaches to node3 directly.
        node8.attachTo(node3);

        final ViewFactory node9 = new PlainViewNode();
        node9.attrs = new AzhPlainViewAttrs();
        node9.attachTo(node3);

        final ViewFactory node10 = new TabNode();
        node10.attrs = new AzhTabAttrs();
        node10.attachTo(node3);
        // The tab node lists two R.id integers, set after it has been attached.
        node10.referencedIds = new IdSet(new int[]{R.id.v6m, R.id.v6k});

        final ViewFactory node11 = new RecyclerViewFactory();
        node11.attrs = new AzhRecyclerAttrs();
        node11.attachTo(node3);

        final ViewFactory node12 = new LabelViewNode();
        node12.attrs = new AzhLabelAttrs();
        node12.attachTo(node3);

        final ViewFactory node13 = new ImageNode();
        node13.attrs = new AzhImageAttrs();
        node13.attachTo(node3);

        return new LayoutResult(R.layout.azh, node3, ctx);
    }
}
