/*
 * Sorts one integer mode into fixed groups: 1 or 2, 3 or 4, exactly 4, or any nonzero value. The
 * mode is read from a static lazy value built from FeedLandscapeTypeFlag.
 */
package app.ui;

public final class ModeStatusChecker implements ModeStatus {
    public static final ModeStatusChecker instance = new ModeStatusChecker();

    public static final LazyValue modeLazy = LazyFactory2.lazyOf(new FeedLandscapeTypeFlag());

    public static int getMode() {
        return ((Number) modeLazy.getValue()).intValue();
    }

    @Override
    public boolean isModeOneOrTwo() {
        return getMode() == 2 || getMode() == 1;
    }

    @Override
    public boolean isModeActive() {
        // A disabled block in the AbTestManager config forces inactive, whatever the mode is.
        if (AbTestManager.instance.getConfig().block().isDisabled()) {
            return false;
        }
        return getMode() != 0;
    }

    @Override
    public boolean isModeThreeOrFour() {
        return getMode() == 3 || getMode() == 4;
    }

    @Override
    public boolean isModeFour() {
        return getMode() == 4;
    }
}
