package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 判断编辑模型是否为原视频 AIGC 标签类型为 2 的 AIGC 画布
 */
public final class AigcCanvasPredicate extends Lambda implements Function1 {

    public AigcCanvasPredicate() {
        super(1);
    }

    /**
     * The argument must be a VideoPublishEditModel, otherwise the cast throws. Returns true only
     * for an AIGC canvas whose origin label type is 2.
     */
    @Override
    public final Object invoke(Object arg) {
        boolean matches;
        check:
        {
            VideoPublishEditModel editModel = (VideoPublishEditModel) arg;
            CanvasVideoData canvasVideoData = editModel.getCanvasVideoData();
            if (canvasVideoData != null && CanvasChecker.isAigcCanvas(canvasVideoData)) {
                // Reads the getter again; the second null check guards that read on its own.
                canvasVideoData = editModel.getCanvasVideoData();
                if (canvasVideoData != null && canvasVideoData.getOriginVideoAIGCLabelType() == 2) {
                    matches = true;
                    break check;
                }
            }

            matches = false;
        }

        return matches;
    }
}
