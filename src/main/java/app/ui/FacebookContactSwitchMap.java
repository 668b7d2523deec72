/*
 * The reverse of the contact-first table: FACEBOOK ordinal maps to case 1, CONTACT to case 2, and
 * any other ordinal to 0.
 */
package app.ui;

public final class FacebookContactSwitchMap {
    // Maps AuthChannelType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$ui$AuthChannelType;

    static {
        int[] ordinals = new int[AuthChannelType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, so its slot simply stays 0.
        try {
            ordinals[AuthChannelType.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthChannelType.CONTACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AuthChannelType = ordinals;
    }
}
