/*
 * Stats categories whose declaration order sets each one's bit position in an int flag word, which
 * isSet tests.
 */
package app.ui;

public enum StatsFlag {
    message,
    adm,
    avo_cache_info,
    transport_layer_status,
    video_filter,
    url,
    video_frame_elapse,
    camera,
    rms,
    adm_status,
    adm_pts_info,
    transport_send_stall,
    push_stream_stall_status,
    roi;

    /**
     * The bit is the ordinal, so url (ordinal 5) tests 1 << 5 = 32; inserting or reordering
     * constants shifts every later bit.
     */
    public static boolean isSet(int flag, StatsFlag feature) {
        return (flag & (1 << feature.ordinal())) != 0;
    }
}
