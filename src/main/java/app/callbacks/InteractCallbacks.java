/*
 * Three callbacks chosen by kind. One stores an integer as the static maximum text length. One
 * adds a comment_pin entry to an event log builder and returns it. One adds the interact service's
 * linked user ids to the shared InteractUserIds set, choosing how by a status code.
 */
package app.callbacks;

import app.ui.EventLogBuilder;
import app.ui.TextFormatter3;
import app.ui.InteractUserIds;
import app.ui.ServiceLocator26;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InteractCallbacks implements Function1 {
    public final int kind;
    public InteractCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeSetTextMaxLength(this, p0);
            case 1: return invokeCommentPinFeature(this, p0);
            case 2: return invokeSyncInteractUsers(this, p0);
            default: return null;
        }
    }
    public static final Object invokeSetTextMaxLength(InteractCallbacks self, Object p0) {
        Integer n = (Integer) p0;
        TextFormatter3 f = TextFormatter3.INSTANCE;
        // Unboxing a null Integer throws NullPointerException. The value goes into a static field,
        // so it applies to every reader of TextFormatter3.maxLength.
        int len = n;
        TextFormatter3.maxLength = len;
        return Unit.INSTANCE;
    }
    public static final Object invokeCommentPinFeature(InteractCallbacks self, Object p0) {
        EventLogBuilder b = (EventLogBuilder) p0;
        b.putValue("comment_pin", "features");
        // Returns the same builder it was given, so the caller can keep chaining calls.
        return b;
    }
    public static final Object invokeSyncInteractUsers(InteractCallbacks self, Object p0) {
        Integer status = (Integer) p0;
        Set<Long> ids0 = InteractUserIds.createdSource;
        int s = status;
        // Only statuses 2 and 4 change the set. Status 2 adds the service's id list in one addAll.
        // Status 4 walks the linked User objects and adds each id. Any other status leaves the set
        // as it is. Ids are only ever added here, and the Set keeps a single copy of each one.
        if (s != 2) {
            if (s == 4) {
                IInteractService svc = ServiceLocator26.getService(IInteractService.class);
                for (User u : svc.getLinkedUsers()) {
                    long uid = u.getId();
                    InteractUserIds.createdSource.add(uid);
                }
            }
        } else {
            IInteractService svc2 = ServiceLocator26.getService(IInteractService.class);
            List<Long> ids = svc2.getLinkedUserIds();
            InteractUserIds.createdSource.addAll(ids);
        }
        return Unit.INSTANCE;
    }
}
