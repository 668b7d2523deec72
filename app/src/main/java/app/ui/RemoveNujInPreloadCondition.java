/*
 * Feature flag "remove_nuj_in_preload" that always reports disabled, whatever the app state is.
 */
package app.ui;

public final class RemoveNujInPreloadCondition extends FeatureFlag {
    public static final RemoveNujInPreloadCondition INSTANCE = new RemoveNujInPreloadCondition();

    @Override
    public final String getName() {
        return "remove_nuj_in_preload";
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
