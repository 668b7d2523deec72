/*
 * Runs a Kotlin suspend lambda that builds a screenshot-feedback JSON payload and hands it to
 * ScreenShotFeedbackService. The payload gets a random id, plus the captured uri and url when they
 * are non-null. The body finds the top valid activity and, if it is a HostActivity, looks up
 * MainBusinessAbility to get the current Aweme. It then dismisses the service's dialog and opens
 * the feedback page. If the top activity is not a HostActivity, it only dismisses the dialog.
 * create copies the captured uri, url and service into a fresh instance, and invoke runs that
 * instance's body straight away.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFeedbackService$launchFeedback$2", f = "ScreenShotFeedbackService.kt", l = {}, m = "invokeSuspend")
public final class FeedbackLaunchCoroutine extends SuspendLambda implements Function2 {

    // Set by create from its first argument; invokeSuspend never reads it.
    public Object scope;
    public final String url;
    public final String uri;
    public final ScreenShotFeedbackService service;

    // The arity 2 passed to super matches the two-argument invoke of Function2.
    public FeedbackLaunchCoroutine(String uri, String url, ScreenShotFeedbackService service, Continuation<? super FeedbackLaunchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.uri = uri;
        this.url = url;
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call yields a new instance carrying the same uri, url and service, so scope is
        // never shared between runs.
        FeedbackLaunchCoroutine coroutine = new FeedbackLaunchCoroutine(uri, url, service, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Skips the usual dispatch: the fresh coroutine's body is run directly with Unit as its
        // resume value.
        return ((FeedbackLaunchCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        try {
            // Paired with the end call just before the normal return.
            TraceLogger.begin("ScreenShotFeedbackService@5b9a.launchFeedback$2");
            // The body has no suspension points, so it completes within this single call.
            IntrinsicsJvm.getCOROUTINE_SUSPENDED();
            // If the coroutine was resumed with a failure result, that exception is rethrown here
            // before any work is done.
            ResultUtils.throwOnFailure(source);
            Activity topActivity = ActivityStack.getValidTopActivity();
            HostActivity hostActivity;
            // Only a HostActivity can open the feedback page; any other top activity, or none,
            // leads to the dismiss-only branch below.
            if (topActivity instanceof HostActivity) {
                hostActivity = (HostActivity) topActivity;
            } else {
                hostActivity = null;
            }

            MainBusinessAbility ability;
            // The flag selects between two lookups, a scope-checked host lookup or a registry
            // lookup; both give null when there is no HostActivity.
            if (KnitAbilityInjectStage2Holder.isEnabled()) {
                if (hostActivity != null) {
                    AbilityHost abilityHost = ScopeChecker.checkScope(FragmentAbilityHost.hostOf(hostActivity, null), MainActivityScope.class);
                    Object abilityObject;
                    if (abilityHost != null) {
                        abilityObject = abilityHost.getAbility(MainBusinessAbility.class);
                    } else {
                        abilityObject = null;
                    }

                    // Anything returned that is not a MainBusinessAbility is treated as absent.
                    ability = (MainBusinessAbility) (abilityObject instanceof MainBusinessAbility ? abilityObject : null);
                } else {
                    ability = null;
                }
            } else if (hostActivity != null) {
                ability = AbilityRegistry.getAbility(FragmentAbilityHost.hostOf(hostActivity, null), MainBusinessAbility.class, null);
            } else {
                ability = null;
            }

            // May stay null and is passed on to openFeedbackPage as is.
            Aweme aweme;
            if (ability != null) {
                aweme = ability.getAweme();
            } else {
                aweme = null;
            }

            JSONObject payload = new JSONObject();
            String uri = this.uri;
            String url = this.url;
            // A fresh UUID per run, so two launches for the same screenshot get distinct ids.
            payload.put("id", UUID.randomUUID());
            if (uri != null) {
                payload.put("uri", uri);
            }

            // A url marks the payload as an image whose preview is the same url; for uri null and
            // url "u", the keys are id, url "u", preview "u" and type "image".
            if (url != null) {
                payload.put("url", url);
                payload.put("preview", url);
                payload.put("type", "image");
            }

            // The dialog is dismissed in both branches, and before the page opens when there is a
            // host.
            if (hostActivity != null) {
                ScreenShotFeedbackService service = this.service;
                service.safelyDismissDialogIfNeed();
                service.openFeedbackPage(hostActivity, payload, aweme);
            } else {
                this.service.safelyDismissDialogIfNeed();
            }

            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ScreenShotFeedbackService@5b9a.launchFeedback$2");
            return unit;
        } catch (Throwable throwable) {
            // Rethrown as is rather than wrapped, so callers see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T lets a checked throwable escape without a throws clause.
        throw (T) thrown;
    }
}
