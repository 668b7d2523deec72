/*
 * Builds interactive stickers for a canvas video from the filter's rotation and scale plus a
 * position and size pair. Each sticker is created through StickerStructFactory and then given data
 * taken from the video's forward canvas extra. The mention sticker is shrunk to a thin strip and
 * moved along y, while the video share sticker keeps the given geometry. If the extra is missing
 * at any level, null is set on the sticker rather than an exception being raised.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;
import com.ss.android.ugc.aweme.sticker.data.VideoShareInfoStruct;

import kotlin.Pair;

/**
 * 画布贴画工厂 - 负责创建特定类型的贴画
 */
public final class CanvasStickerFactory {

    /**
     * 创建提及类型的贴画
     */
    public static InteractStickerStruct createMentionSticker(
            CanvasFilterParam filterParam,
            CanvasVideoData videoData,
            Pair<? extends PointF, ? extends PointF> positionAndSize,
            int duration
    ) {
        // The second point is read as width and height: for y 200 and height 100, mentionHeight is
        // 6 and the new y is 200 + (100 + 6) * 0.5 = 253.
        float height = positionAndSize.getSecond().y;
        float mentionHeight = 0.06f * height;
        float y = positionAndSize.getFirst().y + ((height + mentionHeight) * 0.5f);
        PointF newPos = new PointF(
                positionAndSize.getFirst().x,
                y
        );

        // The width is kept from the input, and only the height shrinks to the strip.
        PointF finalSize = new PointF(
                positionAndSize.getSecond().x,
                mentionHeight
        );

        // Multiplying the degree by 1.0f turns the rotation into a float for createStruct.
        InteractStickerStruct sticker = StickerStructFactory.createStruct(
                8,
                filterParam.getDegree() * 1.0f,
                filterParam.getScaleFactor(),
                newPos,
                finalSize,
                duration
        );

        // The null chain stops at the first missing level and passes null to setMentionInfo.
        CanvasExtra extra = videoData.getExtra();
        ForwardCanvasExtra forwardExtra = extra != null ? extra.getForwardCanvasExtra() : null;
        MentionStruct mention = forwardExtra != null ? forwardExtra.getVideoShareBackwardsMention() : null;
        sticker.setMentionInfo(mention);

        return sticker;
    }

    /**
     * 创建视频分享类型的贴画
     */
    public static InteractStickerStruct createVideoShareSticker(
            CanvasFilterParam filterParam,
            CanvasVideoData videoData,
            Pair<? extends PointF, ? extends PointF> positionAndSize,
            int duration
    ) {
        // Unlike the mention sticker, position and size go in unchanged.
        InteractStickerStruct sticker = StickerStructFactory.createStruct(
                19,
                filterParam.getDegree() * 1.0f,
                filterParam.getScaleFactor(),
                positionAndSize.getFirst(),
                positionAndSize.getSecond(),
                duration
        );

        // The same null chain as in the mention sticker supplies the video share info.
        CanvasExtra extra = videoData.getExtra();
        ForwardCanvasExtra forwardExtra = extra != null ? extra.getForwardCanvasExtra() : null;
        VideoShareInfoStruct videoShareInfo = forwardExtra != null ? forwardExtra.getVideoShareInfoStruct() : null;
        sticker.setVideoShareInfoStruct(videoShareInfo);

        return sticker;
    }
}
