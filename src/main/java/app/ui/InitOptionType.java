/*
 * Memberless OptionType4 singleton that InitMode reports as its mode.
 */
package app.ui;

public final class InitOptionType implements OptionType4 {
    public static final InitOptionType INSTANCE = new InitOptionType();
}
