/*
 * Pendant holder that shows banner labels. It wraps a label view, passes it the labels from each
 * bound value, and places it at the bottom-start corner of its container at its natural size.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.banner.SeaBannerPendantVO;

/**
 * pdp 横幅贴片容器view holder
 */
public final class BannerPendantCard extends BasePendantHolder {

    public BannerPendantCard(PendantContainerView container, SearchTreeEntry pdpViewModel) {
        super(new BannerLabelView(container.getContext(), null, 6), pdpViewModel);
    }

    @Override
    public final boolean bindValue(Object o) {
        // Both casts throw ClassCastException unless the view is a BannerLabelView and the value
        // is a SeaBannerPendantVO.
        BannerLabelView labelView = (BannerLabelView) view;
        SeaBannerPendantVO vo = (SeaBannerPendantVO) o;
        // Null labels clear the view and return false. Any other list, even an empty one, is
        // passed through and returns true.
        if (vo.labels == null) {
            labelView.setLabels(null);
            return false;
        }
        labelView.setLabels(vo.labels);
        return true;
    }

    @Override
    public final FrameLayout.LayoutParams createLayoutParams() {
        // -2 for both dimensions is WRAP_CONTENT, and 8388691 is Gravity.START | Gravity.BOTTOM,
        // pinning the label to the bottom-start corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 8388691;
        return params;
    }
}
