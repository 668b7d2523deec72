/*
 * Holds options for sensor registration, screen status and the continuous predict interval, and
 * renders them as one string for logging.
 */
package app.ui;

public final class HarConfig {

    public boolean optSensorRegister;
    public boolean screenStatus;
    /**
     * Stays -1 until an interval is set.
     */
    public int predictIntervalMs = -1;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("HARConfig{");
        sb.append("pitayaBusinessName='").append((String) null).append('\'');
        sb.append("continuousPredictIntervalMs='").append(predictIntervalMs).append('\'');
        sb.append("optSensorRegister='").append(optSensorRegister).append('\'');
        sb.append("getScreenStatus='").append(screenStatus).append('\'');
        sb.append('}');
        return StringBuilderUtils.log(sb);
    }


}
