/*
 * Value type whose hashCode, toString and equals work from constant zeros rather than instance
 * state, so every instance hashes alike, prints the same fixed text and equals any other instance
 * of the class.
 */
package app.ui;

public final class AudioMetricsThresholdParams {

    @Override
    public final int hashCode() {
        // Every term is Double.hashCode(0.0d), which is 0 because positive zero has all-zero bits,
        // so the whole nested sum and product comes to 0.
        return (((((((((Double.hashCode(0.0d) * 31 * 31 + Double.hashCode(0.0d)) * 31 * 31 + Double.hashCode(0.0d)) * 31 + Double.hashCode(0.0d)) * 31
                + Double.hashCode(0.0d)) * 31 * 31 + Double.hashCode(0.0d)) * 31 + Double.hashCode(0.0d)) * 31 * 31 + Double.hashCode(0.0d)) * 31 * 31
                * 31 + Double.hashCode(0.0d)) * 31 + Double.hashCode(0.0d)) * 31 * 31 * 31;
    }

    @Override
    public final String toString() {
        // The text is a fixed literal; none of the listed keys is read from a field.
        return "AudioMetricsThresholdParams(band_std_left=0, band_std_right=0, clipping_rate=0.0, cutoff_frequency_left=0, cutoff_frequency_left_conf=0.0, cutoff_frequency_right=0, cutoff_frequency_right_conf=0.0, dc_offset_left=0.0, dc_offset_right=0.0, integrated_loudness=0, peak_rate_left=0.0, peak_rate_right=0.0, rms_diff=0, rms_downmix_diff=0.0, rms_left_lower=0, rms_left_upper=0, rms_normed_std_left=0.0, rms_normed_std_right=0.0, rms_peak=0, rms_right_lower=0, rms_right_upper=0)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Each Double.compare(0.0d, 0.0d) yields 0, so only the instanceof test can fail: null
            // or another type gives false, and any instance of this class gives true.
            if (!(obj instanceof AudioMetricsThresholdParams) || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0 || Double.compare(0.0d, 0.0d) != 0) {
                return false;
            }
        }
        return true;
    }
}
