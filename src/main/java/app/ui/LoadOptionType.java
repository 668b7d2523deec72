/*
 * Memberless OptionType4 singleton that LoadMode2 reports as its mode.
 */
package app.ui;

public final class LoadOptionType implements OptionType4 {
    public static final LoadOptionType INSTANCE = new LoadOptionType();
}
