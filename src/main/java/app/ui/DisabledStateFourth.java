/*
 * FlagState5 subclass built with false; it has no static instance, so callers construct it.
 */
package app.ui;

public final class DisabledStateFourth extends FlagState5 {
    public DisabledStateFourth() {
        super(false);
    }
}
