/*
 * A LinkMicAbility named "expand_both" that holds no state: end does nothing and isRunning always
 * returns false.
 */
package app.ui;

public final class ExpandBothAbility implements LinkMicAbility {
    @Override // app.ui.LinkMicAbility
    public final String getAbilityName() {
        return "expand_both";
    }

    @Override // app.ui.LinkMicAbility
    public final void end() {
    }

    @Override // app.ui.LinkMicAbility
    public final boolean isRunning() {
        return false;
    }
}
