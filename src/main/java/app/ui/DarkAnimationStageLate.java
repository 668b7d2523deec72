/*
 * Eagerly created singleton for the non-looping segment covering frames 60 through 85, whose URL
 * comes from DarkUrlFunction.
 */
package app.ui;

public final class DarkAnimationStageLate extends AnimationStage {
    public static final DarkAnimationStageLate instance;

    static {
        DarkAnimationStageLate s = new DarkAnimationStageLate();
        instance = s;
    }

    public DarkAnimationStageLate() {
        super(new DarkUrlFunction(AnimationStage.darkUrlHolder), 60, 85, false);
    }
}
