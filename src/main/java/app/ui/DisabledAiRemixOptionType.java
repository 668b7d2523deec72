/*
 * Memberless OptionType4 singleton that AiRemixDisabledPageKind returns as its mode.
 */
package app.ui;

public final class DisabledAiRemixOptionType implements OptionType4 {
    public static final DisabledAiRemixOptionType INSTANCE = new DisabledAiRemixOptionType();
}
