/*
 * Singleton ILauncherTaskApi that forwards each call unchanged to the LauncherTaskApiImpl instance
 * captured at construction. Returned tasks and listeners come straight from that implementation.
 * Call order, such as startTasks against initPowerPreload, is not enforced here.
 */
package app.ui;

import com.ss.android.ugc.aweme.impl.LauncherTaskApiImpl;
import com.ss.android.ugc.aweme.launcher.service.launcher.ILauncherTaskApi;

public final class LauncherTaskApiDelegate implements ILauncherTaskApi {
    public static final LauncherTaskApiDelegate INSTANCE = new LauncherTaskApiDelegate();
    /**
     * Captured once per instance, so a later change to what LauncherTaskApiImpl.getInstance
     * returns is not seen.
     */
    public final ILauncherTaskApi delegate = LauncherTaskApiImpl.getInstance();

    public LauncherTaskApiDelegate() {
    }

    @Override
    public final IdleTask getBootTask() {
        return this.delegate.getBootTask();
    }

    @Override
    public final IdleTask getDelayedTask() {
        return this.delegate.getDelayedTask();
    }

    @Override
    public final IdleTask getLaunchTask() {
        return this.delegate.getLaunchTask();
    }

    @Override
    public final IdleTask getBackgroundTask() {
        return this.delegate.getBackgroundTask();
    }

    @Override
    public final TaskStateListener getPowerTask() {
        return this.delegate.getPowerTask();
    }

    @Override
    public final void startTasks() {
        // Pure pass-through; calling it twice invokes the delegate twice, with no guard here.
        this.delegate.startTasks();
    }

    @Override
    public final void initPowerPreload() {
        this.delegate.initPowerPreload();
    }
}
