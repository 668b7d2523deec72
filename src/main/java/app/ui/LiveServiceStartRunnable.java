/*
 * Runnable that looks up the live outer service and takes its live service, or null if there is no
 * outer service. It then launches SubsServiceOnCreateCoroutine with the owning assem on an
 * IO-dispatcher scope, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.SubsServiceMainActivityAssem;

public final class LiveServiceStartRunnable implements Runnable {
    public final SubsServiceMainActivityAssem assem;

    @Override
    public final void run() {
        TraceSection.begin("SubsServiceMainActivityAssem@401a.onCreate$1");
        try {
            ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
            LiveService liveService = service != null ? service.getLiveService() : null;
            MainCoroutineDispatcher mainDispatcher = Dispatchers2.MAIN;
            CoroutineScope scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE);
            CoroutineLauncher4.launch(scope, null, null, new SubsServiceOnCreateCoroutine(this.assem, liveService, null), 3);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.shouldSwallow accepts are dropped and the trace
            // section is ended; others propagate.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("SubsServiceMainActivityAssem@401a.onCreate$1");
    }

    public LiveServiceStartRunnable(SubsServiceMainActivityAssem subsServiceMainActivityAssem) {
        this.assem = subsServiceMainActivityAssem;
    }
}
