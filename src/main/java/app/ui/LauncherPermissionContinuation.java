/*
 * A coroutine body that opens a permission settings screen. It asks the checker returned by
 * LauncherShortcutService.getPermissionChecker() for a settings intent for the stored context.
 * When both exist, it tags the intent through the sandbox service, reports it to the router
 * monitor and starts it. create() copies the captured service and context into a new instance, and
 * invoke() runs invokeSuspend on that copy with Unit. invokeSuspend has no suspension point and
 * returns Unit once its trace section is closed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService;

import coroutine.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService$openPermissionSettingPage$1$1", f = "LauncherShortcutService.kt", l = {}, m = "invokeSuspend")
public final class LauncherPermissionContinuation extends SuspendBlock implements Function2 {
    public final LauncherShortcutService service;
    public final Context context;

    public LauncherPermissionContinuation(LauncherShortcutService launcherShortcutService, Context context, ContinuationHandle<? super LauncherPermissionContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.service = launcherShortcutService;
        this.context = context;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new LauncherPermissionContinuation(this.service, this.context, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LauncherShortcutService@f16f.openPermissionSettingPage$1$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultChecks.throwOnFailure(result);
        ShortcutPermissionChecker permissionChecker = LauncherShortcutService.getPermissionChecker();
        // A missing checker or a null settings intent ends the block quietly with Unit.
        if (permissionChecker != null) {
            Intent intentCreateSettingsIntent = permissionChecker.createSettingsIntent(this.context);
            if (intentCreateSettingsIntent != null) {
                // The intent is tagged with a data-flow id before any launch step sees it.
                SandboxHelper.getSandboxService().appendDataFlowId(intentCreateSettingsIntent, 1207969302);
                Context context = this.context;
                // The intent is reported to the router monitor before it is handed to
                // IntentLauncher and TextUtils6.
                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intentCreateSettingsIntent, "Context_startActivity_1");
                IntentLauncher.launch(intentCreateSettingsIntent, context);
                TextUtils6.startActivity(context, intentCreateSettingsIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOapdpHN2SCuatS6ZH8trdIY0RqJV5BJ1wupgOGBiIYb8NLbKLh+4g==", null));
            }
        }
        Unit unit = Unit.INSTANCE;
        // The end label matches the begin label exactly, which closes the same trace section.
        TraceLogger.end("LauncherShortcutService@f16f.openPermissionSettingPage$1$1");
        return unit;
    }
}
