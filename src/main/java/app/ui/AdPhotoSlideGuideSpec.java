/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for ad_photo_slide_guide_container
 * with the DEFAULT_ALL_FEED scene and the OTHERS event.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class AdPhotoSlideGuideSpec extends LambdaBase implements Function0 {
    public AdPhotoSlideGuideSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. The true flag with 64 is shared with ProductTilesViewSpec
        // and TabContainerViewSpec.
        return new ThemeConfig2(
                "DmtRtlViewPager/ad_photo_slide_guide_container",
                "dev.charlie",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "feed photo mode guide view pager",
                Collections.singletonList(EventType19.OTHERS),
                true, 64);
    }
}
