/*
 * After-login step that opens a deep-link schema from the bundle when the restart was skipped. It
 * then reports its time and continues the chain.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LaunchAfterLoginSchemaHook implements AfterLoginHook2 {
    public final Bundle args;

    public LaunchAfterLoginSchemaHook(Bundle args) {
        this.args = args;
    }

    @Override
    public void execute(Bundle bundle) {
        // 1. Initialize
        final Bundle args = this.args;
        long startTime = System.currentTimeMillis();
        final Bundle effectiveArgs = (bundle == null) ? args : bundle;

        // 2. Check Restart Skipped & Schema
        boolean isSkipped = AuthRestartUtils.isRestartSkipped(effectiveArgs);

        // When the restart is not skipped, the schema is ignored by this step.
        if (isSkipped) {
            // Empty string as default
            String afterLoginSchema = effectiveArgs.getString("after_login_schema", "");

            // An absent key yields the empty default, so nothing is opened.
            if (!afterLoginSchema.isEmpty()) {
                AppContextHolder20 holder = AppContextHolder20.INSTANCE;
                holder.getClass();
                // The route is built from the application context held by AppContextHolder20, not
                // from an activity.
                Context context = AppContextHolder20.getContext();

                SmartRoute route = SmartRouter.buildRoute(context, afterLoginSchema);
                route.open();
            }
        }

        // 3. Report Timing (Action: "login")
        AccountAuthReporter.reportAuthAction(startTime, "LaunchAfterLoginSchemaHook", "login");

        // 4. Chain Next
        CopyOnWriteArrayList<LoginLifecycleListener> list = HookRegistry.activeHooks;
        // Chaining happens on both branches, so this step never ends the chain.
        AfterLoginHookDispatcher.dispatchNext(effectiveArgs);
    }
}
