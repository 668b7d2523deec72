/*
 * Resolves the publish file for a video edit model's creative info through the path service,
 * passing cacheDirectoryType and name.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.io.File;

public final class PublishFileHelper {
    public static File getPublishFile(VideoPublishEditModel videoPublishEditModel, CacheDirectoryType cacheDirectoryType, String str) {
        return ServiceLocator30.get().getAVService().getPathService().getCreativeFile(videoPublishEditModel.getCreativeInfo(), cacheDirectoryType, str, true);
    }
}
