/*
 * Feature record for network portrait speeds: seven-day Wi-Fi and mobile speeds plus low and high
 * probe results per network type. Each is a float that starts at FloatDefaults.UNSET_VALUE.
 */
package app.ui;

public final class PortraitParams implements Feature2 {
    /**
     * Every field shares the same unset default, so a value that was never filled can be found by
     * comparing it with FloatDefaults.UNSET_VALUE.
     */
    public float speedWifi7d = FloatDefaults.UNSET_VALUE;
    public float speedMobile7d = FloatDefaults.UNSET_VALUE;
    public float speedTestLowProbeWifi = FloatDefaults.UNSET_VALUE;
    public float speedTestLowProbeMobile = FloatDefaults.UNSET_VALUE;
    public float speedTestHighProbeWifi = FloatDefaults.UNSET_VALUE;
    public float speedTestHighProbeMobile = FloatDefaults.UNSET_VALUE;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TTLHPortraitsFeature{");
        sb.append("speedWifi7d=");
        sb.append(this.speedWifi7d);
        sb.append(", speedMobile7d=");
        sb.append(this.speedMobile7d);
        sb.append(", speedTestLowProbeWifi=");
        sb.append(this.speedTestLowProbeWifi);
        sb.append(", speedTestLowProbeMobile=");
        sb.append(this.speedTestLowProbeMobile);
        sb.append(", speedTestHighProbeWifi=");
        sb.append(this.speedTestHighProbeWifi);
        sb.append(", speedTestHighProbeMobile=");
        sb.append(this.speedTestHighProbeMobile);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    @Override
    public void merge(Feature2 file) {
        // Copies all six values without condition, unset ones too, so merging a record with only
        // some speeds filled resets the rest to the unset default. Null input or any other type
        // leaves this record untouched.
        if (file != null && (file instanceof PortraitParams)) {
            PortraitParams other = (PortraitParams) file;
            this.speedWifi7d = other.speedWifi7d;
            this.speedMobile7d = other.speedMobile7d;
            this.speedTestLowProbeWifi = other.speedTestLowProbeWifi;
            this.speedTestLowProbeMobile = other.speedTestLowProbeMobile;
            this.speedTestHighProbeWifi = other.speedTestHighProbeWifi;
            this.speedTestHighProbeMobile = other.speedTestHighProbeMobile;
        }
    }
}
