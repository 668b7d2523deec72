/*
 * Finishes a language style update once its result is known. It saves the setting, tells the
 * optional callback that the update succeeded, and shows the result's toast text. It then removes
 * the result's hint message locally when the bot behind the held message ability is online. The
 * body never suspends, so one invokeSuspend call runs every step in order inside a trace section.
 * invoke builds a fresh copy through create with the same captured setting, callback and result,
 * then runs that copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoUpdateResult;

import java.lang.ref.Reference;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(className = "com.ss.android.ugc.aweme.tako.otherpage.languagestyle.TakoLanguageStyleHelper$handleUpdateResponse$2$1", fileName = "TakoLanguageStyleHelper.kt", lines = {}, methodName = "invokeSuspend")
public final class HandleUpdateResponseCoroutine extends SuspendLambda implements Function2 {
    // Optional; when it is null, the caller gets no notice of success.
    public final Function1<Boolean, Unit> $callback;
    public final TakoUpdateResult $result;
    public final TakoLanguageStyleSetting $setting;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TakoLanguageStyleHelper@b3b.handleUpdateResponse$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        TakoLanguageStyleHelper takoLanguageStyleHelper = TakoLanguageStyleHelper.INSTANCE;
        TakoLanguageStyleSetting takoLanguageStyleSetting = $setting;
        takoLanguageStyleHelper.getClass();
        // The setting is stored, with false and null as the extra arguments, before the callback
        // runs or any toast is shown.
        TakoLanguageStyleHelper.saveLanguageSetting(takoLanguageStyleSetting, false, null);
        Function1<Boolean, Unit> function1 = $callback;
        if (function1 != null) {
            function1.invoke(true);
        }
        String str = $result.toastContent;
        // A missing toast text becomes the empty string, so showMessage never receives null.
        if (str == null) {
            str = "";
        }
        TakoLanguageStyleHelper.showMessage(str);
        Message message = $result.hintMessage;
        if (message != null) {
            // The ability sits behind a reference that may be null or already cleared; either
            // case, or an offline bot, leaves the hint message in place.
            Reference<IMessageAbility> reference = TakoLanguageStyleHelper.abilityRef;
            IMessageAbility iMessageAbility = reference != null ? (IMessageAbility) reference.get() : null;
            if (iMessageAbility != null && iMessageAbility.isBotOnline()) {
                iMessageAbility.deleteLocalMessage(message);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TakoLanguageStyleHelper@b3b.handleUpdateResponse$2$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HandleUpdateResponseCoroutine(TakoLanguageStyleSetting takoLanguageStyleSetting, Function1<? super Boolean, Unit> function1, TakoUpdateResult takoUpdateResult, Continuation<? super HandleUpdateResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$setting = takoLanguageStyleSetting;
        this.$callback = (Function1<Boolean, Unit>) function1;
        this.$result = takoUpdateResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleUpdateResponseCoroutine(this.$setting, this.$callback, this.$result, (Continuation) continuation);
    }
}
