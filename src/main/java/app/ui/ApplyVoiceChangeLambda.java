/*
 * Runs as a coroutine body that attaches a converted audio file to a voice-change effect item and
 * applies it to the presenter's editor, then reports the effect through an optional callback. When
 * the presenter is in the background, the item is stored as its pending item instead of being
 * applied, and the callback is not called.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.audioedit.common.VoiceChangeLogicComponent$applyVoiceChange$1", f = "VoiceChangeApiComponent.kt", l = {}, m = "invokeSuspend")
public final class ApplyVoiceChangeLambda extends SuspendLambda implements Function2 {

    // Captured path of the converted audio; an empty value turns the whole body into a no-op.
    public final String $filePath;
    public final EffectItem $item;
    public final Function2<Effect, AudioEffectParam, Unit> $onApplied;
    public final VoiceChangePresenter this$0;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance through create and runs it at once with Unit as the
        // resume value, so every run starts from the captured fields alone.
        return ((BaseContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ApplyVoiceChangeLambda(String filePath, VoiceChangePresenter voiceChangePresenter, EffectItem item, Function2<? super Effect, ? super AudioEffectParam, Unit> onApplied, Continuation<? super ApplyVoiceChangeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = filePath;
        this.this$0 = voiceChangePresenter;
        this.$item = item;
        this.$onApplied = (Function2<Effect, AudioEffectParam, Unit>) onApplied;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyVoiceChangeLambda(this.$filePath, this.this$0, this.$item, this.$onApplied, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VoiceChangeLogicComponent@80a3.applyVoiceChange$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Skips everything when the path is empty or the presenter's activity is already
        // destroyed, so no editor is touched after teardown.
        if (FileUtils5.isNotEmpty(this.$filePath) && !ActivityResolver3.getActivity(this.this$0).isDestroyed()) {
            // The path is stored on the item before the background check, so a pending item
            // already carries its file.
            this.$item.filePath = this.$filePath;
            if (!this.this$0.inBackground) {
                this.this$0.getVoiceChangeApiComponent().applyAudioEffect(this.$item, this.this$0.getEditor(), null);
                AudioEffectController audioEffectController = this.this$0.getEditor().getAudioEffectController();
                // Controller, state, session and editor may each be null; the editor call is made
                // only when every link in the chain is present.
                EditorState state = audioEffectController != null ? audioEffectController.getEditorState() : null;
                if (state != null) {
                    EditorSession session = NleModelProvider.getSession(state);
                    NLEEditor editor = session != null ? session.editor : null;
                    if (editor != null) {
                        Boolean.valueOf(editor.LIZJ());
                    }
                }
                Function2<Effect, AudioEffectParam, Unit> function2 = this.$onApplied;
                if (function2 != null) {
                    // Reports the item's effect with a null second argument; a null callback is
                    // simply skipped.
                    function2.invoke(this.$item.effect, null);
                }
            } else {
                this.this$0.pendingItem = this.$item;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VoiceChangeLogicComponent@80a3.applyVoiceChange$1");
        return unit;
    }
}
