/*
 * Forwards mention-data calls to one delegate that is chosen once, when the shared instance is
 * built. A service found through ServiceLocator takes priority; otherwise a single
 * MentionDataServiceImpl is stored in ServiceLocator.mentionDataService and used. The choice never
 * changes afterwards.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.mention.service.IMentionDataService;
import com.ss.android.ugc.aweme.mention.service.MentionDataServiceImpl;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MentionDataServiceProxy implements IMentionDataService {

    public static final MentionDataServiceProxy INSTANCE = new MentionDataServiceProxy();
    public final IMentionDataService delegate;

    public MentionDataServiceProxy() {
        // The false argument is passed through to ServiceLocator; a null result leads to the
        // fallback path.
        Object o = ServiceLocator.getService(IMentionDataService.class, false);
        IMentionDataService service;
        if (o != null) {
            service = (IMentionDataService) o;
        } else {
            // Fall back to a lazily created default implementation
            if (ServiceLocator.mentionDataService == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                synchronized (IMentionDataService.class) {
                    if (ServiceLocator.mentionDataService == null) {
                        ServiceLocator.mentionDataService = new MentionDataServiceImpl();
                    }
                }
            }
            service = ServiceLocator.mentionDataService;
        }
        delegate = service;
    }

    @Override
    public final User getUserFromIntent(Intent intent) {
        // Forwards the call unchanged, so its result and null handling are the delegate's.
        return delegate.getUserFromIntent(intent);
    }
}
