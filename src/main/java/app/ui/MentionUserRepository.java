/*
 * Fetches one page of mention candidates through the ILiveMentionApi service and returns the
 * response's data.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.mention.api.ILiveMentionApi;
import com.bytedance.android.livesdk.chatroom.model.MentionUserListResponse;

public final class MentionUserRepository {
    public static MentionUserListResponse.Data fetchMentionUsers(long j, long j2, String str) {
        ServiceLocator12.getInstance();
        // The result of execute() is read directly with no catch, so any exception reaches the
        // caller. Arguments are passed as j, str, j2, 10, not in parameter order.
        return (MentionUserListResponse.Data) ((BaseResponse) ((ILiveMentionApi) ServiceLocator12.get(ILiveMentionApi.class)).getAtUserList(j, str, j2, 10L).execute().LIZIZ).data;
    }
}
