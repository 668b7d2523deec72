/*
 * Decides whether an ad-style anchor applies to a feed item and builds its presenter. canShow
 * requires tracking, the ads anchor type and style type 1 on the raw ad's anchor info;
 * createComponent builds the presenter on the context root and registers a positive click status
 * for it.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.feed.anchor.AnchorInfoStruct;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cell.IComponentStatus;

/**
 * Anchor type matcher for ad-style anchors.
 */
public final class AdStyleAnchorMatcher implements AnchorFilter3 {

    @Override
    public final boolean canShow(Aweme awemeModel, AnchorCommonStruct anchorCommonStruct, boolean trackingEnabled, int anchorType) {
        // With tracking off the result is false, whatever the anchor type.
        boolean matches = trackingEnabled && anchorType == AnchorType4.ADS_ANCHOR.getTYPE();
        if (matches) {
            AwemeRawAd rawAd = awemeModel.getAwemeRawAd();
            boolean isAdStyle = false;
            // Any missing link, whether no raw ad, no anchor info or no style type, leaves the
            // result false.
            if (rawAd != null) {
                AnchorInfoStruct anchorInfo = rawAd.getAnchorAdInfo();
                if (anchorInfo != null) {
                    Integer styleType = anchorInfo.getStyleType();
                    // Only style 1 matches, so style 2 with tracking on and the ads type still
                    // returns false.
                    if (styleType != null && styleType.intValue() == 1) {
                        isAdStyle = true;
                    }
                }
            }
            matches = isAdStyle;
        }
        return matches;
    }

    @Override
    public final ProgressFrameLayout createComponent(MusicPageContext context) {
        AdStyleAnchorPresenter presenter = new AdStyleAnchorPresenter(context.getRoot());

        IComponentStatus componentStatus = ServiceManager.get().getService(IComponentStatus.class);
        ClickStatus clickStatus = ClickStatus.POSITIVE;
        componentStatus.setComponentClickStatusExperimental(presenter, clickStatus);

        return presenter;
    }
}
