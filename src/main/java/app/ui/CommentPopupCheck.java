/*
 * Wraps a zero-argument Boolean check, bound to a PrivacyPopupChecker, that reports whether the
 * "comment_batch" restriction calls for a popup.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import kotlin.jvm.functions.Function0;

public final class CommentPopupCheck extends FunctionReferenceBase implements Function0 {
    public CommentPopupCheck(PrivacyPopupChecker privacyPopupChecker) {
        super(0, privacyPopupChecker, PrivacyPopupChecker.class, "shouldCommentPopup", "shouldCommentPopup()Z", 0);
    }

    @Override
    public final Object invoke() {
        boolean z;
        // Calling getClass on the bound receiver throws NullPointerException if the receiver is
        // null.
        this.receiver.getClass();
        PrivacySettingsRestrictionItem findRestriction = PrivacySettingsManager2.INSTANCE.findRestriction(0, "comment_batch");
        // A missing restriction and any resType other than 15 both give false.
        if (findRestriction == null || findRestriction.getResType() != 15) {
            z = false;
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
