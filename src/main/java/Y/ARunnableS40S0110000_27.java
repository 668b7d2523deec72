/*
 * Runs one of seven deferred tasks chosen by the $t code, each reading its target from l0 and a
 * flag from z1. The tasks are: updating a push sender, setting up and initialising push
 * configuration, showing a QR scan failure toast, continuing a third-party sign-in through an age
 * gate, terms consent or direct result handling, and pre-starting the main activity. Each body
 * casts l0 to the type it expects, so the object passed at construction must match the chosen code
 * or the cast fails when run. Every body brackets its work with TraceLogger begin and end calls on
 * one name, and several pass any throwable to ExceptionFilter and rethrow only those it does not
 * swallow.
 */
package Y;

import X.AbInitMonitor;
import X.AgeGateCacheProvider;
import X.AgeGateConfig;
import X.ApiCallHooks;
import X.AppStartInfo;
import X.BirthdayCallbackHolder;
import X.BirthdayCallbackWrapper;
import X.ConfigListener;
import X.EncodedText;
import X.EventParams20;
import X.EventTracker43;
import X.ExceptionFilter;
import X.HostActivity;
import X.IntentLauncher;
import X.JourneyActivityManager;
import X.Logger28;
import X.PerfMarker2;
import X.PushConfigHub;
import X.PushConfigInit;
import X.PushConfigInitializer;
import X.PushEventHub;
import X.PushSetupTracker;
import X.ScanPresenter;
import X.SenderService;
import X.ShareCallbackHolder;
import X.ShareCallbackWrapper;
import X.StartMainFlag;
import X.ThirdPartyLoginFlow;
import X.ToastBuilder6;
import X.TraceLogger;
import X.UserScopedCache5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.IGuestModeService;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS40S0110000_27 implements Runnable {
    /**
     * Selects the body run() executes: 0 through 6 each map to one static run$ method, and any
     * other value makes run() return without doing anything.
     */
    public final int $t;
    /**
     * Flag handed to the chosen body: the sender update argument for 0, the config init argument
     * for 1 and 2, the choice between two toast strings for 3, an argument of the birthday flow
     * for 4 and 5, and a skip switch for 6.
     */
    public boolean z1;
    /**
     * Target object cast per body: a SenderService, a Context, a ScanPresenter, an
     * AuthorizeActivity, a ThirdPartyLoginFlow, or for code 6 an Activity that may be null.
     */
    public Object l0;

    /**
     * Both branches store the same two values, so the outcome depends only on the arguments and
     * not on which branch i selects.
     */
    public ARunnableS40S0110000_27(Context l0, boolean z1, int i) {
        $t = i;
        if (1 - i != 0) {
            this.z1 = z1;
            this.l0 = l0;
            return;
        }
        this.l0 = l0;
        this.z1 = z1;
    }

    public ARunnableS40S0110000_27(Object obj, boolean z, int i) {
        $t = i;
        z1 = z;
        l0 = obj;
    }

    /**
     * Asks the sender held by the SenderService in l0 to update with z1, inside push trace
     * markers.
     */
    public static final void run$0(ARunnableS40S0110000_27 runnable) {
        TraceLogger.begin("SenderService@9bf8.tryUpdateSender$1");
        try {
            PushEventHub pushEventHub = PushEventHub.instance;
            pushEventHub.startTrace("tryUpdateSender_run");
            pushEventHub.trace("tryUpdateSender_run");
            ((SenderService) runnable.l0).sender.updateSender(runnable.z1);
            pushEventHub.endTrace("tryUpdateSender_run");
            pushEventHub.stopTrace("tryUpdateSender_run");
            // This body ends the submitRunnable trace without starting it, so it closes a trace
            // opened outside this body; if updateSender throws, all four push trace calls after it
            // are skipped.
            pushEventHub.endTrace("tryUpdateSender_submitRunnable");
            pushEventHub.stopTrace("tryUpdateSender_submitRunnable");
        } catch (Throwable th) {
            // A swallowed throwable lets execution fall through to the TraceLogger end call, while
            // a rethrown one leaves that trace without its end.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("SenderService@9bf8.tryUpdateSender$1");
    }

    public static final void run$1(ARunnableS40S0110000_27 runnable) {
        TraceLogger.begin("PushInitializer@b651.setup$1");
        try {
            PushSetupTracker.INSTANCE.logSetup("setup() calls pushCoreInitWhenConfigUpdate() in handler");
            Context context = (Context) runnable.l0;
            // The config listener and the init callback are registered before
            // PushConfigInitializer.init is called, so both exist by the time init starts; the
            // callback captures the same Context taken from l0.
            PushConfigHub.INSTANCE.setConfigListener(new ConfigListener()).setInitCallback(new AfS180S0100000_27(context, 105));
            PushConfigInitializer.init((Context) runnable.l0, runnable.z1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushInitializer@b651.setup$1");
    }

    /**
     * Has no try block, so any throwable from initConfiguration propagates and the step and trace
     * end calls after it never run.
     */
    public static final void run$2(ARunnableS40S0110000_27 runnable) {
        boolean z = runnable.z1;
        Context context = (Context) runnable.l0;
        TraceLogger.begin("PushInitializer@b651.setup$1L");
        PushSetupTracker instance = PushSetupTracker.INSTANCE;
        instance.stepStart("initConfiguration_in_setup_execute_runnable");
        instance.stepStartAlt("initConfiguration_in_setup_execute_runnable");
        PushConfigInit.initConfiguration(context, z);
        instance.stepEnd("initConfiguration_in_setup_execute_runnable");
        instance.stepEndAlt("initConfiguration_in_setup_execute_runnable");
        // The add_to_pending_jobs step is only ended here and never started, so it closes a step
        // opened outside this body.
        instance.stepEnd("initConfiguration_in_setup_add_to_pending_jobs");
        instance.stepEndAlt("initConfiguration_in_setup_add_to_pending_jobs");
        TraceLogger.end("PushInitializer@b651.setup$1L");
    }

    public static final void run$3(ARunnableS40S0110000_27 runnable) {
        ScanPresenter scanPresenter = (ScanPresenter) runnable.l0;
        boolean networkFailed = runnable.z1;
        TraceLogger.begin("QRCodeScanPresenter@e78f.onScanFailed$1L");
        Activity activity = scanPresenter.activity;
        // A null or destroyed activity shows nothing; both paths still end the trace, which is why
        // the end call appears twice.
        if (activity != null && !activity.isDestroyed()) {
            ToastBuilder6 message = new ToastBuilder6(scanPresenter.activity);
            int i;
            // z1 true picks R.string.k93 and false picks R.string.m1x; the builder is bound to the
            // presenter's activity, which was just checked to be alive.
            if (networkFailed) {
                i = R.string.k93;
            } else {
                i = R.string.m1x;
            }
            message.setMessage(i);
            message.show();
            TraceLogger.end("QRCodeScanPresenter@e78f.onScanFailed$1L");
            return;
        }
        TraceLogger.end("QRCodeScanPresenter@e78f.onScanFailed$1L");
    }

    /**
     * Continues a failed authorization step for an AuthorizeActivity; a destroyed activity skips
     * everything except the trace end.
     */
    public static final void run$4(ARunnableS40S0110000_27 runnable) {
        AuthorizeActivity authorizeActivity = (AuthorizeActivity) runnable.l0;
        boolean z = runnable.z1;
        TraceLogger.begin("AuthorizeActivity@bcc6.failed$1L");
        if (!authorizeActivity.isDestroyed()) {
            AgeGateConfig ageGateConfig = ComplianceServiceProvider.getInstance().getAgeGateConfig();
            IGuestModeService iGuestModeService = ServiceManager.get().getService(IGuestModeService.class);
            AgeGateCacheProvider.INSTANCE.getConsentState().refresh();
            // thirdPartySignUp is 1 when the 3p_sign_up feature is enabled and 0 otherwise, and is
            // also reported as the not_show_in_pnuj_3_party event value.
            int thirdPartySignUp = UserScopedCache5.isFeatureEnabled("3p_sign_up") ? 1 : 0;
            // The birthday age gate shows only when the age gate is enabled, the user is not a
            // guest and thirdPartySignUp is 0; for example enabled, non-guest and feature off
            // gives the birthday flow with show 1 and is_guest_mode 0, while a guest user falls to
            // the else branch with show 0 and is_guest_mode 1.
            if (ComplianceServiceProvider.getInstance().isAgeGateEnabled() && !iGuestModeService.isGuestMode() && thirdPartySignUp == 0) {
                EventParams20 params = new EventParams20();
                // EventParams20.put takes the value first and the key second.
                params.put(ageGateConfig.getValue(), "register_age_gate_action");
                params.put(1, "show");
                params.put(0, "is_guest_mode");
                EventTracker43.trackEventAll("tns_third_party_not_registered_age_gate_action", params.params);
                BirthdayCallbackHolder birthdayCallbackHolder = new BirthdayCallbackHolder();
                AuthResult authResult = authorizeActivity.authResult;
                // The birthday flow receives z1, the session id and a flag read from the
                // activity's launch intent, with a wrapper tying the callback back to this auth
                // result and activity.
                birthdayCallbackHolder.show(authorizeActivity, authResult, new BirthdayCallbackWrapper(authResult, authorizeActivity), z, authorizeActivity.getSessionId(), AuthorizeActivity.readFlag(authorizeActivity.getIntent()));
            } else {
                EventParams20 params2 = new EventParams20();
                params2.put(ageGateConfig.getValue(), "register_age_gate_action");
                params2.put(0, "show");
                params2.put(iGuestModeService.isGuestMode() ? 1 : 0, "is_guest_mode");
                params2.put(thirdPartySignUp, "not_show_in_pnuj_3_party");
                EventTracker43.trackEventAll("tns_third_party_not_registered_age_gate_action", params2.params);
                // Without the age gate, terms consent takes priority, and only when that service
                // is disabled is the auth result handled directly with false.
                if (ComplianceServiceProvider.getTermsConsentService().isEnabled()) {
                    ShareCallbackHolder shareCallbackHolder = new ShareCallbackHolder();
                    AuthResult authResult = authorizeActivity.authResult;
                    shareCallbackHolder.show(authorizeActivity, authResult, new ShareCallbackWrapper(authResult, authorizeActivity), authorizeActivity.getSessionId());
                } else {
                    authorizeActivity.handleAuthResult(authorizeActivity.authResult, false);
                }
            }
        }
        TraceLogger.end("AuthorizeActivity@bcc6.failed$1L");
    }

    /**
     * Same decision as run$4, but for a ThirdPartyLoginFlow: it checks the host for destruction,
     * gets the guest service through pluggableSpi, shows dialogs on the host's fragment activity
     * and reads the flag from the host's parameter instead of an intent.
     */
    public static final void run$5(ARunnableS40S0110000_27 runnable) {
        ThirdPartyLoginFlow loginFlow = (ThirdPartyLoginFlow) runnable.l0;
        boolean z = runnable.z1;
        TraceLogger.begin("AuthorizeProcessor@b443.failed$1L");
        if (!loginFlow.isHostDestroyed()) {
            AgeGateConfig ageGateConfig = ComplianceServiceProvider.getInstance().getAgeGateConfig();
            IGuestModeService iGuestModeService = PluggableExtentionKt.pluggableSpi(IGuestModeService.class);
            AgeGateCacheProvider.INSTANCE.getConsentState().refresh();
            int thirdPartySignUp = UserScopedCache5.isFeatureEnabled("3p_sign_up") ? 1 : 0;
            if (ComplianceServiceProvider.getInstance().isAgeGateEnabled() && !iGuestModeService.isGuestMode() && thirdPartySignUp == 0) {
                EventParams20 params = new EventParams20();
                params.put(ageGateConfig.getValue(), "register_age_gate_action");
                params.put(1, "show");
                params.put(0, "is_guest_mode");
                EventTracker43.trackEventAll("tns_third_party_not_registered_age_gate_action", params.params);
                BirthdayCallbackHolder birthdayCallbackHolder = new BirthdayCallbackHolder();
                HostActivity fragmentActivity = loginFlow.host.getFragmentActivity();
                AuthResult authResult = loginFlow.authResult;
                birthdayCallbackHolder.show(fragmentActivity, authResult, new BirthdayCallbackWrapper(authResult, loginFlow), z, loginFlow.getSessionId(),
                        ThirdPartyLoginFlow.readFlag(loginFlow.host.getParameter()));
            } else {
                EventParams20 params2 = new EventParams20();
                params2.put(ageGateConfig.getValue(), "register_age_gate_action");
                params2.put(0, "show");
                params2.put(iGuestModeService.isGuestMode() ? 1 : 0, "is_guest_mode");
                params2.put(thirdPartySignUp, "not_show_in_pnuj_3_party");
                EventTracker43.trackEventAll("tns_third_party_not_registered_age_gate_action", params2.params);
                if (ComplianceServiceProvider.getTermsConsentService().isEnabled()) {
                    ShareCallbackHolder shareCallbackHolder = new ShareCallbackHolder();
                    HostActivity fragmentActivity = loginFlow.host.getFragmentActivity();
                    AuthResult authResult = loginFlow.authResult;
                    shareCallbackHolder.show(fragmentActivity, authResult, new ShareCallbackWrapper(authResult, loginFlow), loginFlow.getSessionId());
                } else {
                    loginFlow.handleAuthResult(loginFlow.authResult, false);
                }
            }
        }
        TraceLogger.end("AuthorizeProcessor@b443.failed$1L");
    }

    /**
     * Exceptions inside the launch are caught in preStartMainActivity itself, so this catch sees
     * Errors and throwables from the checks before that method's try block.
     */
    public static final void run$6(ARunnableS40S0110000_27 runnable) {
        TraceLogger.begin("PrestartMain@9924.preStartMainActivity$1");
        try {
            runnable.preStartMainActivity();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("PrestartMain@9924.preStartMainActivity$1");
    }

    /**
     * The cold-boot flag is recorded on every call, even when the pre-start is skipped.
     */
    public final void preStartMainActivity() {
        AppStartInfo.getInstance().recordFlag("cold_boot_start_to_preload_main", false);
        // Skipped when z1 is true or when StartMainFlag.started is already set, so this method
        // launches the main activity at most once while that flag stays set.
        if (!z1 && !StartMainFlag.started) {
            Activity activity = (Activity) this.l0;
            if (activity != null) {
                Intent intent = activity.getIntent();
                // Launches coming from a deeplink are not pre-started.
                if (intent != null && intent.getBooleanExtra("redirected_from_deeplink", false)) {
                    return;
                }
            }
            // The flag is set before the launch attempt and never reset on failure, so a failed
            // launch is not retried; the deeplink return above happens before this, leaving the
            // flag clear for a later call.
            StartMainFlag.started = true;
            Activity launcher = (Activity) this.l0;
            try {
                // With a null Activity no launch is attempted, yet the perf mark and logs below
                // still run and record a pre-load.
                if (launcher != null) {
                    Intent intent = launcher.getIntent();
                    Intent mainIntent;
                    if (intent != null) {
                        // Reuse the launch intent to bring the splash activity to the front.
                        mainIntent = intent.setClassName(launcher, JourneyActivityManager.INSTANCE.getSplashActivityClass().getName());
                        if (mainIntent != null) {
                            // setFlags replaces any flags the launch intent carried with NEW_TASK
                            // alone, CLEAR_TOP is then added, and three extras mark the intent as
                            // the pre-started first entry.
                            Intent flagged = mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (flagged != null) {
                                flagged.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            mainIntent.putExtra("reorder_new_journey_front", true);
                            mainIntent.putExtra("from_new_user_journey", true);
                            mainIntent.putExtra("pre_mainactivity_first_enter", true);
                        }
                    } else {
                        mainIntent = null;
                    }
                    if (launcher != null) {
                        // The router monitor and then the API hook see the intent before
                        // IntentLauncher starts it.
                        RouterPageMonitor.INSTANCE.getDispatcher()
                                .dispatchActivityOpReached(launcher, mainIntent, "Context_startActivity_1");
                        ApiCallHooks.beforeStartActivity(mainIntent, launcher);
                        IntentLauncher.startActivity(launcher, mainIntent,
                                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOCndo3A2SvpG2/ayDLWUDgaBucWozM9xi9BYXkNrzjK",
                                null));
                    }
                }
                // Reached only after a launch attempt that did not throw, or when l0 was null.
                PerfMarker2.mark(1, "is_preload_main");
                Logger28.log("NewUserLaunchActivity", "preStartMainActivity2");
                AbInitMonitor.recordBool("cold_boot_new_user_pre_main", false);
                return;
            } catch (Exception e) {
                String message = e.getMessage();
                Logger28.error("NewUserLaunchActivity", message == null ? "Error starting Main" : message);
                return;
            }
        }
    }

    // Dispatches to the body selected by $t.
    @Override
    public final void run() {
        // Each case delegates to a static body that takes this instance, so the bodies read l0 and
        // z1 directly.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            default:
                return;
        }
    }

    /**
     * Prefixes the default description with $t so logs show which body this instance runs.
     */
    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
