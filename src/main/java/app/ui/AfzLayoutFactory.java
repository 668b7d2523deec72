/*
 * Builds the view-node tree for the afz layout and returns it, together with the caller's context,
 * in a LayoutResult. Each node is created, given its own attrs object and then linked to a parent
 * with attachTo, so the whole tree is linked before it is returned. A RootNode sits at the top.
 * One PlainViewNode groups three children, and every other node attaches directly to the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AfzLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext2 ctx) {

        // The root is never attached to anything itself. It is the node handed to LayoutResult at
        // the end.
        final RootNode root = new RootNode();

        final ViewFactory node2 = new PlainViewNode();
        node2.attrs = new AfzPlainViewAttrs();
        // node2 is the only nested parent in this tree: the next three nodes attach to it rather
        // than to root.
        node2.attachTo(root);

        final ViewFactory node4 = new CustomViewFactoryI();
        node4.attrs = new AfzCustomViewAttrs();
        node4.attachTo(node2);

        final ViewFactory node5 = new LabelViewNode();
        node5.attrs = new AfzFirstLabelAttrs();
        node5.attachTo(node2);

        final ViewFactory node6 = new ButtonNode();
        node6.attrs = new AfzFirstButtonAttrs();
        node6.attachTo(node2);

        final ViewFactory node7 = new LabelViewNode();
        node7.attrs = new AfzSecondLabelAttrs();
        // From here on, every node attaches to root again, as a sibling of node2.
        node7.attachTo(root);

        final ViewFactory node8 = new ButtonNode();
        node8.attrs = new AfzSecondButtonAttrs();
        node8.attachTo(root);

        final ViewFactory node9 = new ButtonNode();
        node9.attrs = new AfzThirdButtonAttrs();
        node9.attachTo(root);

        final ViewFactory node10 = new ButtonNode();
        node10.attrs = new AfzFourthButtonAttrs();
        node10.attachTo(root);

        final ViewFactory node11 = new InputViewNode();
        node11.attrs = new AfzInputAttrs();
        node11.attachTo(root);

        final ViewFactory node12 = new TabNode();
        node12.attrs = new AfzTabAttrs();
        node12.attachTo(root);
        // referencedIds is set after attachTo and holds four R.id integers, so the tab node keeps
        // ids and not the views themselves.
        node12.referencedIds = new IdSet(new int[]{R.id.mqb, R.id.zipcode, R.id.a_0, R.id.oew});

        final ViewFactory node13 = new ButtonNode();
        // This button takes a SubmitProductInfoData as its attrs, while every other node here uses
        // an Afz-prefixed attrs type.
        node13.attrs = new SubmitProductInfoData();
        node13.attachTo(root);

        final ViewFactory node14 = new ButtonNode();
        node14.attrs = new AfzLastButtonAttrs();
        node14.attachTo(root);

        final ViewFactory node15 = new IconTreeNode();
        node15.attrs = new AfzFirstIconTreeAttrs();
        node15.attachTo(root);

        final ViewFactory node16 = new IconTreeNode();
        node16.attrs = new AfzSecondIconTreeAttrs();
        node16.attachTo(root);

        // The LayoutResult receives root, not node2, as the top of the tree.
        return new LayoutResult(R.layout.afz, root, ctx);
    }
}
