/*
 * Bundles three deferred jobs behind one Runnable: the constructor's lambdaId picks the job and
 * run dispatches on it. Ids 0 and 1 ask the observer's recover host to show its upload-recover UI
 * for a failed publish, and differ only in the last boolean they pass. Id 2 decodes a cover bitmap
 * sized to an image view, may replace it with a custom cover, overlays effect text, and installs
 * the result in the view. The captured fields are untyped and each job casts them, so the caller
 * must pass objects that match the chosen id or a ClassCastException follows.
 */
package Y;

import app.ui.ImageSizeReader;
import app.ui.PublishCallback;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.CoverBitmapDrawable;
import app.ui.ViewRefresher;
import app.ui.VideoCoverHelper;
import app.ui.PublishEditUtils;
import app.ui.UploadRecoverObserver;
import app.ui.DraweeImageView;
import app.ui.HostActivity;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason;

/**
 * Shared runnable for several deferred callbacks; {@code lambdaId} selects which one runs.
 */
public class ARunnableS3S1400000_15 implements Runnable {
    /**
     * Fixed at construction; 0 and 1 show the recover UI, 2 sets the cover thumbnail, and any
     * other value makes run do nothing.
     */
    public final int lambdaId;
    /**
     * UploadRecoverObserver for ids 0 and 1, DraweeImageView for id 2.
     */
    public Object captured1;
    /**
     * PublishFailureReason for ids 0 and 1, VideoPublishEditModel for id 2.
     */
    public Object captured2;
    /**
     * Passed to showUploadRecoverIfNeed for ids 0 and 1, and to decodeScaledBitmap as its source
     * argument for id 2.
     */
    public String capturedString;
    public Object captured3;
    /**
     * PublishModel for ids 0 and 1; for id 2 an optional PublishCallback that may be null.
     */
    public Object captured4;

    /**
     * Parameter order differs from field order: captured3 comes first, then captured1, captured2,
     * captured4, the string and the id.
     */
    public ARunnableS3S1400000_15(Object captured3, Object captured1, Object captured2, Object captured4, String capturedString, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.capturedString = capturedString;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    public static final void doShowUploadRecoverIfNeedFirst(ARunnableS3S1400000_15 runnable) {
        UploadRecoverObserver observer = (UploadRecoverObserver) runnable.captured1;
        PublishFailureReason failureReason = (PublishFailureReason) runnable.captured2;
        HostActivity activity = (HostActivity) runnable.captured3;
        PublishModel publishModel = (PublishModel) runnable.captured4;
        String str = runnable.capturedString;
        TraceLogger.begin("AvApiFragmentObserver@e080.doShowUploadRecoverIfNeed$1L");
        // The final argument true is the only difference from the id 1 variant.
        observer.recoverHost.showUploadRecoverIfNeed(failureReason, activity, publishModel, str, false, true);
        TraceLogger.end("AvApiFragmentObserver@e080.doShowUploadRecoverIfNeed$1L");
    }

    public static final void doShowUploadRecoverIfNeedSecond(ARunnableS3S1400000_15 runnable) {
        UploadRecoverObserver observer = (UploadRecoverObserver) runnable.captured1;
        PublishFailureReason failureReason = (PublishFailureReason) runnable.captured2;
        HostActivity activity = (HostActivity) runnable.captured3;
        PublishModel publishModel = (PublishModel) runnable.captured4;
        String str = runnable.capturedString;
        TraceLogger.begin("AvApiFragmentObserver@e080.doShowUploadRecoverIfNeed$2L");
        // Same call as the id 0 variant but with the final argument false.
        observer.recoverHost.showUploadRecoverIfNeed(failureReason, activity, publishModel, str, false, false);
        TraceLogger.end("AvApiFragmentObserver@e080.doShowUploadRecoverIfNeed$2L");
    }

    public static final void setThumbImageWithUriTraced(ARunnableS3S1400000_15 runnable) {
        TraceLogger.begin("ChooseCoverHelper@ec4.setThumbImageWithUri$1");
        try {
            runnable.setThumbImageWithUri();
        } catch (Throwable th) {
            // An ignorable throwable is swallowed so the end marker is still recorded; any other
            // throwable propagates before end is reached.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ChooseCoverHelper@ec4.setThumbImageWithUri$1");
    }

    public final void setThumbImageWithUri() {
        int width = ((DraweeImageView) captured1).getWidth();
        // The target height keeps the video's aspect ratio at the view's current width; a 720x1280
        // video in a 360-pixel-wide view gives 360 / (720 / 1280 = 0.5625) = 640.
        Bitmap bitmap = ImageSizeReader.decodeScaledBitmap(width,
                (int) (width / (((VideoPublishEditModel) this.captured2).videoWidth() * 1.0F
                / ((VideoPublishEditModel) this.captured2).videoHeight())), capturedString);
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) this.captured2;
        String customCoverPath = videoPublishEditModel.creativeModel.postPageModel.customCoverPath;
        // When a custom cover exists, its decoded image replaces the scaled frame outright, and a
        // null result from that decode skips everything below.
        if (PublishEditUtils.hasCustomCover(videoPublishEditModel)) {
            bitmap = VideoCoverHelper.decodeCoverImage(customCoverPath);
        }
        // With no bitmap the view keeps its old image and the callback is not told.
        if (bitmap != null) {
            CoverPublishModel coverPublishModel = ((VideoPublishEditModel) this.captured2).getCoverPublishModel();
            if (coverPublishModel != null) {
                EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                if (effectTextModel != null) {
                    Bitmap mergeCoverText = effectTextModel.mergeCoverText(bitmap);
                    // If merging the text fails and returns null, the plain cover is used instead.
                    if (mergeCoverText != null) {
                        bitmap = mergeCoverText;
                    }
                }
            }
            Resources resources = ((HostActivity) captured3).getResources();
            CoverBitmapDrawable coverBitmapDrawable = new CoverBitmapDrawable(resources, bitmap);
            PublishCallback publishCallback = (PublishCallback) this.captured4;
            if (publishCallback != null) {
                // The callback gets the final bitmap, including any merged text, not the drawable.
                publishCallback.onCoverReady(bitmap);
            }
            ((DraweeImageView) captured1).setImageDrawable(coverBitmapDrawable);
            // The edit model is refreshed only while the view is still attached to a parent.
            if (((DraweeImageView) captured1).getParent() != null) {
                ViewRefresher.refresh((VideoPublishEditModel) this.captured2);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                doShowUploadRecoverIfNeedFirst(this);
                return;
            case 1:
                doShowUploadRecoverIfNeedSecond(this);
                return;
            case 2:
                setThumbImageWithUriTraced(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the id to Object's default text, for example
        // "2_Y.ARunnableS3S1400000_15@1b6d3586", so logs show which job a runnable holds.
        return this.lambdaId + "_" + super.toString();
    }
}
