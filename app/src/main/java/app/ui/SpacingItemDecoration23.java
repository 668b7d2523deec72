/*
 * Supplies fixed spacings to GridSpacingItemDecoration2: 9 base, 16 inner and 32 last. The
 * no-argument constructor passes true to the superclass, and the int constructor passes false.
 */
package app.ui;

public final class SpacingItemDecoration23 extends GridSpacingItemDecoration2 {
    @Override
    public final float getBaseSpacing() {
        return 9.0f;
    }

    @Override
    public final float getInnerSpacing() {
        return 16.0f;
    }

    @Override
    public final float getLastSpacing() {
        return 32.0f;
    }

    public SpacingItemDecoration23() {
        super(true);
    }

    public SpacingItemDecoration23(int tabToPanelSpace) {
        super(false);
    }
}
