package app.ui;

/**
 * Monitor for the device info state.
 */
public final class DeviceInfoTaskConfig extends BaseMonitor<DeviceInfo9, DeviceInfo9> {

    public static final DeviceInfoTaskConfig INSTANCE = new DeviceInfoTaskConfig();

    @Override
    public final ResourceKind getTaskType() {
        return DeviceInfoProvider.DeviceInfo;
    }

    /** Returns a new empty state container. */
    @Override
    public final DeviceInfo9 createState() {
        return new DeviceInfo9();
    }

    /** Returns the shared DeviceInfo9 state, or a fresh one if unavailable. */
    @Override
    public final DeviceInfo9 getState() {
        // sharedState is initialised after INSTANCE, so during class initialisation it can still
        // be null; the fallback covers that window.
        DeviceInfo9 result = sharedState;
        return result != null ? result : new DeviceInfo9();
    }

    @Override
    public final boolean isSameState(DeviceInfo9 a, DeviceInfo9 b) {
        // Always false, so no two states ever compare as the same.
        return false;
    }

    public static final DeviceInfo9 sharedState = new DeviceInfo9();
}
