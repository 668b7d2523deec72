/*
 * A no-argument callback that builds the phone login page for the combined phone/email login
 * screen. It copies the host fragment's arguments, tags the page as phone login, drops next_page
 * and pairs the page with a title string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneEmailLoginFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneLoginFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class PhoneLoginStepFactory extends LambdaBase implements Function0 {
    public final PhoneEmailLoginFragment sourceFragment;

    public PhoneLoginStepFactory(PhoneEmailLoginFragment fragment) {
        super(0);
        this.sourceFragment = fragment;
    }

    @Override
    public Object invoke() {
        PhoneLoginFragment page = new PhoneLoginFragment();
        Bundle args = new Bundle(sourceFragment.getArguments());
        page.setArguments(args);
        Bundle pageArgs = page.getArguments();
        pageArgs.putInt("current_page", NextPageType.INPUT_PHONE_LOGIN.getValue());
        // Unlike the other step factories, this one also stores the new page's own login scene,
        // read after its arguments have been set.
        pageArgs.putInt("current_scene", page.getLoginScene().getValue());
        pageArgs.remove("next_page");
        return new StepPage(page, sourceFragment.getString(R.string.l8y));
    }
}
