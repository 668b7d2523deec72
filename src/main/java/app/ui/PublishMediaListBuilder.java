/*
 * Builds the ExtractionRequest items that describe the media behind a publish draft. It checks
 * sources in a fixed priority: AI live-photo segments, photo/canvas/MV image sets, a single canvas
 * source, extracted frames of the first multi-edit segment, auto-cut media, and finally the
 * preview video segments. The first branch that produces data returns its list. Null comes back
 * when no branch applies, or immediately when the frames branch is missing a required piece. Each
 * item carries a path from resolvePath (falling back to the raw path), a duration, a source
 * string, the draft flag and a trailing integer that differs by branch. When useMixEditing is
 * true, the image-set and frames branches also request feature extraction for each path.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem;
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

public final class PublishMediaListBuilder {
    /**
     * Only a file URI with a non-null context is converted and resolved. Any other input,
     * including a null context, is returned unchanged, and callers use the raw path if the
     * resolved value is null.
     */
    public static final String resolvePath(Context context, String path) {
        return UriUtils6.isFileUri(path) && context != null
            ? UriResolver.resolve(context, UriUtils6.toFilePath(path))
            : path;
    }

    public static final List<ExtractionRequest> buildMediaItems(
        VideoPublishEditModel model, boolean useMixEditing) {
        // AI live-photo segments take precedence. If the record or its segment list is null,
        // control falls through to the later checks rather than returning.
        if (model.getAILivePhotoModel().isEnabled()) {
            MultiEditVideoRecordData record = model.getCurMultiEditVideoRecordData();
            if (record != null) {
                List<MultiEditVideoSegmentRecordData> segments = record.segmentDataList;
                if (segments != null) {
                    List<ExtractionRequest> items = new ArrayList<>(
                        CollectionUtils2.capacityOf(segments, 10));
                    for (MultiEditVideoSegmentRecordData seg : segments) {
                        String path = seg.videoPath;
                        String resolved = resolvePath(AppContextHolder16.context, path);
                        if (resolved == null) resolved = path;
                        // The duration is the trimmed span of the segment; for example, start 500
                        // and end 1500 give 1000.
                        long duration = seg.getEndTime() - seg.getStartTime();
                        Boolean fileUri = FileUtils5.deleteDirectory(path);
                        String source = path;
                        // In this branch and most others, a path that is not a file URI gets an
                        // empty source string.
                        if (!UriUtils6.isFileUri(source)) source = "";
                        items.add(new ExtractionRequest(
                            resolved, duration, fileUri, null, source, null,
                            model.mIsFromDraft, 40));
                    }
                    return items;
                }
            }
        }
        // Any one of these four conditions selects the image-set branch.
        if (model.isPhotoMvMode() ||
            CanvasChecker.hasCanvasData(model.getCanvasVideoData()) ||
            PublishEditHelper3.isPhotoCreationMode(model) ||
            model.isMvThemeVideoType()) {
            List<String> paths = null;
            // The paths come from canvas source info first, then MV selectMediaList, then the
            // source path of each album image.
            if (model.getCanvasVideoData() != null) {
                CanvasVideoData cvd = model.getCanvasVideoData();
                paths = cvd != null ? cvd.getSourceInfo() : null;
            } else if (model.getMvCreateVideoData() != null) {
                MvCreateVideoData mvc = model.getMvCreateVideoData();
                paths = mvc != null ? mvc.selectMediaList : null;
            } else {
                ImageAlbumData albumData = model.getImageAlbumData();
                if (albumData != null) {
                    List<SingleImageData> imgs = albumData.getImageList();
                    if (imgs != null) {
                        List<String> tmp = new ArrayList<>(CollectionUtils2.capacityOf(imgs, 10));
                        for (SingleImageData img : imgs) {
                            tmp.add(img.getSrcImageInfo().getPath());
                        }
                        paths = tmp;
                    }
                }
            }
            // If no path list was found, control falls through to the next checks. An empty list
            // returns an empty result.
            if (paths != null) {
                List<ExtractionRequest> items = new ArrayList<>(CollectionUtils2.capacityOf(paths, 10));
                for (String imgPath : paths) {
                    // Feature extraction is skipped for uploaded videos, even when useMixEditing
                    // is true.
                    if (!model.isUploadVideo()) {
                        if (useMixEditing) {
                            ServiceManager.get()
                                .getService(IMixEditingFeatureExtractionService.class)
                                .extractFeature(imgPath, true);
                        }
                    }
                    String resolved = resolvePath(AppContextHolder16.context, imgPath);
                    if (resolved == null) resolved = imgPath;
                    String source = imgPath;
                    if (!UriUtils6.isFileUri(source)) source = "";
                    // Items built here always carry a duration of 0.
                    items.add(new ExtractionRequest(resolved, 0L, null, null, source, null, model.mIsFromDraft, 44));
                }
                return items;
            }
        }
        // Only the first canvas source is used. Its duration comes from the canvas extra and stays
        // 0 when there is no extra.
        if (CanvasChecker.hasCanvasSource(model.getCanvasVideoData())) {
            CanvasVideoData cvd = model.getCanvasVideoData();
            List<String> sources = cvd != null ? cvd.getSourceInfo() : null;
            String src = sources != null ? ListUtils17.firstElement(sources) : null;
            if (src != null) {
                String resolved = resolvePath(AppContextHolder16.context, src);
                if (resolved == null) resolved = src;
                CanvasVideoData cvd2 = model.getCanvasVideoData();
                long dur = 0L;
                if (cvd2 != null) {
                    CanvasExtra ext = cvd2.getExtra();
                    if (ext != null) dur = ext.getDuration();
                }
                String source = !UriUtils6.isFileUri(src) ? "" : src;
                return Collections.singletonList(
                    new ExtractionRequest(resolved, dur, null, null, source, null, model.mIsFromDraft, 44));
            }
        }
        if (model.getExtractFramesModel() != null) {
            ExtractFramesModel efm = model.getExtractFramesModel();
            List<FrameItem> frames = efm != null ? efm.getAllFrames() : null;
            // Once frames exist, any missing link in the chain from status to record, segment
            // list, first segment and video path returns null immediately, without trying the
            // later branches.
            if (frames != null && !frames.isEmpty()) {
                MultiEditVideoStatusRecordData status = model.getMultiEditVideoRecordData();
                if (status == null) return null;
                MultiEditVideoRecordData record = status.curMultiEditVideoRecordData;
                if (record == null) return null;
                List<MultiEditVideoSegmentRecordData> segments = record.segmentDataList;
                if (segments == null) return null;
                MultiEditVideoSegmentRecordData seg = (MultiEditVideoSegmentRecordData)
                    ListUtils17.elementAt(0, segments);
                if (seg == null) return null;
                String videoPath = seg.videoPath;
                if (videoPath == null) return null;
                if (useMixEditing) {
                    ServiceManager.get()
                        .getService(IMixEditingFeatureExtractionService.class)
                        .extractFeature(videoPath, true);
                }
                String resolved = resolvePath(AppContextHolder16.context, videoPath);
                if (resolved == null) resolved = videoPath;
                long videoLength = model.getVideoLength();
                ExtractFramesModel efm2 = model.getExtractFramesModel();
                List<String> framePaths = null;
                if (efm2 != null) {
                    List<FrameItem> allFrames = efm2.getAllFrames();
                    if (allFrames != null) {
                        List<FrameItem> elected;
                        // Sample the first, middle and last frames when there are more than three.
                        if (allFrames.size() > 3) {
                            // For example, 7 frames give indices 0, 3 and 6. With 3 or fewer
                            // frames, all of them are kept.
                            elected = ListUtils9.asList(new FrameItem[]{
                                (FrameItem) ListProtector.get(allFrames, 0),
                                (FrameItem) ListProtector.get(allFrames, allFrames.size() / 2),
                                (FrameItem) ListUtils17.lastElement(allFrames)});
                        } else {
                            elected = allFrames;
                        }
                        List<String> paths = new ArrayList<>(CollectionUtils2.capacityOf(elected, 10));
                        for (FrameItem fi : elected) {
                            paths.add(fi.getPath());
                        }
                        framePaths = paths;
                    }
                }
                String source = !UriUtils6.isFileUri(videoPath) ? "" : videoPath;
                // The single item covers the whole video: its duration is model.getVideoLength(),
                // and its frame paths are the sampled ones.
                return Collections.singletonList(
                    new ExtractionRequest(resolved, videoLength, true, framePaths, source, null,
                        model.mIsFromDraft, 32));
            }
        }
        if (model.isCurrentAutoCutMode()) {
            List<AutoCutMediaModel> autoCutList =
                model.creativeModel.autoCutModel.curMediaList;
            List<?> mediaList;
            // When the auto-cut list is null or empty, the A/B setting (default true) switches to
            // the import info list. Otherwise the null or empty auto-cut list is used as it is.
            if (autoCutList == null || autoCutList.isEmpty()) {
                if (AbTestSettings.getInstance()
                    .getBoolean(31744, "studio_fix_auto_cut_media_list_late", true, true)) {
                    mediaList = model.getImportInfoList();
                } else {
                    mediaList = model.creativeModel.autoCutModel.curMediaList;
                }
            } else {
                mediaList = autoCutList;
            }
            if (mediaList == null) return null;
            List<ExtractionRequest> items = new ArrayList<>();
            // Items are matched by runtime type, so the list may be either kind, and elements of
            // any other type are skipped.
            for (Object item : mediaList) {
                if (item instanceof AutoCutMediaModel) {
                    AutoCutMediaModel seg = (AutoCutMediaModel) item;
                    Context ctx = AppContextHolder16.context;
                    String path = seg.filePath;
                    String resolved = resolvePath(ctx, path);
                    boolean isVideo = seg.isVideoType;
                    // Non-video auto-cut media get a duration of 0.
                    long duration = isVideo ? seg.duration : 0L;
                    if (resolved == null) resolved = seg.filePath;
                    String uriPath = seg.fileUriPath;
                    // Here the source comes from the model's fileUriPath, not from the file-URI
                    // check used in other branches.
                    String source = uriPath != null ? uriPath : "";
                    items.add(new ExtractionRequest(resolved, duration, Boolean.valueOf(isVideo),
                        null, source, null, model.mIsFromDraft, 40));
                } else if (item instanceof ImportVideoInfo) {
                    ImportVideoInfo vi = (ImportVideoInfo) item;
                    String path = vi.getRealImportPath();
                    // Import entries with an empty real path produce no item.
                    if (!StringParser.isNotEmpty(path)) continue;
                    String resolved = resolvePath(AppContextHolder16.context, path);
                    if (resolved != null) path = resolved;
                    long duration = vi.getDuration();
                    Boolean fileUri = FileUtils5.deleteDirectory(resolved);
                    // The source here is the original import path, with a null value replaced by
                    // an empty string.
                    String source = vi.getOriginImportPath();
                    if (source == null) source = "";
                    items.add(new ExtractionRequest(path, duration, fileUri,
                        null, source, null, model.mIsFromDraft, 40));
                }
            }
            return items;
        }
        // This is the final fallback, reached when none of the earlier branches returned.
        EditPreviewInfo previewInfo = model.getPreviewInfo();
        if (previewInfo != null) {
            List<EditVideoSegment> videos = previewInfo.getVideoList();
            if (videos != null && !videos.isEmpty()) {
                List<EditVideoSegment> videoList = model.getPreviewInfo().getVideoList();
                List<ExtractionRequest> items = new ArrayList<>(
                    CollectionUtils2.capacityOf(videoList, 10));
                for (EditVideoSegment seg : videoList) {
                    String path = seg.getVideoPath();
                    String resolved = resolvePath(AppContextHolder16.context, path);
                    if (resolved == null) resolved = seg.getVideoPath();
                    long duration;
                    String mime = TEVideoUtils.nativeGetMimeType(seg.getVideoPath());
                    // The mime check is case-sensitive. Only "video/" types take their duration
                    // from the file info, and all other types get 0.
                    if (StringsKt.startsWith(mime, "video/", false)) {
                        duration = seg.getVideoFileInfo().getDuration();
                    } else {
                        duration = 0L;
                    }
                    String source = seg.getVideoPath();
                    if (!UriUtils6.isFileUri(source)) source = "";
                    AIGCInfo aigc = seg.getAigcInfo();
                    // The media id stays empty unless AIGC info supplies one, and this branch is
                    // the only one that sets it.
                    String mediaId = "";
                    if (aigc != null) {
                        String id = aigc.getMediaSystemId();
                        mediaId = id != null ? id : "";
                    }
                    items.add(new ExtractionRequest(resolved, duration, null, null, source, mediaId,
                        model.mIsFromDraft, 12));
                }
                return items;
            }
        }
        // Null here means none of the sources above held usable media.
        return null;
    }
}
