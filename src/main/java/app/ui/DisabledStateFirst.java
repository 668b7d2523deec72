/*
 * FlagState5 subclass built with false, shared through the static INSTANCE.
 */
package app.ui;

public final class DisabledStateFirst extends FlagState5 {
    public static final DisabledStateFirst INSTANCE = new DisabledStateFirst();
    public DisabledStateFirst() {
        super(false);
    }
}
