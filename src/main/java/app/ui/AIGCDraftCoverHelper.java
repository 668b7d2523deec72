/*
 * Picks a cover path for an offline AIGC draft by falling back from the draft's video cover to its
 * first image URI and then to its input items.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

/**
 * AIGC 离线草稿封面解析工具 Helper
 * 根据优先级获取草稿封面：视频封面优先、输入图片次之
 */
public final class AIGCDraftCoverHelper {
    /**
     * 封面路径解析逻辑
     * 优先级：视频封面 > 图片列表首项 > 输入项
     *
     * @param draft 视频草稿对象
     * @return 最终选择的封面路径，找不到时为空字符串
     * */
    public static final String resolveCoverPath(AwemeDraft draft) {
        // The draft, its videoInfo, draftExtra and aigcOfflineModel are dereferenced without
        // checks, so the caller must pass a fully populated draft.
        String videoCoverPath = draft.videoInfo.videoCoverPath;
        // A null or zero-length video cover counts as missing, and the first image URI is tried in
        // its place.
        if (videoCoverPath == null || videoCoverPath.length() <= 0) {
            videoCoverPath = ListUtils17.firstOrNull(draft.draftExtra.aigcOfflineModel.imgUriList);
            // Only a missing first image leads here; null inputs, or inputs that yield no cover,
            // end with the empty string.
            if (videoCoverPath == null) {
                List<AIGCInputItem> inputItems = draft.draftExtra.aigcOfflineModel.inputItems;
                if (inputItems != null) {
                    videoCoverPath = AigcInputUtils.getCoverFromInputs(inputItems);
                    if (videoCoverPath != null) {
                        return videoCoverPath;
                    }
                }
                return "";
            }
        }
        return videoCoverPath;
    }
}
