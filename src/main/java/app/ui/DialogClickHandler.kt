/*
 * Runs one of twelve screen-specific actions when a dialog button is clicked. The action is picked
 * by the kind fixed at construction, and target is cast to the type that kind expects. Kinds 0 and
 * 1 set a view model's confirmed flag, 2 and 9 log out, 3 and 4 unlink an account in the profile
 * editor, 5 and 6 drive phone sign-up, and 7, 8 and 11 deal with permission screens. The button
 * index i is never read, so every button runs the same action. A target that does not match its
 * kind throws on the cast at click time.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.login.ui.LogoutDialogActivity
import com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivity
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import com.ss.android.ugc.profile.business.ur.ui.HeaderDetailActivity
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R

// Shared click listener for several dialogs; kind selects which screen's handler runs on target.
open class DialogClickHandler(@JvmField var target: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    final override fun onClick(di: DialogInterface, i: Int) {
        // A kind outside 0 to 11 matches no branch, so the click does nothing.
        when (kind) {
            // setState receives a copy of the current state with confirmed set to true; kind 1
            // does the same with false.
            0 -> (target as EditProfileNamesViewModel).setState { it.copy(confirmed = true) }
            1 -> (target as EditProfileNamesViewModel).setState { it.copy(confirmed = false) }
            2 -> {
                val service = ServiceLocator.accountService()
                val intent = (target as LogoutDialogActivity).intent
                // Reading the extras from the launching intent can fail; any exception is turned
                // into a null bundle so the logout still runs.
                val bundle = try { intent.getExtras() } catch (e: Exception) { null }
                service.logout("expired_logout", "sdk_expired_logout", bundle, LogoutCallbacks.INSTANCE)
                // The dialog is dismissed before the activity finishes. Errors from afterFinish
                // are swallowed, and overridePendingTransition(0, 0) closes the activity with no
                // animation.
                di.dismiss()
                (target as LogoutDialogActivity).finish()
                try { ActivityFinisher.afterFinish(target as LogoutDialogActivity) } catch (e: Throwable) {}
                (target as LogoutDialogActivity).overridePendingTransition(0, 0)
            }
            3 -> {
                val presenter = (target as ProfileEditFragment).getInstagramPresenter()
                // The presenter is marked unlinked before the request is sent. The unlink call
                // subscribes on MainScheduler, is observed on ObservableScheduler and reports to
                // PresenterObserver with code 7.
                presenter.linked = false
                ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(ApiBaseUrlProvider.BASE_URL).build().retrofit
                    .create(InstagramApi::class.java).unlink().subscribeOn(MainScheduler.get()).observeOn(ObservableScheduler.get()).subscribe(PresenterObserver(presenter, 7))
                // The dialog closes and loading is hidden at once, without waiting for the unlink
                // request to finish.
                di.dismiss()
                (target as ProfileEditFragment).hideLoading()
            }
            4 -> {
                val helper = (target as ProfileEditFragment).getHelper()
                // unlinkAccount is posted through MainThreadExecutor rather than called here
                // directly.
                MainThreadExecutor.run(Runnable { helper.unlinkAccount() })
                di.dismiss()
                (target as ProfileEditFragment).hideLoading()
            }
            5 -> {
                val s = (target as AccountFlowPresenter)
                // The click is logged before the code is checked, so a failed attempt is still
                // counted.
                s.logClick("create_account")
                // TextUtils.isEmpty is true for both null and "" codes; either case shows the lg1
                // error and stops.
                if (TextUtils.isEmpty(s.smsCode)) {
                    s.view.showError(0, s.fragment.getString(R.string.lg1))
                    return
                }
                val h = EventMapBuilder()
                h.appendParam("enter_method", "login")
                EventLogger.logEvent("click_sign_up", h.params)
                val arguments = s.fragment.getArguments()
                // The next page is chosen by the first check that matches, in this order: the
                // age_gate_block argument leads to FTC_CREATE_ACCOUNT; an enabled age gate not yet
                // shown leads to AGE_GATE_LOGIN; required terms consent leads to
                // TERMS_CONSENT_NEW_PHONE_USER; an enabled AbkitTest leads to AGE_GATE_SIGN_UP. If
                // none match, a login request is sent.
                if (arguments != null && arguments.getBoolean("age_gate_block")) {
                    val r = s.view
                    val arguments1 = s.fragment.getArguments()
                    // When the fragment has arguments, next_page is written into that same Bundle
                    // in place; otherwise a fresh Bundle is used.
                    val extras = arguments1 ?: Bundle()
                    extras.putInt("next_page", NextPageType.FTC_CREATE_ACCOUNT.getValue())
                    r.navigate(extras)
                    return
                }
                // The age gate action is read once and logged on both paths, with show set to 1
                // when the gate page opens and 0 when it does not.
                val ageGate = ComplianceServiceProvider.complianceService().getRegisterAgeGateAction()
                if (!AccountDataHelper.ageGateShown && ComplianceServiceProvider.complianceService().isAgeGateEnabled()) {
                    val h1 = EventMapBuilder()
                    h1.appendValue(ageGate.getValue(), "register_age_gate_action")
                    h1.appendValue(1, "show")
                    EventLogger.logEvent("tns_phone_not_registered_age_gate_action", h1.params)
                    val r = s.view
                    val arguments1 = s.fragment.getArguments()
                    val extras = arguments1 ?: Bundle()
                    extras.putInt("next_page", NextPageType.AGE_GATE_LOGIN.getValue())
                    // The SMS code goes into the extras so the page navigated to can read it.
                    BundleHelper.putString("sms_code_key", s.smsCode, extras)
                    r.navigate(extras)
                    return
                }
                val h1 = EventMapBuilder()
                h1.appendValue(ageGate.getValue(), "register_age_gate_action")
                h1.appendValue(0, "show")
                EventLogger.logEvent("tns_phone_not_registered_age_gate_action", h1.params)
                if (ComplianceServiceProvider.termsConsentService().shouldShowTermsConsent()) {
                    val r = s.view
                    val arguments1 = s.fragment.getArguments()
                    val extras = arguments1 ?: Bundle()
                    extras.putInt("next_page", NextPageType.TERMS_CONSENT_NEW_PHONE_USER.getValue())
                    BundleHelper.putString("sms_code_key", s.smsCode, extras)
                    r.navigate(extras)
                    return
                }
                val number = AccountDataHelper.getPhoneNumber(s.fragment)
                val extras = s.view.getExtras()
                (extras ?: Bundle()).putBoolean("phone_signup", true)
                val regionCodes = RegionConfig.regionCodes
                // Unlike the earlier branches, this one starts from the view's extras instead of
                // the fragment arguments.
                if (AbkitTest.isEnabled()) {
                    val r = s.view
                    val extras2 = r.getExtras()
                    val extras1 = extras2 ?: Bundle()
                    extras1.putInt("next_page", NextPageType.AGE_GATE_SIGN_UP.getValue())
                    BundleHelper.putString("sms_code_key", s.smsCode, extras1)
                    r.navigate(extras1)
                    return
                }
                // This is the final step: it builds and runs the login request with the number
                // formatted by PhoneNumberUtil, the SMS code and the view's page type.
                AccountApiHelper.createLoginRequest(s.fragment, s.view, PhoneNumberUtil.format(number), s.smsCode, s.view.getPageType(), true).execute()
            }
            6 -> {
                (target as AccountFlowPresenter).logClick("go_back")
                // getActivity returns null once the fragment is detached; in that case the back
                // press is skipped.
                val activity = (target as AccountFlowPresenter).fragment.getActivity()
                activity?.onBackPressed()
            }
            // The settings screen is opened before the permission activity finishes; kind 8 only
            // finishes it.
            7 -> { PermissionSettingsHelper.openSettings(target as QRCodePermissionActivity); (target as QRCodePermissionActivity).finish() }
            8 -> { (target as QRCodePermissionActivity).finish() }
            // Logs out without a bundle or callback, then sets dialogShowing to false. Kind 10
            // resets the same flag without logging out.
            9 -> { ServiceLocator.accountService().logout("expired_logout", "sdk_expired_logout"); (target as InterceptorConfig).dialogShowing.set(false) }
            10 -> { (target as InterceptorConfig).dialogShowing.set(false) }
            11 -> { PermissionSettingsHelper.openSettings(target as HeaderDetailActivity) }
        }
    }
}
