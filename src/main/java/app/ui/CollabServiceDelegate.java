/*
 * Forwards every ICollabService call to one underlying service chosen when the singleton is built.
 * The constructor first asks ServiceRegistry2 for a registered ICollabService; only when none is
 * found does it fall back to a shared CollabServiceImpl kept in ServiceRegistry2.collabService and
 * created at most once. Each override passes its arguments through unchanged and returns the
 * target's result.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.service.CollabServiceImpl;
import com.ss.android.ugc.aweme.service.ICollabEventTrackingService;
import com.ss.android.ugc.aweme.service.ICollabService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollabServiceDelegate implements ICollabService {
    /**
     * Eager singleton; the service lookup runs once, when this class is initialised.
     */
    public static final CollabServiceDelegate INSTANCE = new CollabServiceDelegate();
    /**
     * Final, so a service registered after construction is never picked up by this instance.
     */
    public final ICollabService service;

    public CollabServiceDelegate() {
        // A null result sends construction down the fallback path.
        Object registered = ServiceRegistry2.getService(ICollabService.class, false);
        ICollabService resolved;
        if (registered != null) {
            resolved = (ICollabService) registered;
        } else {
            // No registered service: lazily create the default implementation once
            if (ServiceRegistry2.collabService == null) {
                synchronized (ICollabService.class) {
                    if (ServiceRegistry2.collabService == null) {
                        ServiceRegistry2.collabService = new CollabServiceImpl();
                    }
                }
            }
            // Read after the block, so it holds whichever instance was stored, including one made
            // by another thread.
            resolved = ServiceRegistry2.collabService;
        }
        service = resolved;
    }

    @Override
    public final boolean isCollabEnabled() { return service.isCollabEnabled(); }
    @Override
    public final void startCollab() { service.startCollab(); }
    @Override
    public final void bindCollab(HostActivity activity, ActivityResultDispatcher dispatcher) {
        service.bindCollab(activity, dispatcher);
    }
    @Override
    public final long getCollabDuration() { return service.getCollabDuration(); }
    @Override
    public final void clearCollab() { service.clearCollab(); }
    @Override
    public final boolean isCollabActive() { return service.isCollabActive(); }
    @Override
    public final long getCollabTimestamp() { return service.getCollabTimestamp(); }
    @Override
    public final ICollabEventTrackingService getEventTrackingService() { return service.getEventTrackingService(); }
    @Override
    public final void attachToAssem(ReusedUIAssem assem, int first, int second) {
        service.attachToAssem(assem, first, second);
    }
    @Override
    public final LiveData getCollabLiveData(LifecycleRegistry registry) { return service.getCollabLiveData(registry); }
    /**
     * Six arguments are passed positionally; three of them are Strings, so swapping them still
     * compiles.
     */
    @Override
    public final void openCollab(String first, HostActivity activity, Aweme aweme, String second, Function0<Unit> callback, String third) {
        service.openCollab(first, activity, aweme, second, callback, third);
    }
    @Override
    public final void showCollab(HostActivity activity, Aweme aweme, boolean flag) {
        service.showCollab(activity, aweme, flag);
    }
    @Override
    public final void selectCollabUsers(Context context, String source, List<? extends User> users, OnActivityResultCallback callback) {
        service.selectCollabUsers(context, source, users, callback);
    }
}
