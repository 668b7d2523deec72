/*
 * Singleton proxy for the mention view service: a ServiceLoader-registered implementation is used
 * if present, otherwise a MentionViewServiceImpl created under a lock and cached in a
 * ServiceLoader static field; openMentionPublish is forwarded to it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.mention.service.IMentionViewService;
import com.ss.android.ugc.aweme.mention.service.MentionViewServiceImpl;

/**
 * Delegates to the registered service, or to a lazily created default one.
 */
public final class MentionViewServiceProxy implements IMentionViewService {
    public static final MentionViewServiceProxy INSTANCE = new MentionViewServiceProxy();
    public final IMentionViewService service;

    public MentionViewServiceProxy() {
        Object svc = ServiceLoader.getService(IMentionViewService.class, false);
        IMentionViewService resolved;
        if (svc != null) {
            resolved = (IMentionViewService) svc;
        } else {
            // Checked before and after locking so threads skip the lock once the default exists,
            // and only one of them creates it.
            if (ServiceLoader.mentionViewService == null) {
                synchronized (IMentionViewService.class) {
                    if (ServiceLoader.mentionViewService == null) {
                        ServiceLoader.mentionViewService = new MentionViewServiceImpl();
                    }
                }
            }
            resolved = ServiceLoader.mentionViewService;
        }
        // Chosen once per proxy; the field is final.
        this.service = resolved;
    }

    @Override
    public void openMentionPublish(Fragment fragment) {
        service.openMentionPublish(fragment);
    }
}
