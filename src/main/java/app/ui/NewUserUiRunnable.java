/*
 * Performs the new-user start-up UI setup for a NewUserOptAssem. It reads flags from the host
 * activity's intent and hands them to the relation callbacks. It resolves the main business
 * ability through either a cached scope or the ability registry, reports the start source, and
 * initializes the router inside a traced section. run wraps initUi with trace markers and the
 * exception filter. Method-ID records are flushed on both the success path and the
 * missing-activity path.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.main.assems.NewUserOptAssem;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class NewUserUiRunnable implements Runnable {
    public final NewUserOptAssem assem;

    public NewUserUiRunnable(NewUserOptAssem newUserOptAssem) {
        this.assem = newUserOptAssem;
    }

    public final void initUi() {
        NewUserOptAssem newUserOptAssem = this.assem;
        MainBusinessAbility mainBusinessAbility = null;
        // Checked once up front, so the flush at either exit follows this single decision.
        boolean shouldRecord = MethodIDManager.shouldRecord(72031);
        HostActivity2 activity = FragmentUtils2.getHostActivity(newUserOptAssem);
        if (activity != null) {
            NewUserUiCallbacks callbacks = RelationManager.instance.getCallbacks(activity);
            // All three extras default to false when absent.
            boolean booleanExtra = activity.getIntent().getBooleanExtra("is_start_by_switch_account", false);
            boolean booleanExtra2 = activity.getIntent().getBooleanExtra("from_new_user_journey", false);
            boolean booleanExtra3 = activity.getIntent().getBooleanExtra("needCheckSocialRecDialog", false);
            callbacks.setFromNewUserJourney(booleanExtra2);
            // The restart flag needs both extras, started by account switch and asked to check the
            // social dialog; true with false gives false.
            callbacks.setRestartFlag(booleanExtra && booleanExtra3);
            if (KnitAbilityInjectStage2Holder.isEnabled()) {
                MainBusinessAbility mainBusinessAbility2 = newUserOptAssem.mainAbility;
                // Double-checked locking on the assem: the unlocked read skips the lock once an
                // ability is cached, and the second read inside the lock stops two threads from
                // both resolving it.
                if (mainBusinessAbility2 == null) {
                    synchronized (newUserOptAssem) {
                        mainBusinessAbility2 = newUserOptAssem.mainAbility;
                        if (mainBusinessAbility2 == null) {
                            // The host and the scope are cached on the assem once resolved
                            Scope scope2 = newUserOptAssem.abilityScope;
                            if (scope2 == null) {
                                AbilityHost2 abilityHost2 = newUserOptAssem.abilityHost;
                                if (abilityHost2 == null) {
                                    abilityHost2 = ScopeChecker.hostOf(newUserOptAssem);
                                    newUserOptAssem.abilityHost = abilityHost2;
                                }
                                scope2 = ScopeChecker.scopedHostOf(abilityHost2, new Class[]{MainActivityScope.class});
                                newUserOptAssem.abilityScope = scope2;
                            }
                            // A null scope leaves the ability null, which is stored as null, so
                            // later calls go through the lock and resolve again.
                            if (scope2 != null) {
                                mainBusinessAbility2 = (MainBusinessAbility) scope2.getAbility(MainBusinessAbility.class);
                            }
                            newUserOptAssem.mainAbility = mainBusinessAbility2;
                        }
                    }
                }
                mainBusinessAbility = mainBusinessAbility2;
            } else {
                mainBusinessAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(newUserOptAssem), MainBusinessAbility.class, null);
            }
            if (mainBusinessAbility != null) {
                // The start-source flag is true when either the logout-restart extra or the
                // account-switch extra is set; for example, switch true and logout false gives
                // true.
                mainBusinessAbility.handleStartSource(activity, "start_from_logout_or_switch", activity.getIntent().getBooleanExtra("restart_from_logout", false) || booleanExtra);
            }
            TraceSession.getInstance().start("friend_tab_service_init", false);
            // The router receives the same account-switch flag, between the start and finish of
            // the friend tab trace.
            AppComponentHolder.instance.getRouter().initialize(activity, booleanExtra);
            TraceSession.getInstance().finish("friend_tab_service_init");
            if (shouldRecord) {
                MethodIDManager.flush();
            }
        } else {
            // A missing host activity is an error: records are flushed first, then the exception
            // propagates to run, where the filter decides whether it escapes.
            IllegalArgumentException e = new IllegalArgumentException("Required value was null.".toString());
            if (shouldRecord) {
                MethodIDManager.flush();
            }
            throw e;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("NewUserOptAssem@ed8b.newUserOnCreateUIRunnable$1");
        try {
            initUi();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserOptAssem@ed8b.newUserOnCreateUIRunnable$1");
    }
}
