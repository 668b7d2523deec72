/*
 * Produces one cover frame for the edit preview at a given position. If the segment lookup fails,
 * it reports -1 to the callback, when one is given. An HDR segment is handed to COVER_EXECUTOR as
 * an HdrVideoCoverCallable, and any other segment goes to VEUtils.getVideoFrames, whose result
 * CoverFrameProcessor receives.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.services.effect.IEffectService;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.vesdk.VEUtils;

import java.util.concurrent.ExecutorService;

public final class CoverExtractor {
    /**
     * Pool for HDR cover work, set up once at class load with a pool size of 3.
     */
    public static final ExecutorService COVER_EXECUTOR;

    static {
        ChunkExecutorPolicy create = TaskFactory.create(PoolType.FIXED);
        create.threadName = "EffectVideoCover";
        create.poolSize = 3;
        COVER_EXECUTOR = ExecutorHolder11.create(create.build());
    }

    public static void extractVideoCover(int i, boolean z, EditPreviewInfo editPreviewInfo, String str, IEffectService.OnVideoCoverCallback onVideoCoverCallback) {
        // The first element of the Triple is the segment; the second, a Long, is the frame
        // position, narrowed with intValue.
        Triple findSegmentAtTime = EditPreviewHelper.findSegmentAtTime(editPreviewInfo, z, i);
        if (findSegmentAtTime == null) {
            if (onVideoCoverCallback != null) {
                onVideoCoverCallback.onGetVideoCoverFailed(-1);
                return;
            }
            return;
        }
        EditVideoSegment editVideoSegment = (EditVideoSegment) findSegmentAtTime.getFirst();
        String videoPath = editVideoSegment.getVideoPath();
        // An empty path, or file info that is null or not HDR, falls through to the direct frame
        // request below.
        if (!TextUtils.isEmpty(videoPath)) {
            VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(videoPath);
            if (videoFileInfo != null && videoFileInfo.bHDR) {
                String videoPath2 = editVideoSegment.getVideoPath();
                TaskExecutor9.execute(new HdrVideoCoverCallable(((Long) findSegmentAtTime.getSecond()).intValue(), onVideoCoverCallback, videoPath2, str), COVER_EXECUTOR, null);
                return;
            }
        }
        int width = editVideoSegment.getVideoFileInfo().getWidth();
        int height = editVideoSegment.getVideoFileInfo().getHeight();
        // Cap the shorter side at 256 and pass 0 for the other side.
        if (width < height) {
            // For example, 1080x1920 gives width 256 and height 0, and 200x400 keeps width 200. A
            // square 500x500 takes the else branch and gives height 256.
            if (width <= 0 || width >= 256) {
                width = 256;
            }
            height = 0;
        } else {
            if (height <= 0 || height >= 256) {
                height = 256;
            }
            width = 0;
        }
        VEUtils.getVideoFrames(editVideoSegment.getVideoPath(), new int[]{((Long) findSegmentAtTime.getSecond()).intValue()}, width, height, false, new CoverFrameProcessor(z, editVideoSegment, str, onVideoCoverCallback));
    }
}
