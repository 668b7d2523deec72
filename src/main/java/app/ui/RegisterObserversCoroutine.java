/*
 * Suspend lambda, run in one step with no suspension point, that first calls
 * removeAndDeleteMixAudioFile with REMIX_ANOTHER_MUSIC. When resetOriginSound is set, it calls it
 * again with MUSIC_PANEL_RESET_ORIGIN_SOUND and stops. Otherwise it resolves an NLEModel from the
 * draft and asks onMusicCopyrightChecked about it and pendingAudio. On a true answer it binds
 * track slots once per component, guarded by trackSlotsBound, then launches
 * RefreshAudioMixCoroutine on the component's lifecycle scope with IoDispatcher. Every path closes
 * the trace and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.publish.PublishAudioMixReuseComponent$registerObservers$1$1$1", f = "PublishAudioMixReuseComponent.kt", l = {}, m = "invokeSuspend")
public final class RegisterObserversCoroutine extends SuspendLambda implements Function2 {
    public final PublishAudioMixReuseComponent component;
    public final boolean resetOriginSound;
    // Null is handled: a null draft, or one with no resolvable NLEModel, ends the run after the
    // first removal.
    public final DraftSession draft;
    // Read only as an argument to onMusicCopyrightChecked.
    public final Pair<String, Boolean> pendingAudio;

    @Override
    public final Object invokeSuspend(Object obj) {
        NLEModel resolveNleModel;
        TraceLogger.begin("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1");
        InlineMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        this.component.removeAndDeleteMixAudioFile(AudioMixAction.REMIX_ANOTHER_MUSIC);
        if (this.resetOriginSound) {
            this.component.removeAndDeleteMixAudioFile(AudioMixAction.MUSIC_PANEL_RESET_ORIGIN_SOUND);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1");
            return unit;
        }
        DraftSession draftSession = this.draft;
        if (!(draftSession == null || (resolveNleModel = EditorResolver.resolveNleModel(draftSession)) == null)) {
            if (this.component.onMusicCopyrightChecked(resolveNleModel, this.pendingAudio)) {
                PublishAudioMixReuseComponent publishAudioMixReuseComponent = this.component;
                // The flag is set before bindTrackSlots, so later runs on the same component skip
                // both the bind and the launch.
                if (!publishAudioMixReuseComponent.trackSlotsBound) {
                    publishAudioMixReuseComponent.trackSlotsBound = true;
                    publishAudioMixReuseComponent.bindTrackSlots(resolveNleModel);
                    // Using the component as the LifecycleOwner ties the launched job to its
                    // lifecycle, which cancels the job when that lifecycle is destroyed.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.component);
                    DispatcherSource dispatcherSource = DispatcherProvider.DEFAULT;
                    CoroutineLauncher6.launch(lifecycleScope, IoDispatcher.INSTANCE, null, new RefreshAudioMixCoroutine(this.component, null), 2);
                }
            }
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.end("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1");
            return unit2;
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("PublishAudioMixReuseComponent@9abc.registerObservers$1$1$1");
        return unit3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterObserversCoroutine(PublishAudioMixReuseComponent publishAudioMixReuseComponent, boolean z, DraftSession draftSession, Pair<String, Boolean> pair, Continuation<? super RegisterObserversCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = publishAudioMixReuseComponent;
        this.resetOriginSound = z;
        this.draft = draftSession;
        this.pendingAudio = pair;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all four captured values into the new instance and drops the first argument.
        return (Continuation<Unit>) (Continuation) new RegisterObserversCoroutine(this.component, this.resetOriginSound, this.draft, this.pendingAudio, (Continuation) continuation);
    }
}
