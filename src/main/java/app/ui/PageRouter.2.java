/*
 * Decides what follows an age-gate page by its type. AGE_GATE_LOGIN marks the current fragment's
 * arguments, resolves a phone number, and starts a code request whose outcomes go to consumers
 * built with the callback. AGE_GATE_SIGN_UP does the same only when the bundle has phone_signup
 * set. Otherwise it dismisses, as every other type does. With no current fragment, both request
 * branches return and do nothing.
 */
package app.ui;

import Y.AccountFlowConsumer;
import app.lambdas.AgeGateLoginConsumer;
import Y.AgeGateSignUpConsumer;
import Y.FlowActionConsumer;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;

public final class PageRouter {

	public static void routeToPage(NextPageType nextPageType, Bundle bundle, ActivityFlowCallback callback) {
		// Defaults to empty, so a missing sms_code_key sends an empty code instead of null.
		String string = "";
		switch (nextPageType) {
			case AGE_GATE_LOGIN:
				AgeGateTracker2.INSTANCE.logAfterAgeGate(nextPageType, AgeGateBehavior.QUICK_LOGIN_CONTINUE_FOR_SIGNUP, true);
				String stringValue = bundle.getString("sms_code_key");
				if (stringValue != null) {
					string = stringValue;
				}
				BaseAccountFlowFragment fragment = callback.getCurrentFragment();
				if (fragment != null) {
					Bundle arguments = fragment.getArguments();
					if (arguments != null) {
						arguments.putInt("previous_page", NextPageType.AGE_GATE_LOGIN.getValue());
						arguments.putBoolean("age_gate_login", true);
						arguments.putBoolean("phone_signup", true);
					}
					PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
					PhoneNumberUtil.PhoneNumber phoneNumber = phoneLoginHelper.getPhoneNumber(fragment.getArguments());
					// The number comes from the fragment's arguments first. The incoming bundle is
					// used only if that lookup gives null.
					if (phoneNumber == null) {
						phoneNumber = phoneLoginHelper.getPhoneNumber(bundle);
					}
					// This request uses the incoming page type with the last flag true, and it
					// starts without going through RequestLifecycleBinder.bind.
					AccountSmsRequests.INSTANCE.sendGsmaOrSmsCode(fragment, fragment, PhoneNumberUtil.format(phoneNumber), string, nextPageType, true)
							.onSuccess(new AgeGateLoginConsumer(callback, fragment, nextPageType, 6))
							.onFailure(new FlowActionConsumer(callback, 113))
							.start();
					return;
				}
				return;
			case AGE_GATE_SIGN_UP:
				// Without phone_signup, no request is made and the page is dismissed at once.
				if (!bundle.getBoolean("phone_signup", false)) {
					callback.dismiss(callback.getCurrentFragment(), nextPageType);
					return;
				}
				AgeGateTracker2.INSTANCE.logAfterAgeGate(NextPageType.AGE_GATE_SIGN_UP, AgeGateBehavior.QUICK_LOGIN_CONTINUE_FOR_SIGNUP, true);
				// Written into the incoming bundle, which the success consumer also receives.
				bundle.putBoolean("need_show_gsma_text", false);
				String string2 = bundle.getString("sms_code_key", "");
				String formattedPhoneNumber = PhoneNumberUtil.format(PhoneLoginHelper.INSTANCE.getPhoneNumber(bundle));
				// is_gsma defaults to false, so a bundle without it gives "sms_verification".
				String verifyType = bundle.getBoolean("is_gsma") ? "gsma" : "sms_verification";
				BaseAccountFlowFragment fragment2 = callback.getCurrentFragment();
				if (fragment2 != null) {
					Bundle args2 = fragment2.getArguments();
					if (args2 != null) {
						args2.putBoolean("from_sms_login_continue", true);
					}
					// This request is sent as PHONE_SMS_SIGN_UP with the last flag false, and is
					// wrapped by bind with the fragment before start.
					RequestLifecycleBinder.bind(fragment2, fragment2,
							AccountSmsRequests.INSTANCE.sendGsmaOrSmsCode(fragment2, fragment2, formattedPhoneNumber, string2, NextPageType.PHONE_SMS_SIGN_UP, false)
									.onSuccess(new AgeGateSignUpConsumer(bundle, verifyType, fragment2, callback, nextPageType, 0))
									.onFailure(new AccountFlowConsumer(nextPageType, fragment2, callback, verifyType, 4)))
							.start();
					return;
				}
				return;
			default:
				callback.dismiss(callback.getCurrentFragment(), nextPageType);
				return;
		}
	}
}
