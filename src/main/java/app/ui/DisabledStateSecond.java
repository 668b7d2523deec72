/*
 * FlagState5 subclass built with false, shared through the static INSTANCE.
 */
package app.ui;

public final class DisabledStateSecond extends FlagState5 {
    public static final DisabledStateSecond INSTANCE = new DisabledStateSecond();
    public DisabledStateSecond() {
        super(false);
    }
}
