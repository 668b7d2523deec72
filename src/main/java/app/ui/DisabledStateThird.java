/*
 * FlagState5 subclass built with false, shared through the static INSTANCE.
 */
package app.ui;

public final class DisabledStateThird extends FlagState5 {
    public static final DisabledStateThird INSTANCE = new DisabledStateThird();
    public DisabledStateThird() {
        super(false);
    }
}
