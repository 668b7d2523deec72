/*
 * FlagState5 subclass built with false, shared through the static INSTANCE.
 */
package app.ui;

public final class DisabledStateFifth extends FlagState5 {
    public static final DisabledStateFifth INSTANCE = new DisabledStateFifth();
    public DisabledStateFifth() {
        super(false);
    }
}
