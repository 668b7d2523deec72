/*
 * Log tag "Social", built with null as its second argument and shared through SOCIAL.
 */
package app.ui;

public final class SocialCreationType extends LogTag12 {
    public static final SocialCreationType SOCIAL = new SocialCreationType();
    public SocialCreationType() {
        super("Social", null);
    }
}
