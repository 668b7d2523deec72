/*
 * Builds, on every createLayout call, a fresh tree of view nodes for the banner layout and hands
 * it to a LayoutRoot together with R.layout.b4c and the caller's RenderContext. Each node pairs a
 * view factory with a binder object and then calls addChild with the node it nests under, so the
 * tree's shape comes only from those arguments. No fields are kept, so separate calls share no
 * nodes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Banner view layout specification
public final class BannerLayoutSpec implements LayoutFactory {

    @Override
    public LayoutRoot createLayout(RenderContext context) {
        // root is the only node that never calls addChild and is the node given to LayoutRoot.
        // Every other node nests under it, either directly or through iconGroup, starBar,
        // starGroup or titleGroup.
        ViewNode root = new ConstraintViewFactory();
        root.binder = new BannerRootBinder();

        ViewNode divider = new DividerViewFactory();
        divider.binder = new BannerDividerBinder();
        divider.addChild(root);

        ViewNode closeBtn = new TuxTextViewFactory3();
        closeBtn.binder = new BannerCloseBtnBinder();
        closeBtn.addChild(root);

        ViewNode iconGroup = new LinearLayoutFactory2();
        iconGroup.binder = new BannerIconGrpBinder();
        iconGroup.addChild(root);

        // iconImg and icon nest under iconGroup rather than root. A parent's variable must be
        // declared before a child can name it in addChild, so parent blocks always come first.
        ViewNode iconImg = new TuxIconViewFactory();
        iconImg.binder = new BannerIconImgBinder();
        iconImg.addChild(iconGroup);

        ViewNode icon = new TuxTextViewFactory3();
        icon.binder = new BannerIconBinder();
        icon.addChild(iconGroup);

        ViewNode iconClip = new TabNode();
        iconClip.binder = new BannerIconClipBinder();
        iconClip.addChild(root);
        // iconClip is the only node here that also gets an IdArray. It holds three view ids from
        // R, in the order promotion_banner, bottom_notice, bottom_promotion_container.
        iconClip.ids = new IdArray(new int[] { R.id.promotion_banner, R.id.bottom_notice, R.id.bottom_promotion_container });

        ViewNode badge = new SimpleViewFactory();
        badge.binder = new BannerBadgeBinder();
        badge.addChild(root);

        ViewNode starBar = new ContainerNode3();
        starBar.binder = new BannerStarBarBinder();
        starBar.addChild(root);

        ViewNode starGroup = new LinearLayoutFactory2();
        starGroup.binder = new BannerStarGrpBinder();
        starGroup.addChild(starBar);

        // starClip and starRating sit three levels below root, since starGroup nests under starBar
        // and these nest under starGroup.
        ViewNode starClip = new TuxIconViewFactory();
        starClip.binder = new BannerStarClipBinder();
        starClip.addChild(starGroup);

        ViewNode starRating = new CheckNode();
        starRating.binder = new BannerStarRatingBinder();
        starRating.addChild(starGroup);

        ViewNode titleGroup = new ConstraintViewFactory();
        titleGroup.binder = new BannerTitleGrpBinder();
        titleGroup.addChild(root);

        ViewNode titleText = new TuxTextViewFactory3();
        titleText.binder = new BannerTitleTxtBinder();
        titleText.addChild(titleGroup);

        ViewNode subtitle = new TuxTextViewFactory3();
        subtitle.binder = new BannerSubtitleBinder();
        subtitle.addChild(root);

        ViewNode card = new TuxTextViewFactory3();
        card.binder = new BannerCardBinder();
        card.addChild(root);

        ViewNode label = new TuxTextViewFactory3();
        label.binder = new BannerLabelBinder();
        label.addChild(root);

        ViewNode priceGroup = new LabelViewFactory();
        priceGroup.binder = new BannerPriceGrpBinder();
        priceGroup.addChild(root);

        ViewNode priceText = new LabelViewFactory();
        priceText.binder = new BannerPriceTxtBinder();
        priceText.addChild(root);

        ViewNode desc = new DividerComponentNode();
        desc.binder = new BannerDescBinder();
        desc.addChild(root);

        ViewNode coupon = new SmartImageViewFactory();
        coupon.binder = new BannerCouponBinder();
        coupon.addChild(root);

        ViewNode progress = new TuxTextViewFactory3();
        progress.binder = new BannerProgressBinder();
        progress.addChild(root);

        return new LayoutRoot(R.layout.b4c, root, context);
    }
}
