/*
 * Writes a cover bitmap to the cover path of a VideoPublishEditModel. When FeatureGate is enabled
 * it uses CoverSaver; otherwise it saves a PNG at quality 100 with BitmapSaver4.
 * setVideoThumbImage first generates the path, records it as the first-frame path, saves the
 * image, and updates the stored md5. loadImageCover saves to the path already set and returns
 * whether saving succeeded.
 */
package Y;

import X.FeatureGate;
import X.TraceLogger;
import X.LocalFile;
import X.BitmapSaver4;
import X.CoverSaver;
import X.VideoPublishHelper;
import X.PublishEditHelper3;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS46S0210000_1 implements Callable {
    public final int taskIndex;
    public Object target;
    /**
     * Chooses the size argument for CoverSaver: true passes 5, false passes 3.
     */
    public boolean preferLargeCover;
    /**
     * Holds the Bitmap to write; the constructor only accepts a Bitmap here.
     */
    public Object bitmap;

    @Override
    public final Object call() {
        switch (this.taskIndex) {
            case 0:
                return setVideoThumbImage(this);
            case 1:
                return loadImageCover(this);
            default:
                return null;
        }
    }

    public ACallableS46S0210000_1(Bitmap bitmap, VideoPublishEditModel videoPublishEditModel, boolean bl, int i) {
        this.taskIndex = i;
        this.target = videoPublishEditModel;
        this.preferLargeCover = bl;
        this.bitmap = bitmap;
    }

    public static final Object setVideoThumbImage(ACallableS46S0210000_1 aCallableS46S0210000_1) {
        TraceLogger.begin("ChooseCoverHelper@ec4.setVideoThumbImage$5$1");
        ((VideoPublishEditModel) aCallableS46S0210000_1.target).generateVideoCoverPath(true, -2);
        String videoCoverPath = ((VideoPublishEditModel) aCallableS46S0210000_1.target).getVideoCoverPath();
        Unit unit = null;
        // With no cover path, nothing is written and the task returns null instead of Unit.
        if (videoCoverPath != null) {
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) aCallableS46S0210000_1.target;
            boolean bl = aCallableS46S0210000_1.preferLargeCover;
            Bitmap bitmap = (Bitmap) aCallableS46S0210000_1.bitmap;
            videoPublishEditModel.creativeModel.publishPreviewModel.firstFramePath = videoCoverPath;
            if (FeatureGate.isEnabled()) {
                // Photo-creation mode passes 1001, and any other mode passes 1000.
                CoverSaver.saveCover(videoPublishEditModel, bitmap, PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel) ? 1001 : 1000, bl ? 5 : 3, videoCoverPath, 100);
            } else {
                BitmapSaver4.saveBitmap(100, Bitmap.CompressFormat.PNG, bitmap, new LocalFile(videoCoverPath));
            }
            // The md5 update runs after the save, so it sees the newly written file.
            VideoPublishHelper.updateMd5(videoPublishEditModel, videoCoverPath);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("ChooseCoverHelper@ec4.setVideoThumbImage$5$1");
        return unit;
    }

    public static final Object loadImageCover(ACallableS46S0210000_1 aCallableS46S0210000_1) {
        TraceLogger.begin("ImageCoverHelperKt@2181.loadImageCover$5$1");
        boolean z;
        // Unlike setVideoThumbImage, no path is generated here; the path must already be set on
        // the model.
        if (FeatureGate.isEnabled()) {
            String videoCoverPath = ((VideoPublishEditModel) aCallableS46S0210000_1.target).getVideoCoverPath();
            int i = aCallableS46S0210000_1.preferLargeCover ? 5 : 3;
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) aCallableS46S0210000_1.target;
            Bitmap bitmap = (Bitmap) aCallableS46S0210000_1.bitmap;
            int creationMode = PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel) ? 1001 : 1000;
            z = CoverSaver.saveCover(videoPublishEditModel, bitmap, creationMode, i, videoCoverPath, 100);
        } else {
            Bitmap bitmap = (Bitmap) aCallableS46S0210000_1.bitmap;
            z = BitmapSaver4.saveBitmap(100, Bitmap.CompressFormat.PNG, bitmap, new LocalFile(((VideoPublishEditModel) aCallableS46S0210000_1.target).getVideoCoverPath()));
        }
        // The save result is boxed into a Boolean, so callers get true or false rather than Unit.
        Boolean result = z;
        TraceLogger.end("ImageCoverHelperKt@2181.loadImageCover$5$1");
        return result;
    }
}
