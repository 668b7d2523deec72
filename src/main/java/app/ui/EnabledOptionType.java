/*
 * Memberless OptionType4 singleton used as the enabled mode by PublishPolicy implementations.
 */
package app.ui;

public final class EnabledOptionType implements OptionType4 {
    public static final EnabledOptionType INSTANCE = new EnabledOptionType();
}
