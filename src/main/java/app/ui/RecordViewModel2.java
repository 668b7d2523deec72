/*
 * View model holding audio-record state: four MutableEvent streams and an ActionGuardRegistry,
 * each created once at construction and returned by the matching getter. It also serves as its own
 * AudioRecordView2 and ApiComponent through self, and hands back the DiContainer it was built
 * with. On destroy it runs the base cleanup, then empties the registry's listener list.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;

public final class RecordViewModel2 extends BaseComponent2 implements AudioRecordView2, DiContainerOwner {

    public static final int BUFFER_SIZE = 8;

    public final DiContainer diContainer;
    public final AudioRecordView2 self;

    public final MutableEvent<Boolean> recordingEnabled = new MutableEvent<>();
    public final MutableEvent<AudioRecorderParam> recorderParam = new MutableEvent<>();
    public final MutableEvent<Effect> effectEvent = new MutableEvent<>();
    public final MutableEvent<Integer> curPointEvent = new MutableEvent<>();
    public final ActionGuardRegistry stateRegistry = new ActionGuardRegistry();

    public RecordViewModel2(DiContainer diContainer) {
        this.diContainer = diContainer;
        // self is set to this, so getSelf and getApiComponent both return this instance.
        self = this;
    }

    public AudioRecordView2 getSelf() {
        return self;
    }

    @Override
    public ApiComponent getApiComponent() {
        return self;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public MutableEvent<Boolean> getRecordingEnabled() {
        return recordingEnabled;
    }

    @Override
    public MutableEvent<AudioRecorderParam> getCurrentRecorderParam() {
        return recorderParam;
    }

    @Override
    public MutableEvent<Effect> getEffectEvent() {
        return effectEvent;
    }

    @Override
    public ActionGuardRegistry getRecordStateEvent() {
        return stateRegistry;
    }

    @Override
    public MutableEvent<Integer> getCurPointEvent() {
        return curPointEvent;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the registry's listeners are cleared; the following cast
        // requires listeners to be an ArrayList, otherwise it throws ClassCastException.
        super.onDestroy();
        ((ArrayList) getRecordStateEvent().listeners).clear();
    }
}
