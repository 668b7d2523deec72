/*
 * A lookup from AuthChannelType ordinal to switch case number: CONTACT maps to 1, FACEBOOK to 2,
 * and other slots stay 0.
 */
package app.ui;

public final class ContactFacebookSwitchMap {
    // Maps AuthChannelType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$ui$AuthChannelType;

    static {
        int[] ordinals = new int[AuthChannelType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
        // keeps 0.
        try {
            ordinals[AuthChannelType.CONTACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthChannelType.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AuthChannelType = ordinals;
    }
}
