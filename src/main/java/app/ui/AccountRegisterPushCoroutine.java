/*
 * Refreshes push settings after a login or account switch. The body fetches PushSettings through
 * the push-setting service looked up in ServiceManager and stores them in the shared
 * PushSettingsCache. It then returns Unit. invoke builds a fresh instance bound to the caller's
 * continuation and runs invokeSuspend on it at once. The body has no suspension point, so it
 * finishes inside that single call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * 登录或切换账号后，更新推送配置
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.legoImpl.task.AccountRegisterTask$run$1$1", f = "AccountRegisterTask.kt", l = {}, m = "invokeSuspend")
public final class AccountRegisterPushCoroutine extends SuspendLambda implements Function2 {

    // Login type given at launch. It is read only when building the status text, and create copies
    // it into every new instance.
    public final int loginType;

    public AccountRegisterPushCoroutine(int loginType, Continuation<? super AccountRegisterPushCoroutine> completion) {
        super(2, completion);
        this.loginType = loginType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AccountRegisterTask@9332.run$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The empty catch swallows any Exception from the fetch or the cache update. The coroutine
        // still returns Unit and still ends its trace section, so a settings failure never reaches
        // the caller as an Exception.
        try {
            PushSettings settings = ServiceManager.get().getService(IPushSettingService.class).fetchPushSettings();
            PushSettingsCache.INSTANCE.update(settings);
            StringBuilder message = StringBuilderUtils.newStringBuilder().append("[onLoginOrSwitch] type = ").append(this.loginType).append(", update push settings successfully!");
            StringBuilderUtils.release(message);
        } catch (Exception ignored) {
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("AccountRegisterTask@9332.run$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is not used. Unit is passed as the resume value, which the failure
        // check accepts.
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the completion is bound into the copy; the value argument is ignored and loginType
        // is carried over unchanged.
        return (Continuation<Unit>) (Continuation) new AccountRegisterPushCoroutine(this.loginType, (Continuation) completion);
    }

}
