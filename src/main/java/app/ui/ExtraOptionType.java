/*
 * Memberless OptionType4 singleton, told apart from other modes only by its type.
 */
package app.ui;

public final class ExtraOptionType implements OptionType4 {
    public static final ExtraOptionType INSTANCE = new ExtraOptionType();
}
