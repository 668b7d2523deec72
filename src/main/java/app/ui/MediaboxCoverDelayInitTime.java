/*
 * Stores the long getLongValue returns for mediabox_cover_delay_init_time, requested with 0L, read
 * once at class load.
 */
package app.ui;

public final class MediaboxCoverDelayInitTime {
    public static final long mediaboxCoverDelayInitTime;

    static {
        mediaboxCoverDelayInitTime =
                ExperimentManager
                        .getInstance()
                        .getLongValue(31744, 0L, "mediabox_cover_delay_init_time", true);
    }
}
