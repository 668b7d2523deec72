/*
 * Declares the observable state a record view exposes: MutableEvent streams for the current point
 * index, recorder parameters, the selected Effect and the recording-enabled flag, plus an
 * ActionGuardRegistry for record state.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface AudioRecordView extends ComponentMarker {
   DefaultRecordView DEFAULT = DefaultRecordView.INSTANCE;
   MutableEvent<Integer> getCurPointEvent();

   MutableEvent<AudioRecorderParam> getCurrentRecorderParam();

   MutableEvent<Effect> getEffectEvent();

   ActionGuardRegistry getRecordStateEvent();

   MutableEvent<Boolean> getRecordingEnabled();
}
