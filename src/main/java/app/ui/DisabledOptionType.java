/*
 * Memberless OptionType4 singleton, returned as the disabled mode by several policies.
 */
package app.ui;

public final class DisabledOptionType implements OptionType4 {
    public static final DisabledOptionType INSTANCE = new DisabledOptionType();
}
