/*
 * Builds the R.layout.b4u node tree of 16 nodes, with 13 direct children under the root. Only
 * footer holds children of its own, and it has two. Every node gets a binder before attachTo, one
 * node also gets an IdSet, and the unattached root goes into a LayoutResult with the layout id and
 * ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.b4u 的视图节点树
public final class OrderSummaryLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        ViewFactory root = new ContainerNode();
        root.binder = new SummaryRootBinder();
        ViewFactory title = new ButtonNode();
        title.binder = new SummaryTitleBinder();
        title.attachTo(root);
        // row1, row2, shippingView and promoView are all IconTreeNode instances attached directly
        // to root.
        ViewFactory row1 = new IconTreeNode();
        row1.binder = new SummaryRowBinder();
        row1.attachTo(root);
        ViewFactory row2 = new IconTreeNode();
        row2.binder = new SummaryPriceBinder();
        row2.attachTo(root);
        ViewFactory shippingView = new IconTreeNode();
        shippingView.binder = new SummaryDiscountBinder();
        shippingView.attachTo(root);
        ViewFactory promoView = new IconTreeNode();
        promoView.binder = new SummaryTaxBinder();
        promoView.attachTo(root);
        // tipRow is a FrameViewNode, but nothing attaches to it; tipImage and tipCheckBox after it
        // attach to root instead.
        ViewFactory tipRow = new FrameViewNode();
        tipRow.binder = new SummaryTotalBinder();
        tipRow.attachTo(root);
        ViewFactory tipImage = new ImageNode();
        tipImage.binder = new SummaryIconBinder();
        tipImage.attachTo(root);
        ViewFactory tipCheckBox = new ButtonNode();
        tipCheckBox.binder = new SummaryCountBinder();
        tipCheckBox.attachTo(root);
        ViewFactory taxView = new ButtonNode();
        taxView.binder = new SummaryHintBinder();
        taxView.attachTo(root);
        ViewFactory moneyView = new ButtonNode();
        moneyView.binder = new SummaryLabelBinder();
        moneyView.attachTo(root);
        ViewFactory recyclerMoneyRecyclerView = new TabNode();
        recyclerMoneyRecyclerView.binder = new SummaryRecyclerBinder();
        recyclerMoneyRecyclerView.attachTo(root);
        // This is the only node in these factories given an IdSet. It is set after attachTo rather
        // than before, and it lists three R.id values in this order.
        recyclerMoneyRecyclerView.idSet = new IdSet(new int[]{R.id.total_title, R.id.total_price, R.id.osp_summary_product_tax_desc});
        ViewFactory divider = new DividerNode();
        divider.binder = new SummaryDividerBinder();
        divider.attachTo(root);
        // footer is the last branch built and the only nested parent in this tree.
        ViewFactory footer = new FrameViewNode();
        footer.binder = new SummaryFooterBinder();
        footer.attachTo(root);
        ViewFactory footerTitle = new ButtonNode();
        footerTitle.binder = new SummaryNoteBinder();
        footerTitle.attachTo(footer);
        ViewFactory footerWarn = new ButtonNode();
        footerWarn.binder = new SummaryActionBinder();
        footerWarn.attachTo(footer);
        return new LayoutResult(R.layout.b4u, root, ctx);
    }
}
