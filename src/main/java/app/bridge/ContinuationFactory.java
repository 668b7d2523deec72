/*
 * Provides music UI pieces from a DI container, with each piece given the container directly. Kind
 * 0 builds a MusicHeaderFragment and kind 1 builds a MusicPanelView5. Other kinds fall back to
 * BaseTask8.provide.
 */
package app.bridge;

import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.MusicHeaderFragment;
import app.ui.MusicPanelView5;

public class ContinuationFactory extends BaseTask8 {
    public final int kind;

    public ContinuationFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object provide(DiContainer c) {
        switch (kind) {
            case 0: return provideMusicHeaderFragment(this, c);
            case 1: return provideMusicPanelView(this, c);
            default: return super.provide(c);
        }
    }
    public static final Object provideMusicHeaderFragment(ContinuationFactory self, DiContainer c) {
        // Creates a new fragment per call, built around the container passed to provide.
        return new MusicHeaderFragment(c);
    }
    public static final Object provideMusicPanelView(ContinuationFactory self, DiContainer c) {
        return new MusicPanelView5(c);
    }
}
