/*
 * A shared FlagState5 instance whose flag is constructed as false.
 */
package app.ui;

public final class DisabledRippleTheme extends FlagState5 {
    public static final DisabledRippleTheme INSTANCE = new DisabledRippleTheme();

    public DisabledRippleTheme() {
        super(false);
    }
}
