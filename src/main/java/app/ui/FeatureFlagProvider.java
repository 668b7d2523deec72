/*
 * Reports checked exactly when SearchEntryToggle.isSearchOff holds, through a shared stateless
 * instance.
 */
package app.ui;

public final class FeatureFlagProvider implements Checkable5 {

    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();

    @Override
    public boolean isChecked() {
        return SearchEntryToggle.isSearchOff();
    }
}
