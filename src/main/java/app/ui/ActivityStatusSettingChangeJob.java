/*
 * Runs as a coroutine body after a setting-change callback. It pushes the current who-can-message
 * level into the shared state store, commits the controller's status store and sends setting
 * events. ActivityStatusSettingListener creates it with the host's cached flag and launches it on
 * an IO-dispatcher scope. The flag chooses the events. When it is true, turn_setting_on goes to
 * all scopes if status is enabled. When it is false, turn_setting_off goes to all scopes when
 * reportable, and also to the fetch scope when the chatroom feature is on.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.activestatus.impl.core.ActivityStatusServiceController$onSettingChangeListener$1$onChange$1", f = "ActivityStatusServiceController.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusSettingChangeJob extends SuspendLambda implements Function2 {
    public final ActivityStatusController2 this$0;
    public final boolean $it;

    public ActivityStatusSettingChangeJob(ActivityStatusController2 controller, boolean z, Continuation<? super ActivityStatusSettingChangeJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = controller;
        this.$it = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh job with the same controller and flag, and invoke runs that fresh copy.
        return (Continuation<Unit>) (Continuation) new ActivityStatusSettingChangeJob(this.this$0, this.$it, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityStatusSettingChangeJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ActivityStatusServiceController@605d.onSettingChangeListener$1$onChange$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value the coroutine resumed with holds a failure.
        ResultUtils.throwOnFailure(obj);
        // The level is updated before the branch, so both the true and the false path start from
        // the same state.
        ShareManagerHolder.getManager().getStateStore().update(ImPrivacyResolver.getWhoCanMessage(this.this$0.privacySettings));
        if (this.$it) {
            this.this$0.statusStore.commit();
            if (this.this$0.isStatusEnabled()) {
                this.this$0.eventSender.sendEvent("turn_setting_on", EventScope.ALL);
            }
        } else {
            this.this$0.statusStore.commit();
            if (this.this$0.isReportable()) {
                this.this$0.eventSender.sendEventFor("turn_setting_off", EventScope.ALL);
            }
            if (ChatroomFeatureChecker.isChatroomFeatureEnabled()) {
                this.this$0.eventSender.sendEvent("turn_setting_off", EventScope.FETCH);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ActivityStatusServiceController@605d.onSettingChangeListener$1$onChange$1");
        return unit;
    }
}
