/*
 * Produces the MultiEditVideoStatusRecordData for the go-next step as an EmitterSource whose kind
 * picks one of three producers. Kind 0 delegates to a GoNextFactory; kinds 1 and 2 build the data
 * inline for a LighteningGoNextAction or a VideoProcessor. Each producer marks the session with
 * RecordSessionTracker and reports if the recorder is still recording. It then emits one
 * OptionalValue, absent when the data is null, and completes inside a TraceLogger begin/end pair.
 * The inline paths choose whether to mute and create VERecordData from the camera workspace. They
 * merge it into a pending retake, convert it to multi-edit segments and compare it with the
 * previous edit state.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.MicDataModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.shortvideo.GoNextFactory;
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShootUtilsKt;
import com.ss.android.vesdk.VERecordData;

import java.util.List;

public class GoNextSubscriber implements EmitterSource {
    /**
     * The context, owner and metaData fields are untyped, and each producer casts them its own
     * way. Kind 0 expects a GoNextFactory and a ShortVideoContext; kinds 1 and 2 expect a
     * ShortVideoContext plus a LighteningGoNextAction or a VideoProcessor. metaData either goes to
     * the factory or is stored on the result as videoMetaData.
     */
    public final int kind;public Object context;public Object owner;public String metaData;public GoNextSubscriber(Object context, Object owner, String metaData, int kind) {
        
        this.kind=kind;this.context=context;this.owner=owner;this.metaData=metaData;
    }
 /**
  * Builds the whole record through GoNextFactory.buildStatusRecordData with the video context and
  * metadata.
  */
 public final static void subscribeGoNext(GoNextSubscriber context, ValueEmitter emitter) {
        GoNextFactory factory=(GoNextFactory) context.context;
        ShortVideoContext shortVideoContext=(ShortVideoContext) context.owner;
        String str3=context.metaData;
        TraceLogger.begin("GoNextFactoryFactory@2bad.getMultiEditVideoStatusRecordData$2L");
        RecordSessionTracker.markGoNext(shortVideoContext);
        // A recording still in progress is only reported; the flow goes on and builds data from
        // what the workspace holds.
        if (factory.recorder.isRecording()) {
            /**
             * 当前有录制请求，没有结束就
             */
            RecordMonitor.report("fail to stopRecord before goNext(Normal)");
        }
        // fromNullable turns a null build result into an absent value, so subscribers still get
        // one item before completion.
        emitter.onNext(OptionalValue.fromNullable(GoNextFactory.buildStatusRecordData(shortVideoContext, str3)));
        emitter.onComplete();
        TraceLogger.end("GoNextFactoryFactory@2bad.getMultiEditVideoStatusRecordData$2L");
    }
 /**
  * Builds the status record inline. Unlike subscribeVideoProcessor, it also consults
  * RecordMuteChecker before muting, logs a ve_create_record_data event with status 0 or -1, and
  * appends an AIGC offline clip as an extra segment.
  */
 public final static void subscribeLightening(GoNextSubscriber context, ValueEmitter emitter) {
        TraceLogger.begin("LighteningGoNextAction@4c30.getMultiEditVideoStatusRecordData$2");
        ShortVideoContext videoContext=(ShortVideoContext) context.context;
        RecordSessionTracker.markGoNext(videoContext);
        LighteningGoNextAction action=(LighteningGoNextAction) context.owner;
        if (action.recorder.isRecording()) {
            /**
             * 当前有录制请求，没有结束就
             */
            RecordMonitor.report("fail to stopRecord before goNext(Normal)");
        }
        String metaData1=context.metaData;
        boolean keepOriginal=ShortVideoShootUtilsKt.keepsOriginalSound(videoContext);
        boolean keepOriginalInMix=ShortVideoShootUtilsKt.keepsOriginalSoundInMix(videoContext);
        int RecordMode=videoContext.cameraComponentModel.recordMode;
        boolean b = true;
        boolean videoMuteFlag;
        // Mute decision: recordMode 1 never mutes, and camera mute mode copies isMuted. Otherwise
        // the track is muted only when original sound is not kept, a music path is set, original
        // sound is not recorded with BGM, and RecordMuteChecker does not ask to keep sound.
        // Example: recordMode 0, no mute mode, music set, keepOriginal false and both checks false
        // give muted = true.
        if (RecordMode != 1) {
            if (videoContext.isCameraMuteMode()) {
                videoMuteFlag = videoContext.cameraComponentModel.isMuted;
            } else if (!keepOriginal && videoContext.getMusicPath() != null
                    && !videoContext.creativeModel.micDataModel.recordOriginalSoundWithBGM
                    && !RecordMuteChecker.shouldKeepSound(videoContext)) {
                videoMuteFlag = true;
            } else {
                videoMuteFlag = false;
            }
        } else {
            videoMuteFlag = false;
        }
        // When neither mute mode nor a fixed volume applies and original sound is recorded with
        // BGM, the edit default volume is reset to 1.0. This happens if original sound is kept,
        // the mode is 1, or it is kept in the mix.
        if (!videoContext.isCameraMuteMode() && !videoContext.isVolumeFixed()) {
            MicDataModel micDataModel = videoContext.creativeModel.micDataModel;
            if (micDataModel.recordOriginalSoundWithBGM
                    && (keepOriginal || videoContext.cameraComponentModel.recordMode == 1 || keepOriginalInMix)) {
                micDataModel.editDefaultVolume = 1.0F;
            }
        }
        // VERecordData is created from the camera workspace through two wrappers; a null result
        // leads to a null status record and so to an absent emission.
        VERecordData rd= VERecordData.create(new RecordWorkspace(new WorkspaceAdapter(videoContext.cameraComponentModel.mWorkspace)),videoMuteFlag);
        MultiEditVideoStatusRecordData multiEditVideoStatusRecordData;
        if (rd == null) {
            EventParams7 eventParams7 = new EventParams7();
            eventParams7.putInt(-1, "status");
            EventLogger13.trackEventAll("ve_create_record_data", eventParams7.params);
            ToolsLog.logError("record data == null");
            multiEditVideoStatusRecordData = null;
        } else {
            EventParams7 eventParams7 = new EventParams7();
            eventParams7.putInt(0, "status");
            EventLogger13.trackEventAll("ve_create_record_data", eventParams7.params);
            RetakeVideoContext retakeVideoContext = videoContext.getRetakeContext();
            // In a retake whose record already has segments, the new recording replaces the
            // segment at retakeIndex, and that full record continues in place of the single new
            // piece.
            if (retakeVideoContext != null) {
                VERecordData recordData = retakeVideoContext.recordData;
                if (recordData != null && !ListUtils12.isListEmpty(recordData.getSegmentData())) {
                    recordData.replaceSegmentData(retakeVideoContext.retakeIndex, rd);
                    rd = recordData;
                }
            }
            // The concatenated video and audio paths always come from the current workspace, even
            // when the retake record was substituted.
            rd.concatVideo = videoContext.cameraComponentModel.mWorkspace.getVideoFile().getAbsolutePath();
            rd.concatAudio = videoContext.cameraComponentModel.mWorkspace.getAudioFile().getAbsolutePath();
            multiEditVideoStatusRecordData = new MultiEditVideoStatusRecordData();
            // A retake that carries earlier multi-edit state reuses that object, so the fields set
            // below update it in place rather than a fresh instance.
            if (videoContext.getRetakeContext() != null
                    && videoContext.getRetakeContext().multiEditVideoRecordData != null) {
                multiEditVideoStatusRecordData =
                        videoContext
                                .getRetakeContext()
                                .multiEditVideoRecordData;
            }
            
            // Music is captured as musicBeforeRetake only outside retake mode, so a retake does
            // not overwrite that snapshot.
            if (!videoContext.cameraComponentModel.isRetakeMode) {
                videoContext.musicBeforeRetake = MusicBeanUtilKt.extractAVMusic(videoContext.creativeModel.musicBuzModel);
            }
            MultiEditVideoRecordData veMultiEditRecordData =
                    
                    MultiEditConverter.fromVERecordData(rd, videoContext.cameraComponentModel.mWorkspace.getTempDir().getAbsolutePath());
            MediaModel aigcOfflineMediaModel = videoContext.creativeModel.aigcOfflineModel.resultFileMediaModel;
            // The AIGC offline result is appended as a segment covering 0 to duration. videoLength
            // is duration * 1000 while the end time stays in duration units. For example, duration
            // 5 gives videoLength 5000 and endTime 5, and the record's endTime grows by 5.
            if (aigcOfflineMediaModel != null) {
                List<MultiEditVideoSegmentRecordData> datas = veMultiEditRecordData.segmentDataList;
                MultiEditVideoSegmentRecordData data = new MultiEditVideoSegmentRecordData();
                data.videoPath = aigcOfflineMediaModel.getFilePath();
                data.videoLength = aigcOfflineMediaModel.duration * 1000;
                data.width = aigcOfflineMediaModel.width;
                data.height = aigcOfflineMediaModel.height;
                data.setStartTime(0L);
                data.setEndTime(aigcOfflineMediaModel.duration);
                data.setVideoSpeed(aigcOfflineMediaModel.speed);
                data.aigcInfo = aigcOfflineMediaModel.aigcInfo;
                veMultiEditRecordData.endTime += data.getEndTime();
                datas.add(data);
            }
    
            // Every segment gets the camera width, the computed video height and a videoKey equal
            // to its index, so keys run 0 to n-1 in list order.
            if (!veMultiEditRecordData.segmentDataList.isEmpty()) {
                for (int i = 0; i < veMultiEditRecordData.segmentDataList.size(); i++) {
                    MultiEditVideoSegmentRecordData segment =
                            ListProtector.get(veMultiEditRecordData.segmentDataList, i);
                    segment.width = videoContext.cameraComponentModel.mVideoWidth;
                    segment.height = ShortVideoShootUtilsKt.getVideoHeight(videoContext);
                    segment.videoKey = i;
                }
            }
            
            // When a previous current edit exists, a segment count that differs from its enabled
            // segments sets segmentSizeChange. CoverPathResolver then works with the old record,
            // and the keys are renumbered 0 to n-1 again afterwards.
            if (multiEditVideoStatusRecordData.curMultiEditVideoRecordData
                    != null) {
                if (veMultiEditRecordData.segmentDataList.size()
                        != MultiEditConverter.getEnabledSegments(
                        multiEditVideoStatusRecordData.curMultiEditVideoRecordData)
                        .size()) {
                    multiEditVideoStatusRecordData.segmentSizeChange = true;
                }
                CoverPathResolver.resolve(
                        veMultiEditRecordData,
                        multiEditVideoStatusRecordData.curMultiEditVideoRecordData);
                if (CollectionUtils3.isNotEmpty(veMultiEditRecordData.segmentDataList)) {
                    for (int i = 0; i < veMultiEditRecordData.segmentDataList.size(); i++) {
                        ListProtector.get(veMultiEditRecordData.segmentDataList, i)
                                .videoKey = i;
                    }
                }
            }
            // Only a build with no previous current edit sets isSingleVideo and stores a clone as
            // originMultiEditRecordData, so later passes leave the origin untouched. Because b is
            // always true, isSingleVideo is true exactly when there is one segment.
            if (multiEditVideoStatusRecordData.curMultiEditVideoRecordData == null) {
                veMultiEditRecordData.isSingleVideo =
                        veMultiEditRecordData.segmentDataList.size() != 1 ? false : b;
                multiEditVideoStatusRecordData.originMultiEditRecordData =
                        veMultiEditRecordData.cloneData();
            }
            // The new conversion always becomes the current record, replacing the previous one
            // after it was used for the comparison above.
            multiEditVideoStatusRecordData.curMultiEditVideoRecordData = veMultiEditRecordData;
            multiEditVideoStatusRecordData.videoMetaData = metaData1;
        }
        emitter.onNext(OptionalValue.fromNullable(multiEditVideoStatusRecordData));
        emitter.onComplete();
        TraceLogger.end("LighteningGoNextAction@4c30.getMultiEditVideoStatusRecordData$2");
    }
  /**
   * Follows the same flow as subscribeLightening but without RecordMuteChecker, event tracking or
   * the AIGC segment. It reads the recorder through the VideoProcessor's camera service and
   * null-checks the status record before using it.
   */
  public final static void subscribeVideoProcessor(GoNextSubscriber context, ValueEmitter emitter) {
        TraceLogger.begin("VideoProcessor@449d.getMultiEditVideoStatusRecordData$1");
        ShortVideoContext shortVideoContext1=(ShortVideoContext) context.context;
        RecordSessionTracker.markGoNext(shortVideoContext1);
        VideoProcessor videoProcessor=(VideoProcessor) context.owner;
        if (videoProcessor.getCameraService().getRecorder().isRecording()) {
            /**
             * 当前有录制请求，没有结束就
             */
            RecordMonitor.report("fail to stopRecord before goNext(Normal)");
        }
        String metaData1=context.metaData;
        boolean keepOriginal=ShortVideoShootUtilsKt.keepsOriginalSound(shortVideoContext1);
        boolean keepOriginalInMix=ShortVideoShootUtilsKt.keepsOriginalSoundInMix(shortVideoContext1);
        int RecordMode=shortVideoContext1.cameraComponentModel.recordMode;
        boolean videoMuteFlag;
        if (RecordMode != 1) {
            if (shortVideoContext1.isCameraMuteMode()) {
                videoMuteFlag = shortVideoContext1.cameraComponentModel.isMuted;
            } else if (!keepOriginal && shortVideoContext1.getMusicPath() != null
                    && !shortVideoContext1.creativeModel.micDataModel.recordOriginalSoundWithBGM) {
                videoMuteFlag = true;
            } else {
                videoMuteFlag = false;
            }
        } else {
            videoMuteFlag = false;
        }
        if (!shortVideoContext1.isCameraMuteMode() && !shortVideoContext1.isVolumeFixed()) {
            MicDataModel micDataModel = shortVideoContext1.creativeModel.micDataModel;
            if (micDataModel.recordOriginalSoundWithBGM
                    && (keepOriginal || shortVideoContext1.cameraComponentModel.recordMode == 1 || keepOriginalInMix)) {
                micDataModel.editDefaultVolume = 1.0F;
            }
        }
        VERecordData rd=VERecordData.create(new RecordWorkspace(new WorkspaceAdapter(shortVideoContext1.cameraComponentModel.mWorkspace)),videoMuteFlag);
        // Stays null when VERecordData creation fails, which yields an absent emission.
        MultiEditVideoStatusRecordData multiEditVideoStatusRecordData = null;
        if (rd != null) {
            RetakeVideoContext retakeVideoContext = shortVideoContext1.getRetakeContext();
            if (retakeVideoContext != null) {
                VERecordData recordData = retakeVideoContext.recordData;
                if (recordData != null && !ListUtils12.isListEmpty(recordData.getSegmentData())) {
                    recordData.replaceSegmentData(retakeVideoContext.retakeIndex, rd);
                    rd = recordData;
                }
            }
            rd.concatVideo = shortVideoContext1.cameraComponentModel.mWorkspace.getVideoFile().getAbsolutePath();
            rd.concatAudio = shortVideoContext1.cameraComponentModel.mWorkspace.getAudioFile().getAbsolutePath();
            multiEditVideoStatusRecordData = new MultiEditVideoStatusRecordData();
            if (shortVideoContext1.getRetakeContext() != null
                    && shortVideoContext1.getRetakeContext().multiEditVideoRecordData != null) {
                multiEditVideoStatusRecordData =
                        shortVideoContext1.getRetakeContext().multiEditVideoRecordData;
            }
            if (!shortVideoContext1.cameraComponentModel.isRetakeMode) {
                shortVideoContext1.musicBeforeRetake = MusicBeanUtilKt.extractAVMusic(shortVideoContext1.creativeModel.musicBuzModel);
            }
            MultiEditVideoRecordData data = MultiEditConverter.fromVERecordData( rd, shortVideoContext1.cameraComponentModel.mWorkspace.getTempDir().getAbsolutePath());
            if (!data.segmentDataList.isEmpty()) {
               
                for (int i = 0; i < data.segmentDataList.size(); i++) {
                    MultiEditVideoSegmentRecordData segment =
                            ListProtector.get(data.segmentDataList, i);
                    segment.width = shortVideoContext1.cameraComponentModel.mVideoWidth;
                    segment.height = ShortVideoShootUtilsKt.getVideoHeight(shortVideoContext1);
                    segment.videoKey = i;
                }
            }
            // With a previous edit: compare segment counts, resolve covers, renumber keys, then
            // install the new record as current.
            if (multiEditVideoStatusRecordData!=null&&multiEditVideoStatusRecordData.curMultiEditVideoRecordData!=null)
            {
                if (data.segmentDataList.size()
                        != MultiEditConverter.getEnabledSegments(
                        multiEditVideoStatusRecordData.curMultiEditVideoRecordData)
                        .size()) {
                    multiEditVideoStatusRecordData.segmentSizeChange = true;
                }
                CoverPathResolver.resolve(
                        data,
                        multiEditVideoStatusRecordData.curMultiEditVideoRecordData);
                if (CollectionUtils3.isNotEmpty(data.segmentDataList)) {
                    for (int i = 0; i < data.segmentDataList.size(); i++) {
                        ListProtector.get(data.segmentDataList, i).videoKey = i;
                    }
                }
                multiEditVideoStatusRecordData.curMultiEditVideoRecordData = data;
                multiEditVideoStatusRecordData.videoMetaData = metaData1;
            } else {
                data.isSingleVideo = data.segmentDataList.size() != 1 ? false : true;
                if (multiEditVideoStatusRecordData!=null)
                {
                    multiEditVideoStatusRecordData.originMultiEditRecordData = data.cloneData();
                    multiEditVideoStatusRecordData.curMultiEditVideoRecordData = data;
                    multiEditVideoStatusRecordData.videoMetaData = metaData1;
                }
            }
        }
        emitter.onNext(OptionalValue.fromNullable(multiEditVideoStatusRecordData));
        emitter.onComplete();
        TraceLogger.end("VideoProcessor@449d.getMultiEditVideoStatusRecordData$1");
    }
 @Override
         public void subscribe(ValueEmitter emitter) {
        // Kinds outside 0 to 2 emit nothing and never complete the emitter.
        switch (this.kind) {
            case 0 :
                subscribeGoNext(this, emitter);
                break;case 1 : 
                subscribeLightening(this, emitter);
                break;case 2 :
                subscribeVideoProcessor(this, emitter);
                break;
            
        }
    }}
