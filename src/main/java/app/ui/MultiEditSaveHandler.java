/*
 * Save callback for multi-segment editing. It rebuilds segment and record data from the retake
 * session kept in RetakeManager's static fields, writes the results back to those fields and,
 * unless multi-track effect mode is on, copies them into the request's edit model. The retake flag
 * is cleared on the retake edit model and on the request's model. The RetakeManager fields must be
 * set before saveWork runs; when the session is absent, the segments and record data already
 * stored there are reused.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.util.List;

public final class MultiEditSaveHandler implements EditPageCallback {
    /**
     * Consulted only for the multi-track effect mode flag.
     */
    public final EditSessionInfo editor;

    public MultiEditSaveHandler(EditSessionInfo info) {
        this.editor = info;
    }

    @Override
    public void saveWork(SaveRequest2 request) {
        List<MultiEditVideoSegmentRecordData> segments;
        MultiEditVideoRecordData recordData;
        // Nothing is saved without both an editor and its NLE model, nor without an edit model on
        // the request.
        if (request.nleEditor == null || request.getNleModel() == null) {
            return;
        }

        VideoPublishEditModelKt editModel = request.editModel;
        if (editModel == null) {
            return;
        }
        boolean isMultiTrackMode = editor.getEffectMultiTrackMode();
        EditorContext2 vecontext = RetakeManager.session;
        if (vecontext != null) {
            NLETrack mainTrack = vecontext.getMainTrack();
            NLEModel oriNleModel = EditorUtils.getNleModel(vecontext);
            // Music sync mode defaults to false when RetakeManager has no edit model.
            boolean isAudioFollowMode = false;
            if (RetakeManager.editModel != null) {
                isAudioFollowMode = RetakeManager.editModel.getEditMusicSyncMode();
            }
            // Segments are built first because both the stored edit segments and the record data
            // below are derived from them.
            segments = MultiEditRecordConverter.buildSegmentRecordData(mainTrack, oriNleModel, isAudioFollowMode);
            RetakeManager.editSegments = RetakeManager.convertSegments(vecontext.getMainTrack(), segments);
            VideoPublishEditModel editModel1 = RetakeManager.editModel;
            if (editModel1 != null) {
                // Record data is applied to the session's NLE model only when built, but is stored
                // even when null, replacing any earlier value.
                recordData = MultiEditRecordConverter.buildRecordData(segments, false, editModel1, EditorUtils.getNleModel(vecontext));
                if (recordData != null) {
                    RetakeManager.applyRecordData(recordData, EditorUtils.getNleModel(vecontext), false);
                }

                RetakeManager.curMultiEditVideoRecordData = recordData;
            }

            // Logs under VideoLogTag.TAG, with a size read from the main track, whenever no record
            // data is available after the rebuild.
            if (RetakeManager.curMultiEditVideoRecordData == null) {
                AppLogger.log(
                        VideoLogTag.TAG,
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("saveWork --> curMultiEditVideoRecordData = null; mainTrack.size = ")
                                .append(vecontext.getMainTrack().LJIILLIIL().size()))
                );
            }
        }
        VideoPublishEditModelKt retakeEditModel = RetakeManager.editModel;
        if (retakeEditModel != null) {
            MultiEditVideoStatusRecordData data = retakeEditModel.getMultiEditVideoRecordData();
            if (data != null) {
                data.isMultiEditRetake = false;
            }
        }

        // In multi-track mode the request's model keeps its own record data and segments;
        // otherwise it receives whatever RetakeManager holds at this point.
        if (!isMultiTrackMode) {
            MultiEditVideoStatusRecordData mediaStatus = editModel.getMultiEditVideoRecordData();
            if (mediaStatus != null) {
                mediaStatus.curMultiEditVideoRecordData = RetakeManager.curMultiEditVideoRecordData;
            }

            MultiEditVideoStatusRecordData editSegment = editModel.getMultiEditVideoRecordData();
            if (editSegment != null) {
                editSegment.editSegments = RetakeManager.editSegments;
            }

        }
        // Cleared last, after any copy, in both modes.
        MultiEditVideoStatusRecordData status1 = editModel.getMultiEditVideoRecordData();
        if (status1 != null) {
            status1.isMultiEditRetake = false;
        }
    }
}
