/*
 * Contract for an audio effect panel component. It starts recording, applies, binds or removes
 * effect items against an edit preview, and reports errors and readiness through Kotlin function
 * callbacks. Work can be stopped either through a caller-supplied AtomicBoolean or through
 * cancelTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 音效面板接口.
 */
public interface AudioEffectPanel extends ComponentMarker {
    void startRecording();

    void setListener(FlagMap flags);

    void release();

    void setErrorCallback(Function2<? super Integer, ? super String, Unit> fn);

    void applyEffects(List<EffectItem2> effects, PrefetchCallback6 callback);

    String getEffectPath(List<EffectItem2> effects, VoiceChangeListener listener);

    boolean isEnabled();

    void observeReady(Function1<? super Boolean, Unit> fn);

    void setPath(String path);

    /**
     * Takes the caller's AtomicBoolean object itself, so a later set on it by the caller is
     * visible through the same reference.
     */
    void setCancelFlag(AtomicBoolean flag);

    void cancelTask();

    void bindEffect(EditPreviewApi2 editPreviewApi2, Effect effect);

    VoiceChangeCache getAudioEffectManager();

    void applyAudioEffect(EffectItem2 item, EditPreviewApi2 editPreviewApi2, Function2<? super Effect, ? super AudioEffectParam, Unit> fn);

    void removeEffect(EffectItem2 effectItem2);
}
