/*
 * Maps FirstFrameType ordinals to fixed case numbers for switch dispatch: camera gives 1, UI gives
 * 2, and any other ordinal stays 0.
 */
package app.ui;

public final class FirstFrameTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FirstFrameType;

    static {
        int[] mapping = new int[FirstFrameType.values().length];
        // If the loaded enum lacks this constant, NoSuchFieldError is caught, leaving that slot 0
        // instead of failing class setup.
        try {
            mapping[FirstFrameType.CAMERA_FIRST_FRAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[FirstFrameType.UI_FIRST_FRAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FirstFrameType = mapping;
    }
}
