/*
 * Returns the profile's click_comment_button_label feature value; any Exception thrown by the
 * lookup is replaced by the string "-1".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ClickCommentButtonLabel extends Lambda implements Function0 {
    public ClickCommentButtonLabel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return AdaptivePortraitProvider.profile.getFeatureValue("click_comment_button_label");
        } catch (Exception e) {
            return "-1";
        }
    }
}
