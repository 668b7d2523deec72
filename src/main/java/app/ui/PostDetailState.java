/*
 * Mutable bag of detail page state with public fields and no logic; callers read and write it
 * directly. The cursor and both maps are final and created with the object, while the other fields
 * start at null, 0 or false. SubSpaceDetailBackHider reads and sets isBackHidden through the
 * fragment's source state.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.List;

import webcast.api.sub.PostDetailResponse;

/**
 * 帖子详情页的状态容器。
 */
public final class PostDetailState implements ExtraParamMarker {
   // 成员分页游标
   public final MemberPageCursor memberPageCursor = new MemberPageCursor();
   // 帖子核心数据
   public SpacePost post;
   public long lastUpdateTime;
   public User user;
   public SpaceCommentItem commentItem;
   public User replyUser;
   /**
    * Boxed, so null is a third value beside true and false.
    */
   public Boolean isSubmitting;
   public boolean isEditing;
   public Long replyToId;
   public long lastPostTime;
   // 按 id 保存的文本 / @ 用户
   public final HashMap<Long, Editable> commentTextMap = new HashMap<>();
   public final HashMap<Long, List<AtWithIndex>> atUsersMap = new HashMap<>();
   public PostDetailResponse.ResponseData detailResponse;
   public int pageIndex;
   public boolean isLoading;
   public boolean isExpanded;
   public DataChannel dataChannel;
   /**
    * Once true, SubSpaceDetailBackHider stops changing this field and the back container.
    */
   public boolean isBackHidden;
   public String source;
   public String draftId;
   public int pendingCount;
}
