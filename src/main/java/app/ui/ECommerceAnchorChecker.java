/*
 * Answers the anchor check by asking the e-commerce anchor service, looked up through
 * ServiceManager on each call, whether the Aweme's anchor is hidden.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ECommerceAnchorChecker implements AnchorChecker2 {

    @Override
    public boolean hasECommerceAnchor(Aweme aweme) {
        IECommerceAnchorService service =
                ServiceManager.get().getService(IECommerceAnchorService.class);
        // A missing service gives false rather than an error.
        return service != null && service.isAnchorHidden(aweme);
    }
}
