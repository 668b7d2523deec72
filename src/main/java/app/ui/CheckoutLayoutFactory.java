/*
 * Builds the R.layout.b_1 node tree of 13 nodes, the deepest tree in this set at four levels below
 * the root: root, section, sectionRow, sptipLayout, then its three leaves. Nodes are created
 * top-down, so each parent exists before its children call attachTo. The root is returned in a
 * LayoutResult with the layout id and ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.b_1 的视图节点树
public final class CheckoutLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new CheckoutRootBinder();
        ViewFactory section = new FrameViewNode();
        section.binder = new CheckoutSectionBinder();
        section.attachTo(root);
        // sectionRow carries four children, and one of them, sptipLayout, is itself a container.
        ViewFactory sectionRow = new FrameViewNode();
        sectionRow.binder = new CheckoutRowBinder();
        sectionRow.attachTo(section);
        ViewFactory sectionPrice = new ButtonNode();
        sectionPrice.binder = new CheckoutPriceBinder();
        sectionPrice.attachTo(sectionRow);
        ViewFactory sectionTitle = new ButtonNode();
        sectionTitle.binder = new CheckoutTitleBinder();
        sectionTitle.attachTo(sectionRow);
        ViewFactory moneyView = new RecyclerViewFactory();
        moneyView.binder = new CheckoutSwitchBinder();
        moneyView.attachTo(sectionRow);
        ViewFactory sptipLayout = new RelativeLayoutViewFactory2();
        sptipLayout.binder = new CheckoutGroupBinder();
        sptipLayout.attachTo(sectionRow);
        ViewFactory sptipCheckBox = new LabelViewNode();
        sptipCheckBox.binder = new CheckoutIconBinder();
        sptipCheckBox.attachTo(sptipLayout);
        ViewFactory sptipTextFps = new ButtonNode();
        sptipTextFps.binder = new CheckoutHintBinder();
        sptipTextFps.attachTo(sptipLayout);
        ViewFactory sptipImgIcon = new ImageNode();
        sptipImgIcon.binder = new CheckoutAvatarBinder();
        sptipImgIcon.attachTo(sptipLayout);
        // field and fieldRightButton attach back up to section after sectionRow's whole subtree is
        // built, so they are siblings of sectionRow.
        ViewFactory field = new HeaderNode();
        field.binder = new CheckoutBadgeBinder();
        field.attachTo(section);
        ViewFactory fieldRightButton = new ButtonNode();
        fieldRightButton.binder = new CheckoutCounterBinder();
        fieldRightButton.attachTo(section);
        // The only node besides section that is attached directly to root.
        ViewFactory footer = new ImageNode();
        footer.binder = new CheckoutTagBinder();
        footer.attachTo(root);
        return new LayoutResult(R.layout.b_1, root, ctx);
    }
}
