/*
 * Maps each avatar mode to a ring background style; any mode other than the four listed maps to
 * NONE.
 */
package app.ui;

public final class IndicatorStyleMapper {
    public static final BackgroundMode2 mapState(AvatarMode f) {
        // A null mode throws NullPointerException from the switch.
        switch (f) {
            case ON:       return BackgroundMode2.BRAND_RING;
            case OFF:      return BackgroundMode2.GRAY_RING;
            case PROGRESS: return BackgroundMode2.PRORGRESS;
            case FAIL:     return BackgroundMode2.RED_RING;
            default:       return BackgroundMode2.NONE;
        }
    }
}
