/*
 * Coroutine body that applies a language style setting. It stores the setting in a static field,
 * persists it as JSON under a key for the current user, moves any live message ability's list to
 * the selected style, and reports true through the optional callback. create and invoke follow the
 * suspend-lambda pattern: each run gets a fresh instance carrying the same setting and callback.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.languagestyle.TakoLanguageStyleHelper$updateLanguageStyleSetting$1", f = "TakoLanguageStyleHelper.kt", l = {}, m = "invokeSuspend")
public final class LanguageStyleSettingSaver extends SuspendLambda implements Function2 {

    public final Function1<Boolean, Unit> callback;
    public final TakoLanguageStyleSetting setting;

    public LanguageStyleSettingSaver(TakoLanguageStyleSetting takoLanguageStyleSetting, Function1<? super Boolean, Unit> function1, Continuation<? super LanguageStyleSettingSaver> continuation) {
        // Arity 2 matches Function2, whose second argument is the continuation.
        super(2, (Continuation) continuation);
        this.setting = takoLanguageStyleSetting;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call creates a new instance bound to the given continuation and runs its body with
        // Unit.
        return ((LanguageStyleSettingSaver) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LanguageStyleSettingSaver(this.setting, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoLanguageStyleHelper@b3b.updateLanguageStyleSetting$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failure carried in the resumption value is rethrown here, before any state changes.
        ResultChecks.throwOnFailure(obj);
        // The static field is set before persisting, so readers see the new setting even if
        // storing it throws.
        TakoLanguageStyleHelper.languageStyleSetting = this.setting;
        // Persist the setting under a per-user key
        Keva keva = TakoPrefs.getKeva();
        // The key is the fixed prefix followed directly by the user id, e.g. user id 42 gives
        // tako_language_style_setting42.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tako_language_style_setting")
                .append(((AccountUserService) AccountServiceProvider.getUserService()).getCurUserId()));
        keva.storeString(key, GsonProtectorUtils.toJson(JsonConverter.gson(), this.setting));
        // The ability may already be gone, so each null is skipped and only a still-reachable
        // ability has its list position updated.
        Reference abilityRef = TakoLanguageStyleHelper.abilityRef;
        if (abilityRef != null) {
            IMessageAbility ability = (IMessageAbility) abilityRef.get();
            if (ability != null) {
                ability.setListPosition(this.setting.getSelectedLanguageStyle());
            }
        }
        // The callback is optional and receives true only after the setting has been stored and
        // applied.
        if (this.callback != null) {
            this.callback.invoke(true);
        }
        Unit result = Unit.INSTANCE;
        TraceLogger.end("TakoLanguageStyleHelper@b3b.updateLanguageStyleSetting$1");
        return result;
    }
}
