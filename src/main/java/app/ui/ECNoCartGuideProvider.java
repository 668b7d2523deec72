/*
 * Prioritized task with fixed priority 110 that targets the no-cart search video guide assem and
 * accepts only feed items able to show it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ECNoCartGuideProvider implements PrioritizedTask2 {
    @Override
    public final int getPriority() {
        return 110;
    }

    @Override
    public final KClassRef2 getTarget() {
        return ReflectionFactoryHolder.createKClass(EcSearchNoCartFeedVideoGuideAssem.class);
    }

    @Override
    public final int compareTo(Object obj) {
        // Returns the other task's priority minus 110, so a higher-priority task sorts first; for
        // example, another task at 120 gives 10.
        return ((PrioritizedTask2) obj).getPriority() - 110;
    }

    @Override
    public final boolean isEligible(AwemeItem4 item) {
        Aweme aweme = item.getAweme();
        // The item is eligible only if its video is not an ad, is not self-see, has a product
        // recall type above 0, and has no hidden anchor.
        return (aweme.isAd() || AwemeExtKt.isSelfSee(aweme) || aweme.getProductRecallType() <= 0 || ServiceManager.get().getService(IECommerceAnchorService.class).isAnchorHidden(aweme)) ? false : true;
    }
}
