/*
 * A no-argument callback that builds the email login page for the combined phone/email login
 * screen. It copies the host fragment's arguments, marks email login as the current page, drops
 * any next_page, and pairs the page with a title string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLoginFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailLoginFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EmailLoginStepFactory extends LambdaBase implements Function0 {
    public final PhoneEmailLoginFragment sourceFragment;

    public EmailLoginStepFactory(PhoneEmailLoginFragment fragment) {
        super(0);
        this.sourceFragment = fragment;
    }

    @Override
    public Object invoke() {
        EmailLoginFragment page = new EmailLoginFragment();
        // The copy is a separate Bundle, so adding or removing its keys leaves the host fragment's
        // own arguments unchanged.
        Bundle args = new Bundle(sourceFragment.getArguments());
        page.setArguments(args);
        Bundle pageArgs = page.getArguments();
        pageArgs.putInt("current_page", NextPageType.INPUT_EMAIL_LOGIN.getValue());
        pageArgs.remove("next_page");
        return new StepPage(page, sourceFragment.getString(R.string.f_n));
    }
}
