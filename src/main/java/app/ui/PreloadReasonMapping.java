/*
 * Maps PreloadFailureReason ordinals to switch case numbers 1 to 3; every other reason stays at 0.
 */
package app.ui;

public final class PreloadReasonMapping {
    public static final int[] SWITCH_MAP;

    static {
        int[] ordinals = new int[PreloadFailureReason.values().length];
        // Each entry is guarded by NoSuchFieldError, so an absent enum constant leaves its slot at
        // 0 instead of failing class initialization.
        try {
            ordinals[PreloadFailureReason.VIDEO_URL_LIST_EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PreloadFailureReason.VIDEO_ID_IS_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PreloadFailureReason.DOWNLOAD_SERVICE_CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_MAP = ordinals;
    }
}
