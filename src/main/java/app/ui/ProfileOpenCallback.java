/*
 * Reports the outcome of opening the bind half page through the profile service, then runs an
 * optional follow-up action. Success reports "success" and runs onSuccessAction. Failure and lack
 * of capability both report "failure", with the reasons open_error and no_capability, and run
 * onFailureAction.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.edit.ProfileLemon8ServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileOpenCallback implements OpenCallback2 {
    public final Function0<Unit> onSuccessAction;
    public final Function0<Unit> onFailureAction;
    public final String source;
    public final ProfileLemon8ServiceImpl service;

    /**
     * Either action may be null, in which case only the report is made.
     */
    public ProfileOpenCallback(ProfileLemon8ServiceImpl profileLemon8ServiceImpl, String str, Function0<Unit> function0, Function0<Unit> function02) {
        this.service = profileLemon8ServiceImpl;
        this.source = str;
        this.onSuccessAction = function0;
        this.onFailureAction = function02;
    }

    @Override
    public final void onFailure() {
        ProfileLemon8ServiceImpl profileLemon8ServiceImpl = this.service;
        String str = this.source;
        // getClass() fails fast with NullPointerException when the service is null, before the
        // static report call.
        profileLemon8ServiceImpl.getClass();
        ProfileLemon8ServiceImpl.reportBindHalfPageShowResult("failure", str, "open_error");
        Function0<Unit> function0 = this.onFailureAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onSuccess() {
        ProfileLemon8ServiceImpl profileLemon8ServiceImpl = this.service;
        String str = this.source;
        profileLemon8ServiceImpl.getClass();
        ProfileLemon8ServiceImpl.reportBindHalfPageShowResult("success", str, null);
        Function0<Unit> function0 = this.onSuccessAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * An extra outcome outside OpenCallback2; it differs from onFailure only in the reason
     * no_capability.
     */
    public final void onNoCapability() {
        ProfileLemon8ServiceImpl profileLemon8ServiceImpl = this.service;
        String str = this.source;
        profileLemon8ServiceImpl.getClass();
        ProfileLemon8ServiceImpl.reportBindHalfPageShowResult("failure", str, "no_capability");
        Function0<Unit> function0 = this.onFailureAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
