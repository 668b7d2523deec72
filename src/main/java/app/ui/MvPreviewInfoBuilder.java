/*
 * Wraps a video's contactVideoPath into a single-segment EditPreviewInfo sized by the width and
 * height given at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

public final class MvPreviewInfoBuilder {
    public final int height;
    public final int width;

    public MvPreviewInfoBuilder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final EditPreviewInfo buildPreviewInfo(MvCreateVideoData video) {
        EditPreviewInfoBuilder editPreviewInfoBuilder = new EditPreviewInfoBuilder(this.width, this.height, 12);
        String contactVideoPath = video.contactVideoPath;
        int videoWidth = this.width;
        int videoHeight = this.height;
        // The same stored width and height size both the builder and the segment's file info; the
        // video file's own dimensions are not read here.
        VideoFileInfo videoFileInfo = new VideoFileInfo(videoWidth, videoHeight, 0L, 30, 0, -1, -1, -1, 30);
        return editPreviewInfoBuilder.build(new EditVideoSegment(contactVideoPath, null, videoFileInfo));
    }
}
