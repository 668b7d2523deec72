/*
 * Collects five string tracking fields for text mode, text-to-picture and comment-to-post sources
 * and returns them as an event parameter map. filteredParams returns the same map as keyParams,
 * extra params are always empty, and checkExtraParamKey always reports false.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 文字模式、文字转图片及评论转投稿埋点参数
 */
public final class LandscapeMobParams implements EventParam3 {
    public String isTextMode;
    public String isTextTransPic;
    public String isCommentToPost;
    public String cmtToPostSourceGroupId;
    public String cmtToPostSourceLinkPosition;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        // A LinkedHashMap keeps the keys in the order they are put. Fields left unset are still
        // added, with null values, so all five keys appear in every map.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("is_text_mode", isTextMode);
        map.put("is_text_trans_pic", isTextTransPic);
        map.put("is_comment_to_post", isCommentToPost);
        map.put("cmt_to_post_source_group_id", cmtToPostSourceGroupId);
        map.put("cmt_to_post_source_link_position", cmtToPostSourceLinkPosition);
        return map;
    }
}
