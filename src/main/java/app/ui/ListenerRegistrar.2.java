/*
 * Component contract that combines recording state and controls, effect selection and clearing,
 * panel display and several LiveEvent streams.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface ListenerRegistrar extends ApiComponent, ComponentRegistrar {

    /**
     * Companion is an implicitly static constant pointing at the shared
     * RecordPageViewHolder.INSTANCE.
     */
    RecordPageViewHolder Companion = RecordPageViewHolder.INSTANCE;

    LiveEvent<Boolean> getRecordingStateEvent();

    LiveEvent<Boolean> getMuteEvent();

    boolean isRecording();

    void startRecord();

    String getCurrentEffectId();

    boolean isEffectEnabled();

    void resetEffect();

    Effect getSelectedEffect();

    void clearSelectedEffect();

    @Override
    void onEventLogged(String param, String value);

    LiveEvent<Boolean> getLoadingEvent();

    LiveEvent<app.ui.FrontRearChangeEvent> getFrontRearChangeEvent();

    void setSelectedEffectId(String id);

    @Override
    void onEffectChanged(String id);

    /**
     * MutableLiveData here lets callers set progress visibility as well as observe it.
     */
    MutableLiveData<Boolean> getProgressVisible();

    void showPanel();

    LiveEvent<app.ui.FrontRearChangeEvent> getFacingChangeEvent();
}
