/*
 * Implements one Consumer2 whose int type picks which of six callbacks accept runs, with three
 * untyped slots holding that callback's context. Type 0 rewrites the edit model's NLE data for a
 * new canvas and then reports to a Function1. Types 1 and 2 handle the response and the error of a
 * sticker-collection bind request, and types 3 and 4 do the same for an upload-token request; each
 * resumes a Kotlin Continuation with a Result2 and reports through
 * InfoStickerRepository.reportFavUpload. Type 5 hands a downloaded music resource to
 * EffectAssetDownloader. Each handler casts the slots to the types it expects, so the instance
 * must be built with matching objects.
 */
package Y;

import X.CancellableContinuation;
import X.CanvasCompileParams;
import X.CanvasLayoutUtils;
import X.Consumer2;
import X.Continuation;
import X.CoroutineScope2;
import X.EditorFactory2;
import X.EffectAssetDownloader;
import X.ErrorCodeUtils;
import X.InfoStickerRepository;
import X.ListUtils17;
import X.PublishEditBridge;
import X.Result2;
import X.ResultFailure;
import X.StringBuilderUtils;
import X.ToolsLog;
import X.TraceSection;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.SetStickerRelationData;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.SetStickerRelationResp;
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.StickerCollectTokenResp;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public class AvatarSegmentConsumer implements Consumer2 {

    /**
     * Selects the handler in accept: 0 canvas, 1 and 2 bind response and error, 3 and 4 token
     * response and error, 5 music; any other value makes accept do nothing.
     */
    public final int type;
    /**
     * Every handler reads first as a string: a resource path, a request tag or a prefix. Second
     * and third are cast on use, so a mismatched object surfaces as a ClassCastException inside
     * accept.
     */
    public String first;
    public Object second;
    public Object third;

    /**
     * For types 1 and 3 the continuation lands in third, otherwise in second. This matches where
     * onCollectRelationResponse and onTokenResponse, and onCollectRelationError and onTokenError,
     * read it.
     */
    public AvatarSegmentConsumer(InfoStickerRepository repository, String tag, CancellableContinuation continuation, int type) {
        this.type = type;
        switch (type) {
            case 1:
            case 3: {
                this.second = repository;
                this.first = tag;
                this.third = continuation;
                break;
            }
            default: {
                this.second = continuation;
                this.third = repository;
                this.first = tag;
                break;
            }
        }
    }

    /**
     * Stores the slots exactly as given; types 0 and 5 rely on this, reading second and third as
     * PublishEditBridge and Function1, or EffectAssetDownloader and CoroutineScope2.
     */
    public AvatarSegmentConsumer(String first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                onCanvasData(this, obj);
                break;
            }
            case 1: {
                onCollectRelationResponse(this, obj);
                break;
            }
            case 2: {
                onCollectRelationError(this, obj);
                break;
            }
            case 3: {
                onTokenResponse(this, obj);
                break;
            }
            case 4: {
                onTokenError(this, obj);
                break;
            }
            case 5: {
                onMusicDownloaded(this, obj);
                break;
            }
        }
    }

    public static final void onCanvasData(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("AvatarCreateCanvasData@a4a2.createNewCanvas$1");
        CanvasCompileParams canvasCompileParams = (CanvasCompileParams) obj;
        // The path is written into the params before CanvasVideoData is built, so the params and
        // the single-item resource list carry the same path.
        canvasCompileParams.resourcePath = (String) self.first;
        CanvasVideoData videoData = CanvasLayoutUtils.createCanvasVideoData(canvasCompileParams, Collections.singletonList((String) self.first));
        // A fresh editor receives the edit model's current NLE data and is edited. Its data is
        // written back to the edit model only at the end.
        NLEEditor config = EditorFactory2.createEditor();
        config.LJIIL(((PublishEditBridge) self.second).editModel.getNleData());
        // Only the first slot of the main track is edited. When the slot list is empty, getOrNull
        // yields null and the segment edits are skipped, but the write-back and the TRUE callback
        // still happen.
        NLETrackSlot nleTrackSlot = (NLETrackSlot) ListUtils17.getOrNull(0, config.LJIIIIZZ().getMainTrack().LJIILLIIL());
        if (nleTrackSlot != null) {
            NLESegment segment = nleTrackSlot.LJIJJLI();
            if (segment != null) {
                // Each level is null-checked; a segment that does not yield a video segment leaves
                // the data unchanged.
                NLESegmentVideo segmentVideo = NLESegmentVideo.LJJIIZ(segment);
                if (segmentVideo != null) {
                    NLEResourceNode nleResourceNode = segmentVideo.LJFF();
                    if (nleResourceNode != null) {
                        nleResourceNode.LJIIIIZZ(canvasCompileParams.resourcePath);
                    }
                    NLEStyCanvas firstCanvas = segmentVideo.LJJIIZI();
                    if (firstCanvas != null) {
                        // The first component of the size pair goes to one canvas setter and the
                        // second component, in the next block, to the other. Each uses the canvas
                        // fetched again from the segment.
                        firstCanvas.LJFF(((Number) canvasCompileParams.size.getFirst()).intValue());
                    }
                    NLEStyCanvas secondCanvas = segmentVideo.LJJIIZI();
                    if (secondCanvas != null) {
                        secondCanvas.LJ(((Number) canvasCompileParams.size.getSecond()).intValue());
                    }
                }
            }
        }
        // These two editor calls run after all segment edits and before LJIILL reads the data back
        // for the edit model.
        config.LIZJ();
        config.LJ();
        ((PublishEditBridge) self.second).editModel.setNleData(config.LJIILL());
        ((PublishEditBridge) self.second).editModel.setCanvasVideoData(videoData);
        ((Function1) self.third).invoke(Boolean.TRUE);
        TraceSection.end("AvatarCreateCanvasData@a4a2.createNewCanvas$1");
    }

    /**
     * Treats the bind response as success only when statusCode is 0 and data is either absent or
     * reports isSuccess. For example, statusCode 0 with data.isSuccess false goes to the failure
     * branch and yields "status code is illegal, code = 0, ...".
     */
    public static final void onCollectRelationResponse(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("InfoStickerRepositoryExt@4b12.createCollectRelation$2$1");
        SetStickerRelationResp setStickerRelationResp = (SetStickerRelationResp) obj;
        SetStickerRelationData data = setStickerRelationResp.data;
        boolean success = setStickerRelationResp.statusCode == 0 && (data == null || data.isSuccess);
        if (success) {
            Continuation continuation = (Continuation) self.third;
            // Boxes the response as a successful Result2 and resumes the suspended caller with it;
            // the report and the log follow the resume.
            Result2.constructor_impl(setStickerRelationResp);
            Result2 result = Result2.box_impl(setStickerRelationResp);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
            // Success reports pass 0, an empty message, the stage "bind", the tag in first and the
            // code -1.
            InfoStickerRepository.reportFavUpload(0, "", "bind", (String) self.first, -1);
            ToolsLog.info("custom_sticker_upload : success to bind sticker collection with users");
        } else {
            Integer statusCode = setStickerRelationResp.statusCode;
            // Failure reports pass 1, the server message and the raw status code.
            InfoStickerRepository.reportFavUpload(1, setStickerRelationResp.message, "bind", (String) self.first, statusCode);
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("custom_sticker_upload : fail to bind sticker collection with users, code = ");
            sb.append(setStickerRelationResp.statusCode);
            sb.append(", message = ");
            sb.append(setStickerRelationResp.message);
            ToolsLog.info(StringBuilderUtils.build(sb));
            Continuation continuation = (Continuation) self.third;
            StringBuilder errorBuilder = StringBuilderUtils.newBuilder();
            errorBuilder.append("status code is illegal, code = ");
            errorBuilder.append(setStickerRelationResp.statusCode);
            errorBuilder.append(", status message = ");
            errorBuilder.append(setStickerRelationResp.message);
            // The caller receives the failure as an IllegalStateException that carries the code
            // and the message.
            IllegalStateException illegalStateException = new IllegalStateException(StringBuilderUtils.build(errorBuilder));
            ResultFailure resultFailure = new ResultFailure(illegalStateException);
            Result2.constructor_impl(resultFailure);
            Result2 result = Result2.box_impl(resultFailure);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
        }
        TraceSection.end("InfoStickerRepositoryExt@4b12.createCollectRelation$2$1");
        return;
    }

    /**
     * Handles a thrown error of the bind request. It resumes the continuation in second with the
     * throwable as a failure, then reports and logs using the code from ErrorCodeUtils.
     */
    public static final void onCollectRelationError(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("InfoStickerRepositoryExt@4b12.createCollectRelation$2$2");
        Throwable throwable = (Throwable) obj;
        Continuation continuation = (Continuation) self.second;
        ResultFailure resultFailure = new ResultFailure(throwable);
        Result2.constructor_impl(resultFailure);
        Result2 result = Result2.box_impl(resultFailure);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        InfoStickerRepository.reportFavUpload(1, throwable.getMessage(), "bind", (String) self.first, ErrorCodeUtils.getErrorCode(throwable));
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("custom_sticker_upload : fail to bind sticker collection with users, code = ");
        sb.append(ErrorCodeUtils.getErrorCode(throwable));
        sb.append(", message = ");
        sb.append(throwable.getMessage());
        ToolsLog.info(StringBuilderUtils.build(sb));
        TraceSection.end("InfoStickerRepositoryExt@4b12.createCollectRelation$2$2");
        return;
    }

    /**
     * A non-zero statusCode fails the token request with an IllegalStateException and reports with
     * the stage "token". It then closes the trace section and returns early, skipping the success
     * report.
     */
    public static final void onTokenResponse(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$1");
        StickerCollectTokenResp stickerCollectTokenResp = (StickerCollectTokenResp) obj;
        if (stickerCollectTokenResp.statusCode != 0) {
            Integer statusCode = stickerCollectTokenResp.statusCode;
            InfoStickerRepository.reportFavUpload(1, stickerCollectTokenResp.statusMassage, "token", (String) self.first, statusCode);
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("custom_sticker_upload : fail to get token sticker collection with users, code = ");
            sb.append(stickerCollectTokenResp.statusCode);
            sb.append(", message = ");
            sb.append(stickerCollectTokenResp.statusMassage);
            ToolsLog.info(StringBuilderUtils.build(sb));
            Continuation continuation = (Continuation) self.third;
            StringBuilder errorBuilder = StringBuilderUtils.newBuilder();
            errorBuilder.append("status code is illegal, code = ");
            errorBuilder.append(stickerCollectTokenResp.statusCode);
            errorBuilder.append(", status message = ");
            errorBuilder.append(stickerCollectTokenResp.statusMassage);
            IllegalStateException illegalStateException = new IllegalStateException(StringBuilderUtils.build(errorBuilder));
            ResultFailure resultFailure = new ResultFailure(illegalStateException);
            Result2.constructor_impl(resultFailure);
            Result2 result = Result2.box_impl(resultFailure);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
            TraceSection.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$1");
            return;
        }
        // With status 0 the result depends only on imgConfig: a non-null value resumes the caller
        // with that config, and null resumes it with an IllegalArgumentException.
        UploadImageConfig uploadImageConfig = stickerCollectTokenResp.imgConfig;
        if (uploadImageConfig != null) {
            Continuation continuation = (Continuation) self.third;
            Result2.constructor_impl(uploadImageConfig);
            Result2 result = Result2.box_impl(uploadImageConfig);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
        } else {
            Continuation continuation = (Continuation) self.third;
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("uploadImageConfig is null");
            ResultFailure resultFailure = new ResultFailure(illegalArgumentException);
            Result2.constructor_impl(resultFailure);
            Result2 result = Result2.box_impl(resultFailure);
            Result2.constructor_impl(result);
            continuation.resumeWith(result);
        }
        // Runs for both imgConfig outcomes and reports 0 with the code -1.
        InfoStickerRepository.reportFavUpload(0, "", "token", (String) self.first, -1);
        TraceSection.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$1");
        return;
    }

    /**
     * Handles a thrown error of the token request. Like onCollectRelationError, it reads the
     * continuation from second, but it only reports and writes no log line.
     */
    public static final void onTokenError(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$2");
        Throwable throwable = (Throwable) obj;
        Continuation continuation = (Continuation) self.second;
        ResultFailure resultFailure = new ResultFailure(throwable);
        Result2.constructor_impl(resultFailure);
        Result2 result = Result2.box_impl(resultFailure);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        InfoStickerRepository.reportFavUpload(1, throwable.getMessage(), "token", (String) self.first, ErrorCodeUtils.getErrorCode(throwable));
        TraceSection.end("InfoStickerRepositoryExt@4b12.getCustomStickerUploadToken$2$2");
        return;
    }

    /**
     * Casts obj to the downloaded resource id and forwards it to handleDownloadedMusic, together
     * with the scope in third and the prefix string in first.
     */
    public static final void onMusicDownloaded(AvatarSegmentConsumer self, Object obj) {
        TraceSection.begin("EffectAssetDownloader@f641.downloadMusic$1$3");
        String resourceId = (String) obj;
        EffectAssetDownloader downloader = (EffectAssetDownloader) self.second;
        CoroutineScope2 scope = (CoroutineScope2) self.third;
        String prefix = (String) self.first;
        downloader.handleDownloadedMusic(scope, resourceId, prefix);
        TraceSection.end("EffectAssetDownloader@f641.downloadMusic$1$3");
        return;
    }
}
