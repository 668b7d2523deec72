/*
 * A no-argument callback that builds the phone sign-up page for the combined phone/email sign-up
 * screen. It edits a copy of the host's arguments to mark phone sign-up and drop next_page.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailSignUpFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneSignUpFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PhoneSignUpStepFactory extends LambdaBase implements Function0 {
    public final PhoneEmailSignUpFragment sourceFragment;

    public PhoneSignUpStepFactory(PhoneEmailSignUpFragment fragment) {
        super(0);
        this.sourceFragment = fragment;
    }

    @Override
    public Object invoke() {
        PhoneSignUpFragment page = new PhoneSignUpFragment();
        Bundle args = new Bundle(sourceFragment.getArguments());
        // The copy is edited before setArguments, the reverse of the login factories. The page
        // uses the same title string resource as PhoneLoginStepFactory.
        args.putInt("current_page", NextPageType.INPUT_PHONE_SIGN_UP.getValue());
        args.remove("next_page");
        page.setArguments(args);
        return new StepPage(page, sourceFragment.getString(R.string.l8y));
    }
}
