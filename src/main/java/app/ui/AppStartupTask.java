/*
 * Monitor plugin for the startup stage, shared as the single instance that AppInitializer creates.
 * It keeps a LifecycleEvent as its state, creates a fresh one on request and reports a change when
 * the current values of two states differ, with no delay.
 */
package app.ui;

public final class AppStartupTask extends BaseMonitor {
    public static volatile AppStartupTask instance;
    public LifecycleEvent state = new LifecycleEvent();

    @Override
    public final boolean isNotDebug() {
        return (Boolean) ReleaseModeSetting.Companion.getValue();
    }

    @Override
    public final ResourceKind getTaskType() {
        return LaunchStage.SATRTUP;
    }

    @Override
    public final Object createState() {
        return new LifecycleEvent();
    }

    @Override
    public final Object getState() {
        return this.state;
    }

    @Override
    public final boolean isStateChanged(Object newState, Object oldState) {
        LifecycleEvent new_state = (LifecycleEvent) newState;
        LifecycleEvent old_state = (LifecycleEvent) oldState;
        // Compares with equals on current, so the new state's current must be non-null.
        return !new_state.current.equals(old_state.current);
    }

    @Override
    public final long getDelay() {
        return 0L;
    }

    public AppStartupTask() {
    }
}
