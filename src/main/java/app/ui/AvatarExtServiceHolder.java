/*
 * A process-wide IAvatarExtService that forwards each call to one underlying service, chosen once
 * at construction. It prefers the instance ServiceLoader2.getService returns. Otherwise it falls
 * back to a single AvatarExtServiceImpl, created lazily and cached in a static field of
 * ServiceLoader2. That cache lets every holder share the same implementation.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.avatar.advance.service.AvatarExtServiceImpl;
import com.ss.android.ugc.aweme.avatar.advance.service.IAvatarExtService;

/**
 * 头像扩展功能管理
 */
public final class AvatarExtServiceHolder implements IAvatarExtService {
    /**
     * Built eagerly when the class is first used, so the service lookup runs once at that point.
     */
    public static final AvatarExtServiceHolder INSTANCE = new AvatarExtServiceHolder();

    public final IAvatarExtService service;
    public AvatarExtServiceHolder() {
        Object ret = ServiceLoader2.getService(IAvatarExtService.class, false);
        IAvatarExtService service = null;
        if (ret != null) {
            service = (IAvatarExtService) ret;
        } else {
            if (ServiceLoader2.avatarExtServiceImpl == null) {
                synchronized (IAvatarExtService.class) {
                    // Checked again inside the lock so that two threads racing past the outer
                    // check create only one AvatarExtServiceImpl.
                    if (ServiceLoader2.avatarExtServiceImpl == null) {
                        AvatarExtServiceImpl avatarExtServiceImpl = new AvatarExtServiceImpl();

                        ServiceLoader2.avatarExtServiceImpl = avatarExtServiceImpl;
                    }
                }
            }
            // Reads the cached impl whether this call or an earlier one created it.
            service=ServiceLoader2.avatarExtServiceImpl;
        }
        this.service=service;
    }

    /**
     * 注册插件
     */
    @Override
    public void registerAvatar(@NonNull AvatarExecutor executor, @NonNull AvatarNodeCreator creator) {
        // Delegates unchanged; whichever service was picked at construction receives every
        // registration.
        service.registerAvatar(executor, creator);
    }

    /**
     * 获取ComponentsView的工厂
     */
    @Override
    public AvatarNodeCreator getAvatarNodeCreator() {
        return service.getAvatarNodeCreator();
    }
}
