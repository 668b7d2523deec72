/*
 * A process-wide IFollowAvatarService that forwards getAvatarFactory to one service, chosen once
 * at construction. It prefers the instance ServiceLoader2.getService returns. Otherwise it uses a
 * single FollowAvatarServiceImpl, created lazily under a lock and cached in a static field of
 * ServiceLoader2.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.avatar.FollowAvatarServiceImpl;
import com.ss.android.ugc.aweme.relation.spi.IFollowAvatarService;

//follow相关的头像拼装
public final class FollowAvatarServiceHolder implements IFollowAvatarService {
    public static final FollowAvatarServiceHolder INSTANCE = new FollowAvatarServiceHolder();

    public final IFollowAvatarService service;
    public FollowAvatarServiceHolder() {
        Object ret = ServiceLoader2.getService(IFollowAvatarService.class, false);
        IFollowAvatarService service = null;
        if (ret != null) {
            service = (IFollowAvatarService) ret;
        } else {
            if (ServiceLoader2.followAvatarServiceImpl == null) {
                synchronized (IFollowAvatarService.class) {
                    // Checked again inside the lock so that racing constructions create only one
                    // FollowAvatarServiceImpl.
                    if ( ServiceLoader2.followAvatarServiceImpl == null) {
                        FollowAvatarServiceImpl followAvatarServiceImpl = new FollowAvatarServiceImpl();
                         ServiceLoader2.followAvatarServiceImpl = followAvatarServiceImpl;
                    }
                }
            }
            // Reads the cached impl whether this call or an earlier one created it.
            service=ServiceLoader2.followAvatarServiceImpl;
        }
        this.service=service;
    }

    @Override
    public BaseAvatarFactory<?, ?> getAvatarFactory() {
        return service.getAvatarFactory();
    }
}
