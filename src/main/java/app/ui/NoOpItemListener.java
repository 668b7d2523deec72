/*
 * Implements PrivacyLifecycleObserver with final callbacks that ignore every item, so subclasses
 * cannot override them.
 */
package app.ui;

public class NoOpItemListener implements PrivacyLifecycleObserver {

    @Override
    public final void onChange(LabeledItem item) {}

    @Override
    public final void onCreate(LabeledItem item) {}

    @Override
    public final void onStop(LabeledItem item) {}
}
