/*
 * FlagState5 subclass built with false, shared through the static INSTANCE.
 */
package app.ui;

public final class DisabledStateSixth extends FlagState5 {
    public static final DisabledStateSixth INSTANCE = new DisabledStateSixth();
    public DisabledStateSixth() {
        super(false);
    }
}
