/*
 * Maps a noticeboard material content response to a Pair of its data's media node id (first) and
 * converted material info (second); a null data throws NullPointerException.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GetNoticeboardMaterialContentResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Pair;

public final class NoticeboardMaterialMapper<T, R> implements ValueMapper {
    public static final NoticeboardMaterialMapper INSTANCE = new NoticeboardMaterialMapper();

    @Override
    public final Object apply(Object obj) {
        return new Pair<>(((GetNoticeboardMaterialContentResponse.ResponseData) ((BaseResponse) obj).data).mediaNodeId, ((GetNoticeboardMaterialContentResponse.ResponseData) ((BaseResponse) obj).data).convertNoticeboardMaterialInfo);
    }
}
