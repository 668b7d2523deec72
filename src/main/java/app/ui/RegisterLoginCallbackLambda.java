/*
 * Zero-argument callback that launches MessageSettingLoginCoroutine for the stored callback on a
 * new scope built from the main dispatcher. It returns Unit without waiting for the coroutine to
 * run.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.push.impl.alerttone.callback.MessageInAppSettingCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterLoginCallbackLambda extends LambdaBase implements Function0 {
    public final MessageInAppSettingCallback callback;

    public RegisterLoginCallbackLambda(MessageInAppSettingCallback messageInAppSettingCallback) {
        super(0);
        this.callback = messageInAppSettingCallback;
    }

    public final Object invoke() {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers2.createDispatchers().main), null, null, new MessageSettingLoginCoroutine(this.callback, null), 3);
        return Unit.INSTANCE;
    }
}
