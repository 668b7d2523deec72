/*
 * Copies two optional sets of data into the publish parameter map. When the canvas video data's
 * extra carries a forward comment, that comment is serialized with GsonProtectorUtils and
 * AccountService.gson under "comment_post_info". Then every entry of the Tangram model's
 * extraCreateAwemeFormMap is copied over.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardComment;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.LinkedHashMap;
import java.util.Map;

import sbh.AccountService;

/**
 * 描述: 把转发评论和Tangram表单参数写入发布参数。
 */
public final class PublishExtrasWriter {

    public static final void putPublishExtras(VideoPublishEditModel model, LinkedHashMap<String, String> map) {
        CanvasExtra extra;
        CanvasVideoData canvasVideoData = model.getCanvasVideoData();
        // Each link in the chain from canvas data to extra to forward extra to comment may be
        // null, and any null skips the comment entry without error.
        if (!(canvasVideoData == null || (extra = canvasVideoData.getExtra()) == null)) {
            ForwardCanvasExtra forwardCanvasExtra = extra.getForwardCanvasExtra();
            if (forwardCanvasExtra != null) {
                ForwardComment forwardComment = forwardCanvasExtra.getForwardComment();
                if (forwardComment != null) {
                    map.put("comment_post_info", GsonProtectorUtils.toJson(AccountService.gson, forwardComment));
                }
            }
        }
        TangramPersistenceModel tangramPersistenceModel = model.creativeModel.tangramPersistenceModel;
        if (tangramPersistenceModel != null) {
            Map<String, String> map2 = tangramPersistenceModel.extraCreateAwemeFormMap;
            if (map2 != null) {
                for (Map.Entry<String, String> entry : map2.entrySet()) {
                    // Form entries are written after the comment, so a form key named
                    // "comment_post_info" or any key already present is overwritten. In a
                    // LinkedHashMap the overwritten key keeps its original position.
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

}
