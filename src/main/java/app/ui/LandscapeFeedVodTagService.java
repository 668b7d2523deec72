/*
 * Singleton that forwards each landscape VOD tag query for an aweme to a delegate chosen once, at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeFeedVodTagServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.ILandscapeFeedVodTagService;

public final class LandscapeFeedVodTagService implements ILandscapeFeedVodTagService {

    public static final LandscapeFeedVodTagService INSTANCE = new LandscapeFeedVodTagService();

    public final ILandscapeFeedVodTagService delegate;

    public LandscapeFeedVodTagService() {
        super();
        // A service registered in ServiceRegistry2 takes priority; the default implementation is
        // used only when none is registered.
        Object registered = ServiceRegistry2.getService(ILandscapeFeedVodTagService.class, false);
        ILandscapeFeedVodTagService service;
        if (registered != null) {
            service = (ILandscapeFeedVodTagService) registered;
        } else {
            // Falls back to a lazily created default implementation
            if (ServiceRegistry2.landscapeFeedVodTagService == null) {
                // The second null check inside the lock stops threads that waited on the lock from
                // creating another default instance after the first thread stored one.
                synchronized (ILandscapeFeedVodTagService.class) {
                    if (ServiceRegistry2.landscapeFeedVodTagService == null) {
                        ServiceRegistry2.landscapeFeedVodTagService = new LandscapeFeedVodTagServiceImpl();
                    }
                }
            }
            service = ServiceRegistry2.landscapeFeedVodTagService;
        }
        // The delegate is fixed for the life of INSTANCE, so services registered later are not
        // picked up.
        delegate = service;
    }

    @Override
    public final String getLandscapeVodTag(Aweme aweme) {
        return delegate.getLandscapeVodTag(aweme);
    }

    @Override
    public final String getLandscapeVodTagText(Aweme aweme) {
        return delegate.getLandscapeVodTagText(aweme);
    }

    @Override
    public final String getLandscapeVodTagType(Aweme aweme) {
        return delegate.getLandscapeVodTagType(aweme);
    }
}
