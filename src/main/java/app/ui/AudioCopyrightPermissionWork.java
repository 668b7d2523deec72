package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.gamora.editor.audio.copyrightdetect.EditAudioCopyrightDetectComponent$onCreate$1$1$3$1", f = "EditAudioCopyrightDetectComponent.kt", l = {}, m = "invokeSuspend")
public final class AudioCopyrightPermissionWork extends _0mlP implements Function2 {
    // Captured at construction and carried into each copy that create makes.
    public final boolean $enabled;

    public AudioCopyrightPermissionWork(boolean z, _03KS<? super AudioCopyrightPermissionWork> continuation) {
        super(2, (_03KS) continuation);
        this.$enabled = z;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new AudioCopyrightPermissionWork(this.$enabled, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AudioCopyrightPermissionWork) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("EditAudioCopyrightDetectComponent@e8b5.onCreate$1$1$3$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        boolean initialized = CopyrightState.initialized;
        CopyrightState.enabled = this.$enabled;
        Unit instance = Unit.INSTANCE;
        TraceSection.end("EditAudioCopyrightDetectComponent@e8b5.onCreate$1$1$3$1");
        return instance;
    }
}
