package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.gamora.editor.audio.copyrightdetect.EditAudioCopyrightDetectComponent$refreshCheckPermission$3$1", f = "EditAudioCopyrightDetectComponent.kt", l = {}, m = "invokeSuspend")
public final class AudioCopyrightRefreshWork extends _0mlP implements Function2 {
    // May be null; invokeSuspend checks it before calling.
    public final Function0<Unit> $callback;
    public final boolean $enabled;
    public final AudioCopyrightComponent $component;

    public AudioCopyrightRefreshWork(boolean z, AudioCopyrightComponent component, Function0<Unit> callback, _03KS<? super AudioCopyrightRefreshWork> continuation) {
        super(2, (_03KS) continuation);
        this.$enabled = z;
        this.$component = component;
        this.$callback = callback;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new AudioCopyrightRefreshWork(this.$enabled, this.$component, this.$callback, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AudioCopyrightRefreshWork) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EditAudioCopyrightDetectComponent@e8b5.refreshCheckPermission$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        boolean initialized = CopyrightState.initialized;
        // The assignment's value is reused, so the static flag and the component field end up
        // equal. For example, enabled false clears the flag and sets isVisibleToUser to false.
        boolean enabled = CopyrightState.enabled = this.$enabled;
        this.$component.isVisibleToUser = enabled;
        Function0<Unit> run = this.$callback;
        // Runs only after both fields are updated, so the callback can read the new values; a null
        // callback is skipped.
        if (run != null) {
            run.invoke();
        }
        Unit instance = Unit.INSTANCE;
        TraceSection.end("EditAudioCopyrightDetectComponent@e8b5.refreshCheckPermission$3$1");
        return instance;
    }
}
