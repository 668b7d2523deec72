/*
 * Fixed MultiHostError constants, each pairing a numeric server code with a string key. Callers
 * can compare against these shared instances to recognise known server errors.
 */
package app.ui;

public final class ServerErrorCodes {

    public static final MultiHostError CANCEL_AFTER_AGREE = new MultiHostError(4004255, "server_error_cancel_after_agree");

    public static final MultiHostError LINK_MIC_SUCCESS = new MultiHostError(4004250, "server_error_link_mic_success");

    public static final MultiHostError LINK_MIC_STOP = new MultiHostError(4004251, "server_error_link_mic_stop");

    public static final MultiHostError MODEL_SWITCH = new MultiHostError(99880001, "server_error_model_switch");

    public static final MultiHostError REGIONAL_BLOCK = new MultiHostError(4032005, "server_error_regional_block");

    public static final MultiHostError MULTI_GUEST_MODE_CONFLICT = new MultiHostError(4004590, "server_error_co_host_multi_guest_mode_conflict");
}
