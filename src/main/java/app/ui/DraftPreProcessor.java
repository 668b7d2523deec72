/*
 * Prepares a draft before it is saved and returns a DraftSavePreProcessResults holding the elapsed
 * milliseconds, the image-album check results and the trim results. preProcess runs four steps in
 * order. First, for an unprocessed fast-import draft, and only when z is false, it trims long
 * source videos into temporary files and swaps the trimmed segments into the preview list. Second,
 * it flags an image-mode draft that lacks both album data and text. Third, it cleans draft files.
 * Fourth, under the EditorProDraftHelper lock, it reloads the stored editor data to rebuild the
 * lists of creative and public resource paths. Trim failures and the missing album data are
 * recorded as result entries rather than thrown.
 */
package app.ui;

import Y.ACallableS21S1000000_1;

import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEError;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.draft.model.AVDraftExtras;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftSavePreProcessException;
import com.ss.android.ugc.aweme.draft.model.DraftSavePreProcessResult;
import com.ss.android.ugc.aweme.draft.model.DraftSavePreProcessResults;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public final class DraftPreProcessor {
    public static final DraftSavePreProcessResults preProcess(AwemeDraft awemeDraft, boolean z) throws JSONException {
        // Start time for the elapsed duration that becomes the first field of the returned
        // results.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<DraftSavePreProcessResult> arrayList = new ArrayList<>();
        // Trimming runs only when z is false, the draft is marked fast import and
        // hasProcessedFastImport() is false; otherwise the whole block is skipped and no trim
        // results are added.
        if (!z && awemeDraft.extras.isFastImport && !awemeDraft.hasProcessedFastImport()) {
            // If no preview can be loaded, nothing is trimmed and no trim results are recorded.
            EditPreviewInfo previewInfo = DraftMediaHelper.loadPreview(awemeDraft, true);
            if (previewInfo != null) {
                CreativeInfo creativeInfo = awemeDraft.getCreativeInfo();
                ArrayList<DraftSavePreProcessResult> arrayList3 = new ArrayList<>();
                // The size is read once; the loop only replaces entries with set, so the list
                // length stays equal to it.
                int size = previewInfo.getVideoList().size();
                for (int i = 0; i < size; i++) {
                    EditVideoSegment editVideoSegment = ListProtector.get(previewInfo.getVideoList(), i);
                    // Segments whose path is not a valid local path, or that have no cut info, are
                    // left untouched.
                    if (MediaFileUtils.isValidLocalPath(editVideoSegment.getVideoPath()) && editVideoSegment.getVideoCutInfo() != null) {
                        // Cut bounds are narrowed to int before use in the trim call and the new
                        // cut info.
                        int start = (int) editVideoSegment.getVideoCutInfo().getStart();
                        int end = (int) editVideoSegment.getVideoCutInfo().getEnd();
                        // A segment is trimmed only when the source duration exceeds the kept span
                        // by more than 5000. For example, duration 20000 with a cut of 1000 to
                        // 6000 keeps 5000 and leaves 15000, so it is trimmed. Duration 8000 with a
                        // cut of 0 to 4000 leaves 4000, so it is kept as is.
                        if (editVideoSegment.getVideoFileInfo().getDuration() - (end - start) > 5000) {
                            int[] iArr = {start, end};
                            // The output path generator depends on the long-video storage flag;
                            // the same flag later decides whether a failed output path is handed
                            // to a background task.
                            String createUniquePathWithSuffix = StudioLongVideoStorageHolder.isEnabled() ? TempPathGenerator.createUniquePathWithSuffix(creativeInfo) : TempPathGenerator.createUniquePath(creativeInfo);
                            File localFile = new LocalFile(createUniquePathWithSuffix);
                            // Any file already at the path is removed and a new empty one is
                            // created before the trim writes to it.
                            if (localFile.exists()) {
                                localFile.delete();
                            }
                            MediaFileUtils.smartCreateNewFile(localFile);
                            // Zero means success; any other code is recorded as a failure, and the
                            // segment keeps its original path.
                            int nativeTrimFile = TEVideoUtils.nativeTrimFile(editVideoSegment.getVideoPath(), createUniquePathWithSuffix, new int[]{start, end}, iArr);
                            if (nativeTrimFile != 0) {
                                // The failure is recorded with result type 1 and its code offset
                                // by 20000, so a return of -3 becomes -20003. The raw code also
                                // appears in the exception message.
                                arrayList3.add(new DraftSavePreProcessResult(1, new DraftSavePreProcessException(nativeTrimFile - 20000, new RuntimeException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("VEUtils.trimToDraft invoke ; retCode : ").append(nativeTrimFile))))));
                                if (StudioLongVideoStorageHolder.isEnabled()) {
                                    // Only with the long-video flag on, a task built from the
                                    // output path and 1 is submitted to DraftTaskExecutor.
                                    DraftTaskExecutor.execute(new ACallableS21S1000000_1(createUniquePathWithSuffix, 1));
                                }
                            } else {
                                List<EditVideoSegment> videoList = previewInfo.getVideoList();
                                String audioPath = editVideoSegment.getAudioPath();
                                VideoFileInfo videoFileInfo = editVideoSegment.getVideoFileInfo();
                                // The replacement segment points at the trimmed file, keeps the
                                // audio path and copies every field of the source file info.
                                EditVideoSegment editVideoSegment2 = new EditVideoSegment(createUniquePathWithSuffix, audioPath, videoFileInfo.copy(videoFileInfo.width, videoFileInfo.height, videoFileInfo.duration, videoFileInfo.fps, videoFileInfo.bitrate, videoFileInfo.codecType, videoFileInfo.keyFrameCount, videoFileInfo.gop, videoFileInfo.fpsFloat));
                                VideoCutInfo videoCutInfo = editVideoSegment.getVideoCutInfo();
                                if (videoCutInfo != null) {
                                    // The new cut info takes its bounds from iArr, the array
                                    // passed to the trim call, and keeps the old speed and
                                    // rotation.
                                    editVideoSegment2.setVideoCutInfo(new VideoCutInfo(iArr[0], iArr[1], videoCutInfo.getSpeed(), videoCutInfo.getRotate()));
                                }
                                // Replaces the segment in the preview's own list at the same
                                // index, so later code reading that list sees the trimmed file.
                                ListProtector.set(videoList, i, editVideoSegment2);
                            }
                        }
                    }
                }
                // Trim results are added only after the loop finishes, and only when a preview was
                // loaded.
                arrayList.addAll(arrayList3);
            }
        }
        ArrayList<DraftSavePreProcessResult> arrayList2 = new ArrayList<>();
        // The album check runs when either the setting or the experiment is enabled.
        if (ImageAlbumCheckSetting.isEnabled() || ImageAlbumCheckExperiment.isEnabled()) {
            AVDraftExtras draftExtras = awemeDraft.extras;
            // Only creation mode 2 with null album data is checked; a non-empty text2Image text
            // exempts the draft.
            if (draftExtras.creationMode == 2 && draftExtras.imageAlbumData == null) {
                String str2 = awemeDraft.creativeModel.text2ImageModel.text;
                if (str2 == null || str2.length() == 0) {
                    String str3 = "Image Mode album data is null";
                    // Recorded with result type 0 and code -513 in the list returned as the second
                    // field, separate from the trim results.
                    arrayList2.add(new DraftSavePreProcessResult(0, new DraftSavePreProcessException(-513, new IllegalStateException(str3))));
                }
            }
        }
        // File cleanup runs for every draft, after both checks and before the resource paths are
        // rebuilt.
        DraftFileCleaner.cleanDraftFiles(awemeDraft);
        EditorProDraftHelper editorProDraftHelper = EditorProDraftHelper.INSTANCE;
        EditorProDraftModel editorProDraftModel = awemeDraft.creativeModel.editorProDraftModel;
        // The lists are cleared and refilled in place, so holding the helper instance's lock keeps
        // this rebuild from interleaving with other code synchronized on the same instance.
        synchronized (editorProDraftHelper) {
            String nleData = editorProDraftModel.nleData;
            // Null or empty editor data skips the rebuild and leaves the path lists as they were.
            if (nleData != null && nleData.length() != 0) {
                NLEEditor nleEditor = NleEditorFactory.create();
                // If the editor's LJIIL call with the data does not return SUCCESS, nleData is set
                // to null and the path lists are not touched.
                if (nleEditor.LJIIL(nleData) != NLEError.SUCCESS) {
                    editorProDraftModel.nleData = null;
                } else {
                    CreativeLogger.info(LogScene.DRAFT, "EditorProDraftHelper fillEditorProDraftResPath");
                    // Both lists are cleared first so paths from an earlier save are not carried
                    // over; each fill helper then adds to them.
                    editorProDraftModel.nleCreativeResPaths.clear();
                    editorProDraftModel.nlePublicResPaths.clear();
                    // The model obtained from the editor feeds every fill step below.
                    NLEModel nleModel = nleEditor.LJIIIIZZ();
                    EditorProDraftHelper.fillVideoResPaths(nleModel, editorProDraftModel);
                    EditorProDraftHelper.fillAudioResPaths(nleModel, editorProDraftModel);
                    EditorProDraftHelper.fillStickerResPaths(nleModel, editorProDraftModel);
                    EditorProDraftHelper.fillEffectResPaths(nleModel, editorProDraftModel);
                    // collect the transition resources of the main track slots
                    Iterator<NLETrackSlot> iterator = nleModel.getMainTrack().LJIILLIIL().iterator();
                    while (iterator.hasNext()) {
                        NLESegmentTransition transition = iterator.next().LJIIZILJ();
                        // Slots without a transition, and transitions whose resource path is
                        // empty, add nothing.
                        if (transition != null) {
                            String resourcePath = transition.LIZLLL().LIZJ();
                            if (!TextUtils.isEmpty(resourcePath)) {
                                editorProDraftModel.nlePublicResPaths.add(resourcePath);
                            }
                        }
                    }
                    // Unlike the other fill steps, the filter step also receives the editor
                    // itself.
                    EditorProDraftHelper.fillFilterResPaths(nleModel, editorProDraftModel, nleEditor);
                    EditorProDraftHelper.fillTextResPaths(nleModel, editorProDraftModel);
                    EditorProDraftHelper.fillTextTemplateResPaths(nleModel, editorProDraftModel);
                    EditorProDraftHelper.fillMaskResPaths(nleModel, editorProDraftModel);
                }
            }
        }
        // Elapsed milliseconds come first, then the album-check results, then the trim results.
        return new DraftSavePreProcessResults(System.currentTimeMillis() - currentTimeMillis, arrayList2, arrayList);
    }
}
