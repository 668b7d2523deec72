/*
 * Verification callback that sets a shared boolean holder to false when the response reports
 * empty; any other response leaves the holder unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.verification.VerificationResponse;

public final class EmptyFlagCallback extends VerificationCallback {
    public final BooleanHolder emptyFlag;

    public EmptyFlagCallback(BooleanHolder booleanHolder) {
        this.emptyFlag = booleanHolder;
    }

    @Override
    public final void onResponse(VerificationResponse verificationResponse) {
        if (verificationResponse.isEmpty()) {
            this.emptyFlag.element = false;
        }
    }
}
