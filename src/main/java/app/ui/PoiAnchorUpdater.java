/*
 * Four-argument callback that applies four numbers as offsets to a POI anchor item. It then marks
 * the item shown, reports the show through the presenter and asks the banner content view to
 * re-layout. The item must be both a PoiAnchorMaker and an AnchorBaseDelegate, or the casts fail.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker;

import kotlin.Unit;

public final class PoiAnchorUpdater extends LambdaBase implements FourArgCallback {
    public final ParamsBuilder params;
    public final AnchorBannerView bannerView;
    public final AnchorItem anchorItem;
    public final AnchorPresenter5 presenter;

    public PoiAnchorUpdater(ParamsBuilder paramsBuilder, AnchorBannerView anchorBannerView, AnchorItem anchorItem, AnchorPresenter5 anchorPresenter5) {
        super(4);
        this.anchorItem = anchorItem;
        this.params = paramsBuilder;
        this.presenter = anchorPresenter5;
        this.bannerView = anchorBannerView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument must be a Number. The values fill positions one, two, four and five of
        // adjustOffset, with zeros in three and six; invoke(1, 2, 3, 4) calls adjustOffset(1, 2,
        // 0, 3, 4, 0).
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        ((PoiAnchorMaker) this.anchorItem).adjustOffset(intValue, intValue2, 0, intValue3, intValue4, 0);
        ((AnchorBaseDelegate) this.anchorItem).onShown(this.params);
        this.presenter.reportShow(this.anchorItem);
        View contentView = this.bannerView.getContentView();
        // A missing content view only skips the re-layout; the offsets and show reporting have
        // already run.
        if (contentView != null) {
            contentView.requestLayout();
        }
        return Unit.INSTANCE;
    }
}
