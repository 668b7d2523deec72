/*
 * Matches photo carousel anchors by type alone and builds a photo mode presenter for them,
 * registering a positive click status.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cell.IComponentStatus;

/**
 * Anchor type matcher for photo carousel anchors.
 */
public final class CarouselAnchorMatcher implements AnchorFilter3 {

    @Override
    public final boolean canShow(Aweme awemeModel, AnchorCommonStruct anchorCommonStruct, boolean trackingEnabled, int anchorType) {
        int entryType = AnchorType4.AD_PHOTO_CAROUSEL_ANCHOR.getTYPE();
        // The tracking flag and the anchorType argument play no part; only the anchor struct's own
        // type is compared.
        return anchorCommonStruct.getType() == entryType;
    }

    @Override
    public final ProgressFrameLayout createComponent(MusicPageContext context) {
        PhotoModeAdAnchorPresenter presenter = new PhotoModeAdAnchorPresenter(context.getRoot());

        // The presenter is registered with the component status service before it is returned.
        IComponentStatus componentStatus = ServiceManager.get().getService(IComponentStatus.class);
        ClickStatus clickStatus = ClickStatus.POSITIVE;
        componentStatus.setComponentClickStatusExperimental(presenter, clickStatus);

        return presenter;
    }
}
