/*
 * Eagerly created singleton for the looping segment covering frames 0 through 59, whose URL comes
 * from DarkUrlProvider.
 */
package app.ui;

public final class DarkAnimationStage extends AnimationStage {
    public static final DarkAnimationStage instance;

    static {
        DarkAnimationStage s = new DarkAnimationStage();
        instance = s;
    }

    public DarkAnimationStage() {
        super(new DarkUrlProvider(AnimationStage.darkUrlHolder), 0, 59, true);
    }
}
