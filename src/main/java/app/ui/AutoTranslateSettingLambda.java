/*
 * Coroutine body that sets up the default auto-translate caption behaviour for the given setting
 * object. When the auto-caption gate is on, it applies the caption default at once. Otherwise it
 * registers a config listener and leaves the setting unchanged. It completes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.model.CombineEntranceAutoTranslateSetting$1", f = "CombineEntranceAutoTranslateSetting.kt", l = {}, m = "invokeSuspend")
public final class AutoTranslateSettingLambda extends SuspendLambda implements Function2 {
    public final AutoTranslateCaptionSetting this$0;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through create and runs it straight away with Unit as the resume
        // value.
        return ((BaseContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AutoTranslateSettingLambda(AutoTranslateCaptionSetting autoTranslateCaptionSetting, Continuation<? super AutoTranslateSettingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = autoTranslateCaptionSetting;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoTranslateSettingLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CombineEntranceAutoTranslateSetting@ca44.<init>$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure result before any config or setting work happens.
        ResultKt.throwOnFailure(obj);
        if (!AutoCaptionGate.isAutoCaptionEnabled()) {
            ConfigManager configManager = ConfigManager.getInstance();
            AutoTranslateDefaultListener autoTranslateDefaultListener = new AutoTranslateDefaultListener(this.this$0);
            // The listener is given the setting object and is registered under this config key;
            // nothing on the setting itself changes on this branch.
            configManager.addListener("cla_auto_translation_by_default_new_user_enabled", autoTranslateDefaultListener);
        } else {
            this.this$0.applyCaptionDefault();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CombineEntranceAutoTranslateSetting@ca44.<init>$1");
        return unit;
    }
}
