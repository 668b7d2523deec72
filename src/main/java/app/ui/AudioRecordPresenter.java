/*
 * Declares the contract for driving audio recording: preview, voice or certificate-based
 * recording, pausing, resuming and stopping, plus queries and setters for paths, recorder
 * parameters and original-sound flags. Callers register and unregister Startable callbacks, and
 * start and stop operations report back through Kotlin function parameters instead of return
 * values. Operations that reach the recorder also take a Cert.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AudioRecordPresenter extends ComponentMarker {
   /**
    * Interface constant exposing the shared AudioRecordDefaults instance.
    */
   AudioRecordDefaults DEFAULT = AudioRecordDefaults.INSTANCE;
   void addRecordCallback(Startable callback);

   /**
    * Receives two recorder parameter objects together with a Startable to notify.
    */
   void applyRecordParams(AudioRecorderParam param, AudioRecorderParam otherParam, Startable callback);

   /**
    * The callback is a no-argument Kotlin function returning Unit.
    */
   void checkRecordPermission(Cert cert, Function0<Unit> callback);

   void clearRecord();

   /**
    * Exposes a second recorder parameter getter alongside getRecorderParam, so the two may return
    * different objects.
    */
   AudioRecorderParam getCurrentRecorderParam();

   VideoPublishEditView getRecordState();

   AudioRecorderParam getRecorderParam();

   boolean isOriginalSound();

   boolean isPlaying();

   boolean isRecording();

   boolean isVoiceEnabled();

   @StrategyMarker
   void onSeekProgress(float progress, float total);

   void pauseRecord();

   void removeRecordCallback(Startable callback);

   void resetRecordState();

   void resumeRecord();

   /**
    * Takes the action as a Kotlin function rather than running it at the call site.
    */
   void runAfterRecord(Function0<Unit> action);

   void setAudioPath(String path);

   /**
    * Sets a single finish callback, unlike addRecordCallback, which takes one of possibly several.
    */
   void setFinishCallback(Startable callback);

   void setNeedOriginalSound(boolean needOriginalSound);

   void setOriginalSoundChecked(boolean checked);

   @StrategyMarker
   void setRecorderParam(AudioRecorderParam param);

   void setRecordListener(RecordListener listener);

   void setRecordPath(String path);

   void setRecording(boolean recording);

   void setWavePoints(SeekPresenter seekPresenter);

   /**
    * onStart takes no arguments; onResult receives a Boolean.
    */
   void startPreview(boolean enable, Cert cert, Function0<Unit> onStart, Function1<? super Boolean, Unit> onResult);

   /**
    * Same callbacks as startPreview, plus an int index before the Cert.
    */
   void startRecordWithCert(boolean enable, int index, Cert cert, Function0<Unit> onStart, Function1<? super Boolean, Unit> onResult);

   /**
    * Adds onParamsChanged, which receives two AudioRecorderParam values.
    */
   void startVoiceRecord(boolean enable, Cert cert, Function0<Unit> onStart, Function1<? super Boolean, Unit> onResult, Function2<? super AudioRecorderParam, ? super AudioRecorderParam, Unit> onParamsChanged);

   /**
    * Unlike the start methods, the Cert comes last, after both callbacks.
    */
   void stopRecord(Function0<Unit> onStop, Function1<? super Boolean, Unit> onResult, Cert cert);
}
