/*
 * Room-scoped Integer setting under key publicscreen_slide_times, defaulting to 0, shared through
 * a single INSTANCE.
 */
package app.ui;

public final class SlideTimesSetting extends FeatureSetting<Integer> {

    public static final SlideTimesSetting INSTANCE = new SlideTimesSetting();

    public SlideTimesSetting() {
        super("publicscreen_slide_times", 0);
    }
}
