/*
 * Runs one of seven media-related background steps chosen by type, each bracketed by TraceLogger
 * begin/end. They hand an InputStream and string to _14qg.LJFF, read a cached frame bitmap from a
 * DiskCache for two provider classes, decode a cover file and merge cover text onto it, copy or
 * save a video cover image, prefetch a thumbnail for an adapter, and check whether a media Uri
 * exists, caching the answer. The constructor stores target and value, whose types depend on type.
 */
package Y;

import X.CoverSaver;
import X.DensityUtils;
import X.DiskCache;
import X.FeatureGate;
import X.FileAdapterUtils;
import X.FileCopier;
import X.ImageRequestFactory;
import X.ImageScaleType;
import X.LightenImageRequestBuilder;
import X.MediaLogListener;
import X.MediaStoreHelper;
import X.MediaThumbAdapter;
import X.PhotoPublishPageController;
import X.StringBuilderUtils;
import X.ThumbLoadCallback;
import X.TraceLogger;
import X.VideoFrameData;
import X._0hPA;
import X._14qg;
import X._155I;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS59S1100000_7 implements Callable {
    // Selects which task call() runs
    public final int type;
    /**
     * Cast per case for types 0 to 6: InputStream, VEMediaParserProviderV2,
     * PhotoPublishPageController, VideoPublishEditModel, MediaThumbAdapter, Uri,
     * VEMediaParserFrameProviderImpl.
     */
    public Object target;
    /**
     * Holds a cache key, file path, destination path or Uri key, depending on type.
     */
    public String value;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                TraceLogger.begin("LottieCompositionFactory@f22f.fromJsonInputStream$1L");
                _0hPA<_155I> compositionResult = _14qg.LJFF((InputStream) this.target, this.value);
                TraceLogger.end("LottieCompositionFactory@f22f.fromJsonInputStream$1L");
                return compositionResult;
            case 1:
                TraceLogger.begin("VEMediaParserProviderV2@d09d.getBitmapFromCache$1");
                VideoFrameData videoFrameData = ((DiskCache) ((VEMediaParserProviderV2) this.target).getBitmapCache$delegate.getValue()).get(this.value);
                // A cache miss, a null VideoFrameData, yields null instead of a bitmap.
                Object cachedBitmap = videoFrameData != null ? videoFrameData.bitmap : null;
                TraceLogger.end("VEMediaParserProviderV2@d09d.getBitmapFromCache$1");
                return cachedBitmap;
            case 2:
                TraceLogger.begin("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$3");
                // BitmapFactory.decodeFile returns null if the file cannot be decoded.
                Bitmap decodeFile = BitmapFactory.decodeFile(this.value);
                CoverPublishModel coverPublishModel = ((PhotoPublishPageController) this.target).publishEditModel.getCoverPublishModel();
                if (coverPublishModel != null) {
                    EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                    if (effectTextModel != null) {
                        Bitmap mergeCoverText = effectTextModel.mergeCoverText(decodeFile);
                        // The merged bitmap replaces the decoded one only when it is non-null.
                        // Without a cover model or text model, or when the merge gives null, the
                        // plain decode is returned.
                        if (mergeCoverText != null) {
                            decodeFile = mergeCoverText;
                        }
                    }
                }
                TraceLogger.end("ImageHeaderModule@1844.updateCoverAfterBackFromAlbum$3");
                return decodeFile;
            case 3:
                TraceLogger.begin("DataConverterKt@c573.saveVideoCoverPath$2");
                String videoCoverImgPath;
                // The source path comes from the MV data for MV-theme videos and otherwise from
                // the multi-edit record data; either may leave it null.
                if (((VideoPublishEditModel) this.target).isMvThemeVideoType()) {
                    MvCreateVideoData mvCreateVideoData = ((VideoPublishEditModelKt) this.target).getMvCreateVideoData();
                    videoCoverImgPath = mvCreateVideoData != null ? mvCreateVideoData.videoCoverImgPath : null;
                } else {
                    MultiEditVideoStatusRecordData multiEditVideoRecordData = ((VideoPublishEditModelKt) this.target).getMultiEditVideoRecordData();
                    videoCoverImgPath = multiEditVideoRecordData != null ? multiEditVideoRecordData.coverImagePath : null;
                }
                // FeatureGate chooses between CoverSaver, which also receives the model, and a
                // plain copy of the file to value.
                if (FeatureGate.isEnabled()) {
                    CoverSaver.saveCover((VideoPublishEditModel) this.target, videoCoverImgPath, this.value);
                } else {
                    FileCopier.copy(videoCoverImgPath, this.value);
                }
                TraceLogger.end("DataConverterKt@c573.saveVideoCoverPath$2");
                return null;
            case 4:
                TraceLogger.begin("PreviewVideoClipFrameThumbnailsAdapter@693d.cacheBitmap$2$1");
                LightenImageRequestBuilder fromUri = ImageRequestFactory.fromUri(FileAdapterUtils.toUri(this.value));
                int i = (int) ((MediaThumbAdapter) this.target).thumbWidth;
                // Height is fixed at 48 dp converted to pixels. Width is thumbWidth truncated to
                // int, so 120.7 becomes 120.
                int dpToPx = DensityUtils.dpToPx(48.0d);
                fromUri.overrideWidth = i;
                fromUri.overrideHeight = dpToPx;
                fromUri.bitmapConfig = Bitmap.Config.ARGB_8888;
                fromUri.scaleType = ImageScaleType.CENTER_CROP;
                fromUri.forceRefresh = true;
                // The callback is built with the adapter and path; the result arrives through it,
                // not through this Callable's return.
                fromUri.prefetchWithListener(new ThumbLoadCallback((MediaThumbAdapter) this.target, this.value));
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("PreviewVideoClipFrameThumbnailsAdapter@693d.cacheBitmap$2$1");
                return unit;
            case 5:
                TraceLogger.begin("FileAdapterUtils@6392.isMediaUriExist$3");
                boolean exists;
                try {
                    exists = MediaStoreHelper.isUriExist(FileAdapterUtils.INSTANCE.getContext(), (Uri) this.target);
                    // Only a successful check is stored in existCache under value. A failure
                    // returns false without caching, so a later call checks again.
                    FileAdapterUtils.existCache.put(this.value, exists);
                } catch (Exception e) {
                    // On failure, a set listener gets onError and then a log call with 9 and the
                    // message "path:<value>, <stack trace>".
                    MediaLogListener logListener = FileAdapterUtils.logListener;
                    if (logListener != null) {
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("path:").append(this.value).append(", ")
                                .append(Log.getStackTraceString(e)));
                        logListener.onError();
                    }
                    MediaLogListener logListener2 = FileAdapterUtils.logListener;
                    if (logListener2 != null) {
                        logListener2.log(9,
                                StringBuilderUtils.release(StringBuilderUtils.acquire().append("path:").append(this.value).append(", ")
                                .append(Log.getStackTraceString(e))));
                    }
                    exists = false;
                }
                Boolean existsResult = exists;
                TraceLogger.end("FileAdapterUtils@6392.isMediaUriExist$3");
                return existsResult;
            case 6:
                TraceLogger.begin("VEMediaParserFrameProviderImpl@276f.getBitmapFromCache$1");
                // Same lookup as type 1, but from the frame cache of
                // VEMediaParserFrameProviderImpl.
                VideoFrameData videoFrameData2 = ((DiskCache) ((VEMediaParserFrameProviderImpl) this.target).getFrameCache$delegate.getValue()).get(this.value);
                Object cachedBitmap2 = videoFrameData2 != null ? videoFrameData2.bitmap : null;
                TraceLogger.end("VEMediaParserFrameProviderImpl@276f.getBitmapFromCache$1");
                return cachedBitmap2;
            default:
                return null;
        }
    }

    /**
     * Sole constructor; type must match obj's class, because call() casts target without checking.
     */
    public ACallableS59S1100000_7(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.value = str;
    }
}
