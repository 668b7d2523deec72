/*
 * Runs one of three deferred actions chosen by kind, with target, first, second and flag read
 * differently for each. Kinds 0 and 1 pass flag and two Runnables to compileAndPublish on an edit
 * scene. Kind 2 launches a passkey authorization job on a coroutine scope, using the activity's
 * lifecycle scope when one is found. Every action sits between TraceLogger markers, and a
 * throwable that ExceptionFilter does not accept is rethrown past the end marker.
 */
package Y;

import app.ui.CoroutineContextHolder;
import app.ui.CoroutineDispatchers;
import app.ui.CoroutineLauncher6;
import app.ui.CoroutineScopeFactory2;
import app.ui.EditRootScene;
import app.ui.ExceptionFilter;
import app.ui.FollowStatusMapper;
import app.ui.PasskeyAuthorizeJob;
import app.ui.PasskeyCallback;
import app.ui.SocialEditRootScene;
import app.ui.TraceLogger;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

public class ARunnableS8S0310000_15 implements Runnable {
    public final int kind;
    /**
     * An EditRootScene for kind 0, a SocialEditRootScene for kind 1 and an Activity for kind 2.
     */
    public Object target;
    /**
     * A Runnable for kinds 0 and 1, and a List for kind 2.
     */
    public Object first;
    /**
     * A Runnable for kinds 0 and 1, and a PasskeyCallback for kind 2.
     */
    public Object second;
    public boolean flag;

    /**
     * The parameter order here (flag before second) differs from the field order, so callers must
     * follow this signature rather than the field list.
     */
    public ARunnableS8S0310000_15(Object target, Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public static final void runEditRootNextStep(ARunnableS8S0310000_15 runnable) {
        TraceLogger.begin("EditRootScene@37d3.nextStepCustom$2$1$1");
        try {
            ((EditRootScene) runnable.target).compileAndPublish(runnable.flag, (Runnable) runnable.first, (Runnable) runnable.second);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("EditRootScene@37d3.nextStepCustom$2$1$1");
    }

    public static final void runSocialEditRootNextStep(ARunnableS8S0310000_15 runnable) {
        TraceLogger.begin("SocialEditRootScene@8880.nextStepCustom$2$1$1");
        try {
            ((SocialEditRootScene) runnable.target).compileAndPublish(runnable.flag, (Runnable) runnable.first, (Runnable) runnable.second);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SocialEditRootScene@8880.nextStepCustom$2$1$1");
    }

    public static final void runPasskeyAuthorize(ARunnableS8S0310000_15 runnable) {
        TraceLogger.begin("CredentialManagerService@16d5.getPasskeyForAuthorize$1");
        try {
            LifecycleOwner owner = FollowStatusMapper.getLifecycleOwner((Activity) runnable.target);
            CoroutineContextHolder lifecycleScope;
            // If the activity has no lifecycle owner, or that owner yields no scope, a new scope
            // is created on the shared dispatcher; that scope is not bound to any lifecycle.
            if (owner == null || (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner)) == null) {
                lifecycleScope = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher);
            }
            // The job receives the activity, the list, the flag and the callback; the null
            // arguments and the trailing 2 go to the launcher unchanged.
            CoroutineLauncher6.launch(lifecycleScope, CoroutineDispatchers.dispatcher, null, new PasskeyAuthorizeJob((Activity) runnable.target, (List) runnable.first, runnable.flag, (PasskeyCallback) runnable.second, null), 2);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CredentialManagerService@16d5.getPasskeyForAuthorize$1");
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 2 are ignored.
        switch (this.kind) {
            case 0:
                runEditRootNextStep(this);
                return;
            case 1:
                runSocialEditRootNextStep(this);
                return;
            case 2:
                runPasskeyAuthorize(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
