/*
 * Singleton that forwards each PublishService3 call to an implementation taken from the service
 * locator. It also has a static builder for a paid-video PublishModel. The builder picks the
 * title-changed and cover-edited flags from explicit arguments or from the edit model's stored
 * check result. It writes a fresh check result back into the edit post model and returns a publish
 * model with a fixed type string, the creation id and a single cover path.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEError;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.EditPostCheckResult;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.creative.model.EditPostNewsAnchorChangeType;
import com.ss.android.ugc.aweme.creative.model.EditPostPoiChangeType;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * PublishService delegate
 */
public final class PublishDelegate implements PublishService3 {

    public static final PublishDelegate INSTANCE = new PublishDelegate();

    /**
     * The implementation is looked up once, when INSTANCE is created. Every forwarding method
     * below uses that same object.
     */
    public final PublishService3 delegate = ServiceLocator30.getInstance().getPublishService();

    @Override
    public final void prepareModel(HostActivity hostActivity, VideoPublishEditModel videoPublishEditModel) {
        delegate.prepareModel(hostActivity, videoPublishEditModel);
    }

    @Override
    public final void setVideoPath(VideoPublishEditModel videoPublishEditModel, String s) {
        delegate.setVideoPath(videoPublishEditModel, s);
    }

    @Override
    public final PublishSettings2 getPublishConfig() {
        return delegate.getPublishConfig();
    }

    @Override
    public final boolean checkModel(VideoPublishEditModel videoPublishEditModel) {
        return delegate.checkModel(videoPublishEditModel);
    }

    @Override
    public final VideoPublishEditModel createModel(Aweme aweme, Activity activity) {
        return delegate.createModel(aweme, activity);
    }

    @Override
    public final void showCover(HostActivity hostActivity, LifecycleOwner lifecycleOwner, RemoteImageView remoteImageView, VideoPublishEditModel videoPublishEditModel, Function1 function1) {
        delegate.showCover(hostActivity, lifecycleOwner, remoteImageView, videoPublishEditModel, function1);
    }

    @Override
    public final void handleResult(int n, Intent intent, VideoPublishEditModel videoPublishEditModel, Function0<Unit> function0) {
        delegate.handleResult(n, intent, videoPublishEditModel, function0);
    }

    @Override
    public final String resolvePath(String s) {
        return delegate.resolvePath(s);
    }

    @Override
    public final NLEError validateTimeline(String s, NLEModel nLEModel) {
        return delegate.validateTimeline(s, nLEModel);
    }

    @Override
    public final void saveCover(VideoPublishEditModel videoPublishEditModel, Bitmap bitmap, String s, Function0<Unit> function0) {
        delegate.saveCover(videoPublishEditModel, bitmap, s, function0);
    }

    /**
     * defaultMask follows the Kotlin default-argument convention: set bits make the matching
     * argument count as not supplied.
     */
    public static PublishModel buildPaidVideoPublishModel(PublishDelegate publishDelegate, VideoPublishEditModel videoPublishEditModel, Boolean titleChanged, Boolean coverEdited, int defaultMask) {
        Boolean value;
        boolean titleChangedValue;
        boolean coverEditedValue;
        // For example, a mask of 6 clears both arguments, so both flags come from the stored check
        // result or default to false.
        if ((defaultMask & 2) != 0) {
            titleChanged = null;
        }
        if ((defaultMask & 4) != 0) {
            coverEdited = null;
        }
        EditPostModel editPostModel = videoPublishEditModel.creativeModel.editPostModel;
        EditPostCheckResult editPostCheckResult = null;
        if (editPostModel != null) {
            editPostCheckResult = editPostModel.getEditPostCheckResult();
        }
        // Each flag uses the explicit non-null argument first, then the stored check result's
        // value, then false. For example, a null titleChanged with a stored true gives true.
        if ((value = titleChanged) == null) {
            if (editPostCheckResult != null && (value = editPostCheckResult.isTitleChanged()) != null) {
                titleChangedValue = value;
            } else {
                titleChangedValue = false;
            }
        } else {
            titleChangedValue = value;
        }
        if ((value = coverEdited) == null) {
            if (editPostCheckResult != null && (value = editPostCheckResult.isCoverEdited()) != null) {
                coverEditedValue = value;
            } else {
                coverEditedValue = false;
            }
        } else {
            coverEditedValue = value;
        }
        // The new result keeps only these two flags. The other booleans are false and both change
        // types are UNKNOWN, so other changes recorded in the old result are replaced.
        EditPostCheckResult editPostCheckResult2 = new EditPostCheckResult(titleChangedValue, false, false, false, coverEditedValue, EditPostPoiChangeType.UNKNOWN, false, false, EditPostNewsAnchorChangeType.UNKNOWN);
        CreativeInfo creativeInfo = videoPublishEditModel.getCreativeInfo();
        String creationId = "";
        String id;
        // With no creative info or no creation id, the creation id stays empty.
        if (creativeInfo != null && (id = creativeInfo.getCreationId()) != null) {
            creationId = id;
        }
        RetryType retryType = RetryType.NOT_RETRY;
        String coverPath = videoPublishEditModel.getVideoCoverPath();
        // A null cover path becomes "", so the cover list always has exactly one entry.
        if (coverPath == null) {
            coverPath = "";
        }
        List<String> coverPaths = Collections.singletonList(coverPath);
        EditPostModel editPostModel2 = videoPublishEditModel.creativeModel.editPostModel;
        // The new result is stored only when an edit post model exists.
        if (editPostModel2 != null) {
            editPostModel2.setEditPostCheckResult(editPostCheckResult2);
        }
        // The retry type is NOT_RETRY and the edit model itself is passed on; the remaining
        // arguments are fixed literals.
        return new PublishModel("pcs_paid_video", creationId, 3, retryType, 0, 0, coverPaths, videoPublishEditModel, null, false, "0", false, false, false, false, true, null, false, null, null);
    }
}
