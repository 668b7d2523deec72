/*
 * Builds the b23 layout's tree under a ContainerNode root and returns it in a LayoutResult with
 * the caller's context. Most nodes attach directly to the root. The exception is a FrameViewNode
 * that holds a status node, a badge and two spacers. Two TabNodes each carry a set of view ids,
 * and those sets overlap.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class B23LayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        final ViewFactory node1 = new ContainerNode();
        node1.attrs = new B23RootAttrs();

        final ViewFactory node2 = new ButtonNode();
        node2.attrs = new B23FirstButtonAttrs();
        node2.attachTo(node1);

        final ViewFactory node3 = new SpaceViewNode();
        node3.attrs = new B23FirstSpaceAttrs();
        node3.attachTo(node1);

        final ViewFactory node4 = new TabNode();
        node4.attrs = new B23FirstTabAttrs();
        node4.attachTo(node1);
        // The first tab references two ids. The second tab below repeats
        // us_order_submit_aggregation_order_title and adds the subtitle id.
        node4.referencedIds = new IdSet(new int[]{R.id.gzs, R.id.us_order_submit_aggregation_order_title});

        final ViewFactory node5 = new ButtonNode();
        node5.attrs = new B23SecondButtonAttrs();
        node5.attachTo(node1);

        final ViewFactory node6 = new ButtonNode();
        node6.attrs = new B23ThirdButtonAttrs();
        node6.attachTo(node1);

        final ViewFactory node7 = new SpaceViewNode();
        node7.attrs = new B23SecondSpaceAttrs();
        node7.attachTo(node1);

        final ViewFactory node8 = new TabNode();
        node8.attrs = new B23SecondTabAttrs();
        node8.attachTo(node1);
        node8.referencedIds = new IdSet(new int[]{R.id.gzw, R.id.us_order_submit_aggregation_order_title,
                R.id.us_order_submit_aggregation_order_subtitle});

        final ViewFactory node9 = new InfoViewNode();
        node9.attrs = new B23InfoAttrs();
        node9.attachTo(node1);

        // node10 is the only nested parent. The status, spacer, badge and end spacer attach to it
        // in that order.
        final ViewFactory node10 = new FrameViewNode();
        node10.attrs = new B23FrameAttrs();
        node10.attachTo(node1);

        final ViewFactory node11 = new StatusViewNode();
        node11.attrs = new B23StatusAttrs();
        node11.attachTo(node10);

        final ViewFactory node12 = new SpaceViewNode();
        node12.attrs = new B23FrameSpaceAttrs();
        node12.attachTo(node10);

        final ViewFactory node13 = new BadgeViewFactory();
        node13.attrs = new B23BadgeAttrs();
        node13.attachTo(node10);

        final ViewFactory node14 = new SpaceViewNode();
        node14.attrs = new B23FrameEndSpaceAttrs();
        node14.attachTo(node10);

        // node1 is passed as the tree top; node10's children reach it only through node10.
        return new LayoutResult(R.layout.b23, node1, ctx);
    }
}
