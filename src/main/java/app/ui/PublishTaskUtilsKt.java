/*
 * Static helpers around GroupLock's shared publish state. takePendingPublish removes and returns
 * the pending publish stored under a model's publishId, and getPendingKeys exposes the shared key
 * set. publishStoryGroup launches an image album story publish in GroupLock's scope and records
 * its job by creation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishTaskUtilsKt {
    public static final Function1<Continuation<? super Unit>, Object> takePendingPublish(PublishModel publishModel) {
        // A null model gives null; otherwise the entry is removed as it is read, so each one is
        // handed out once.
        if (publishModel == null) {
            return null;
        }
        return GroupLock.pendingPublishes.remove(publishModel.publishId);
    }

    public static final Set<String> getPendingKeys() {
        // Returns the shared set itself rather than a copy.
        return GroupLock.pendingKeys;
    }

    public static final void publishStoryGroup(int i, HostActivity hostActivity, VideoPublishEditModel videoPublishEditModel, boolean z) {
        // Only image album models with a non-empty image list start a publish; any other model
        // returns without launching a job.
        if (EditModelUtils.isImageAlbumMode(videoPublishEditModel) && videoPublishEditModel.getImageAlbumData() != null) {
            ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
            if (imageAlbumData != null) {
                List<SingleImageData> imageList = imageAlbumData.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    String creationId = videoPublishEditModel.getCreationId();
                    Job job = CoroutineBuilders.launch((CoroutineScope) GroupLock.scope.getValue(), null, null,
                            new StoryGroupPublishTask(videoPublishEditModel, creationId, hostActivity, i, z, null), 3);
                    // The job is stored under the same creation id that was passed to
                    // StoryGroupPublishTask.
                    GroupLock.publishJobs.put(creationId, job);
                }
            }
        }
    }
}
