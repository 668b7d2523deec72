/*
 * Implements MarkUserApi. fetchMarkedUserList delegates to the MarkUserApi instance returned by
 * ApiClient.create. mark and unmark make no call and return an Observable4 of a new
 * ExtraBaseResponse.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.MarkListResp;
import com.bytedance.android.livesdk.chatroom.model.MarkUserResp;
import com.bytedance.android.livesdk.chatroom.model.UnmarkUserResp;
import com.bytedance.android.livesdk.usermanage.MarkUserApi;

import java.util.List;

public final class MarkUserApiImpl implements MarkUserApi {
    @Override
    public final Observable4<ExtraBaseResponse<List<MarkListResp.MarkedUser>>> fetchMarkedUserList() {
        ApiClient.getInstance();
        return ((MarkUserApi) ApiClient.create(MarkUserApi.class))
                .fetchMarkedUserList();
    }

    @Override
    public final Observable4<ExtraBaseResponse<MarkUserResp.Data>> mark(long userId, String secUid) {
        // userId and secUid are not used here.
        return Observable4.just(new ExtraBaseResponse<>());
    }

    @Override
    public final Observable4<ExtraBaseResponse<UnmarkUserResp.Data>> unmark(long userId, String secUid) {
        return Observable4.just(new ExtraBaseResponse<>());
    }
}
