/*
 * Coroutine body that passes the captured archive settings to the captured callback once and
 * returns Unit. Trace begin and end markers wrap the work. The callback and settings given to the
 * constructor are copied into every instance that create makes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel$Companion$getArchiveSettings$3$1$1", f = "ArchiveSettingPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class ArchiveSettingsCallbackCoroutine extends _0mlP implements Function2 {
    public final Function1<IMUserArchiveSettings, Unit> $callback;
    public final IMUserArchiveSettings $settings;

    public ArchiveSettingsCallbackCoroutine(Function1<? super IMUserArchiveSettings, Unit> function1, IMUserArchiveSettings iMUserArchiveSettings, _03KS<? super ArchiveSettingsCallbackCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$callback = (Function1<IMUserArchiveSettings, Unit>) function1;
        this.$settings = iMUserArchiveSettings;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Makes a new instance with the same callback and settings, so each run works on its own
        // object.
        return (_03KS<Unit>) (_03KS) new ArchiveSettingsCallbackCoroutine(this.$callback, this.$settings, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance through create, then runs its body with Unit as input.
        return ((ArchiveSettingsCallbackCoroutine) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ArchiveSettingPageViewModel$Companion@74d8.getArchiveSettings$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Runs before the callback. If it throws, the callback is never invoked and the end trace
        // marker is skipped.
        ResultUtils.throwOnFailure(obj);
        // If the callback throws, the exception leaves invokeSuspend before TraceLogger.end runs.
        this.$callback.invoke(this.$settings);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ArchiveSettingPageViewModel$Companion@74d8.getArchiveSettings$3$1$1");
        return unit;
    }
}
