/*
 * Handles clicks for four two-step account-verification fragments and a rating bar, choosing the
 * handler by the listenerId fixed at construction. Ids 0 to 3 each read the fragment's arguments,
 * store nextPage under "next_page" and hand the bundle to that fragment's goToNextPage. Id 4
 * treats nextPage as the index of the tapped star, enables and restyles the submit button and
 * recolours every star. target must have the type that matches the id, or the cast fails on click.
 */
package Y;

import app.ui.RatingBarView;
import app.ui.PhoneLoginHelper;

import android.os.Bundle;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.account.login.twostep.TOTPCodeVerifyFragment;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifyEmailFor2046Fragment;
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifySmsFor2046Fragment;
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class ACListenerS57S0101000_27 implements View.OnClickListener {
    public final int listenerId;
    /**
     * A page value for ids 0 to 3, but a zero-based star index for id 4.
     */
    public int nextPage;
    public Object target;

    public ACListenerS57S0101000_27(Object target, int nextPage, int listenerId) {
        this.listenerId = listenerId;
        this.target = target;
        this.nextPage = nextPage;
    }

    public static final void onClickTotpVerify(ACListenerS57S0101000_27 listener, View view) {
        TOTPCodeVerifyFragment totpCodeVerifyFragment = (TOTPCodeVerifyFragment) listener.target;
        Bundle arguments = totpCodeVerifyFragment.getArguments();
        // When the fragment has no arguments, a fresh empty Bundle is passed instead, so
        // goToNextPage then receives no "next_page" entry.
        if (arguments != null) {
            arguments.putInt("next_page", listener.nextPage);
        } else {
            arguments = new Bundle();
        }
        totpCodeVerifyFragment.goToNextPage(arguments);
    }

    public static final void onClickEmailVerify(ACListenerS57S0101000_27 listener, View view) {
        TwoStepVerifyEmailFor2046Fragment twoStepVerifyEmailFor2046Fragment = (TwoStepVerifyEmailFor2046Fragment) listener.target;
        Bundle arguments = twoStepVerifyEmailFor2046Fragment.getArguments();
        // Like the other verify handlers, but it also copies the fragment's email into the same
        // bundle through PhoneLoginHelper; with no arguments, neither value is added.
        if (arguments != null) {
            arguments.putInt("next_page", listener.nextPage);
            PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
            TwoStepVerifyEmailFor2046Fragment emailFragment = (TwoStepVerifyEmailFor2046Fragment) listener.target;
            phoneLoginHelper.getClass();
            PhoneLoginHelper.putEmail(arguments, emailFragment.getEmail());
        } else {
            arguments = new Bundle();
        }
        twoStepVerifyEmailFor2046Fragment.goToNextPage(arguments);
    }

    public static final void onClickSmsVerify(ACListenerS57S0101000_27 listener, View view) {
        TwoStepVerifySmsFor2046Fragment twoStepVerifySmsFor2046Fragment = (TwoStepVerifySmsFor2046Fragment) listener.target;
        Bundle arguments = twoStepVerifySmsFor2046Fragment.getArguments();
        if (arguments != null) {
            arguments.putInt("next_page", listener.nextPage);
        } else {
            arguments = new Bundle();
        }
        twoStepVerifySmsFor2046Fragment.goToNextPage(arguments);
    }

    public static final void onClickPasswordVerify(ACListenerS57S0101000_27 listener, View view) {
        VerifyPasswordFragment verifyPasswordFragment = (VerifyPasswordFragment) listener.target;
        Bundle arguments = verifyPasswordFragment.getArguments();
        if (arguments != null) {
            arguments.putInt("next_page", listener.nextPage);
        } else {
            arguments = new Bundle();
        }
        verifyPasswordFragment.goToNextPage(arguments);
    }

    public static final void onClickRating(ACListenerS57S0101000_27 listener, View view) {
        ((RatingBarView) listener.target).getSubmit().setButtonVariant(0);
        ((RatingBarView) listener.target).getSubmit().setEnabled(true);
        RatingBarView ratingBarView = (RatingBarView) listener.target;
        // nextPage holds the tapped star's index, so selectedCount is one more: tapping index 2
        // gives 3 selected stars.
        ratingBarView.selectedCount = listener.nextPage + 1;
        int size = ((ArrayList) ratingBarView.stars).size();
        // Stars below selectedCount get the R.attr.n_ tint and the rest get R.attr.zb; with
        // selectedCount 3 and five stars, indices 0 to 2 get the first and 3 and 4 the second.
        // Every star is repainted, so lowering the rating clears the higher ones.
        for (int i = 0; i < size; i++) {
            if (i < ratingBarView.selectedCount) {
                ListProtector.get(ratingBarView.stars, i).setTintColorRes(R.attr.n_);
            } else {
                ListProtector.get(ratingBarView.stars, i).setTintColorRes(R.attr.zb);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 4 map to the TOTP, email, SMS, password and rating handlers; any other id is
        // ignored.
        switch (this.listenerId) {
            case 0:
                ACListenerS57S0101000_27.onClickTotpVerify((ACListenerS57S0101000_27) this, view);
                return;
            case 1:
                ACListenerS57S0101000_27.onClickEmailVerify((ACListenerS57S0101000_27) this, view);
                return;
            case 2:
                ACListenerS57S0101000_27.onClickSmsVerify((ACListenerS57S0101000_27) this, view);
                return;
            case 3:
                ACListenerS57S0101000_27.onClickPasswordVerify((ACListenerS57S0101000_27) this, view);
                return;
            case 4:
                ACListenerS57S0101000_27.onClickRating((ACListenerS57S0101000_27) this, view);
                return;
            default:
                return;
        }
    }
}
