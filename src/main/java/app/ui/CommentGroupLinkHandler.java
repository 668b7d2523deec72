/*
 * Handles taps on links inside comment text. Only entries of type 9 are acted on, and their group
 * id opens a join-group flow through a wrapper built for the comment list. The context comes from
 * the cell's item view. The enter-from value and the comment id come from the cell's context
 * source and current comment, and any null value is replaced with an empty string. Four tracking
 * pairs are gathered into a map that goes out with the join parameters.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Map;

import kotlin.Pair;

/**
 * 处理评论中群聊链接的点击
 */
public final class CommentGroupLinkHandler implements TextLinkListener {
    public final BaseCommentCell<BaseCommentItem> cell;

    public CommentGroupLinkHandler(BaseCommentCell<BaseCommentItem> baseCommentCell) {
        cell = baseCommentCell;
    }

    @Override
    public final void onGroupLinkClicked(TextExtraStruct indexStruct) {
        // A null struct, or one of any other type, is ignored, so nothing opens.
        if (indexStruct != null && indexStruct.getType() == 9) {
            long groupId = indexStruct.getGroupId();
            FanGroupOpenPlatformWrapper wrapper = FanGroupChatApiHolder.createWrapper(
                    IMGroupChatApi.INSTANCE, "comment", "comment_list");
            Context context = cell.itemView.getContext();
            JoinGroupSource source = JoinGroupSource.JOIN_CLICK_COMMENT_CELL;
            JoinStatus status = JoinStatus.UNKNOWN;
            CommentContextSource contextSource = cell.getCommentContextSource();
            CommentCommonModel model = contextSource != null ? contextSource.getCommonModel() : null;
            String enterFrom = model != null ? model.getEnterFrom() : null;
            // A missing context source, model or enter-from value all end up as an empty string
            // here.
            if (enterFrom == null) {
                enterFrom = "";
            }
            JoinGroupEnterChatParams enterChatParams = new JoinGroupEnterChatParams(false, 2, enterFrom, "comment_panel_group_link", 48);
            String groupIdStr = String.valueOf(groupId);
            // Sized for exactly the four tracking pairs assigned at indices 0 to 3 below.
            Pair[] pairArr = new Pair[4];
            Comment comment = cell.getCurrentComment();
            String cid = comment != null ? comment.getCid() : null;
            pairArr[0] = new Pair("comment_id", cid == null ? "" : cid);
            CommentContextSource source2 = cell.getCommentContextSource();
            CommentCommonModel model2 = source2 != null ? source2.getCommonModel() : null;
            // invite_enter_from is found the same way as enterFrom above, through a second lookup,
            // and also defaults to empty.
            String inviteEnterFrom = model2 != null ? model2.getEnterFrom() : null;
            pairArr[1] = new Pair("invite_enter_from", inviteEnterFrom == null ? "" : inviteEnterFrom);
            String groupScene = indexStruct.getGroupScene();
            // A missing group scene is sent as an empty invite_enter_method.
            if (groupScene == null) {
                groupScene = "";
            }
            pairArr[2] = new Pair("invite_enter_method", groupScene);
            pairArr[3] = new Pair("invite_event", "post_comment");
            Map<String, String> extraParamMap = MapUtilsKt.mapOfPairs(pairArr);
            // The join request carries the click-comment source, an unknown join status, the group
            // id as a string and the tracking map.
            wrapper.showJoinGroup(context, new JoinGroupParams(source, status, enterChatParams, groupIdStr, extraParamMap, false, null, false, null, 480), null);
        }
    }
}
