package app.ui;

/**
 * Reads the player duration held by {@link LiveAvatarOverlayBase}.
 */
public final class PlayerDurationUtil {

    /**
     * The value is unboxed through Number, so a null playerDuration throws.
     */
    public static final long getPlayerDuration() {
        return ((Number) LiveAvatarOverlayBase.playerDuration.getValue()).longValue();
    }

}
