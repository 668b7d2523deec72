/*
 * Base publish callback whose four handlers do nothing, so subclasses override only the events
 * they need, such as the progress, stage and finish events forwarded by PcsCoursePublishListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

/**
 * Publish callback with empty default handlers.
 */
public abstract class PublishCallback4 {
    public void onFinish(PublishCancelInfo result, Object resultData, PublishModel model) {
    }

    public void onProgress(int progress, Object msg) {
    }

    public void onStageUpdate(String stageName, PublishStage stage, Object data) {
    }

    public void onCancel(PublishCancelInfo cancelInfo, Object data, PublishModel model) {
    }
}
