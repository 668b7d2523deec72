/*
 * Singleton grid-layout policy whose answers come from lazy settings. A DeviceLevelSetting of 1
 * both marks the layout as at the top and passes span indexes through. When enabled, the column
 * count follows DeviceLevelBucket's width buckets.
 */
package app.ui;

public final class DeviceLevelPolicy implements ExploreGridLayoutInfo {
    public static final DeviceLevelPolicy INSTANCE = new DeviceLevelPolicy();

    @Override // app.ui.ExploreGridLayoutInfo
    public final boolean isAtTop() {
        return ((Number) DeviceLevelSetting.value.getValue()).intValue() == 1;
    }

    @Override // app.ui.ExploreGridLayoutInfo
    public final boolean isEnabled() {
        return ((Boolean) DeviceEnabledSetting.value.getValue()).booleanValue();
    }

    @Override // app.ui.ExploreGridLayoutInfo
    public final boolean isScrollable() {
        return ((Boolean) PreloadEnabledSetting.value.getValue()).booleanValue();
    }

    @Override // app.ui.ExploreGridLayoutInfo
    public final int resolveColumnCount(int width) {
        if (!isEnabled()) {
            return 2;
        }
        return DeviceLevelBucket.toLevelBucket(width);
    }

    @Override // app.ui.ExploreGridLayoutInfo
    public final int resolveSpanIndex(int index) {
        return ((Number) DeviceLevelSetting.value.getValue()).intValue() != 1 ? 0 : index;
    }
}
