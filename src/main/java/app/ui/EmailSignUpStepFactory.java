/*
 * A no-argument callback that builds the tabbed email sign-up page for the combined phone/email
 * sign-up screen. It starts from a copy of the host's arguments, sets current_page to email
 * sign-up and pairs the page with a title string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailSignUpTabFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailSignUpFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EmailSignUpStepFactory extends LambdaBase implements Function0 {
    public final PhoneEmailSignUpFragment sourceFragment;

    public EmailSignUpStepFactory(PhoneEmailSignUpFragment fragment) {
        super(0);
        this.sourceFragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle args = new Bundle(sourceFragment.getArguments());
        args.putInt("current_page", NextPageType.INPUT_EMAIL_SIGN_UP.getValue());
        // After this removal the new page's arguments carry no next_page entry inherited from the
        // host.
        args.remove("next_page");
        EmailSignUpTabFragment page = new EmailSignUpTabFragment();
        page.setArguments(args);
        return new StepPage(page, sourceFragment.getString(R.string.l8b));
    }
}
