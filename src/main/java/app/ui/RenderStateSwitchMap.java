/*
 * Each listed constant gets case index 1 to 3, and any other ordinal keeps 0. NoSuchFieldError is
 * caught per entry, so the table still initialises if RenderState lacks one of these constants.
 */
package app.ui;

// Maps RenderState ordinals to the case indexes used by switches over it.
public final class RenderStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$RenderState;

    static {
        int[] ordinals = new int[RenderState.values().length];
        try {
            ordinals[RenderState.ALL_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RenderState.WAIT_REGISTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RenderState.WAIT_RENDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RenderState = ordinals;
    }
}
