/*
 * Mutable bag of page state with public fields and no accessors or logic, so any code holding the
 * instance reads and writes them directly. The member cursor and both maps are created with the
 * object and cannot be replaced, only filled; every other field starts at the Java default of
 * null, 0 or false until assigned.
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

import webcast.api.pgc_sub.PGCPostDetailResponse;

/**
 * Holds the state of the PGC post detail page.
 */
public final class PgcPostDetailState implements ExtraParamMarker {
    public String source;
    public DataChannel dataChannel;
    public SpacePost post;
    public long lastUpdateTime;
    public long lastPostTime;
    public int pageIndex;
    /**
     * Boxed, so null is a third value distinct from true and false.
     */
    public Boolean isSubmitting;
    public User user;
    public User replyUser;
    public String draftId;
    public boolean isEditing;
    /**
     * Boxed, so null can mean no reply target.
     */
    public Long replyToId;
    public SpaceCommentItem commentItem;
    public boolean isLoading;
    public int pendingCount;
    public PGCPostDetailResponse.ResponseData detailResponse;
    public boolean isExpanded;
    public final PgcMemberPageCursor memberPageCursor = new PgcMemberPageCursor();
    public final HashMap<Long, Editable> commentTextMap = new HashMap<>();
    public final HashMap<Long, List<AtWithIndex>> atUsersMap = new HashMap<>();
}
