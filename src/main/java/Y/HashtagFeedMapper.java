/*
 * Groups unrelated mapping steps that are chosen by kind. Kinds 0 and 1 blur a bitmap into a
 * ValueHolder11, and kind 1 also wraps the holder in ApiCall2.just. Kinds 2 and 3 unwrap list
 * data, while kinds 4 and 6 wrap a list response in a ResultWrapper2 with an event label. Kind 5
 * gates an activity response on its status code, kind 7 builds connection log parameters from a
 * RoomLinkInfo, and kind 8 returns Unit. Any other kind returns null.
 */
package Y;

import app.ui.ApiCall2;
import app.ui.BitmapBlur;
import app.ui.ConfigSource3;
import app.ui.Observable4;
import app.ui.ResultMapper4;
import app.ui.ResultWrapper2;
import app.ui.ValueHolder11;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.live.UgActivityResult;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;

import java.util.HashMap;

import kotlin.Unit;

public class HashtagFeedMapper implements ResultMapper4 {
    public final int kind;

    public HashtagFeedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                String pageUri0 = LivePlayFragment._pnsPageId;
                // The bitmap is passed to scaleAndBlur with a factor of 0.5, and the blurred copy
                // is then wrapped in a holder.
                Bitmap blurred = BitmapBlur.scaleAndBlur(0.5F, bitmap);
                return new ValueHolder11<>(blurred);
            case 1:
                Bitmap blurred2 = BitmapBlur.scaleAndBlur(0.5F, (Bitmap) obj);
                return ApiCall2.just(new ValueHolder11<>(blurred2));
            case 2:
                return ((BaseListResponse) obj).data;
            case 3:
                return ((BaseListResponse) obj).data;
            case 4:
                BaseListResponse refreshResponse = (BaseListResponse) obj;
                // Kinds 4 and 6 differ only in the final label, enter_hashtag_refresh or
                // enter_hashtag_loadmore, which lets consumers tell a refresh page from a
                // load-more page. The extra field must be a FeedExtra, or the cast fails.
                return new ResultWrapper2<>(new ConfigSource3(refreshResponse.data, (FeedExtra) refreshResponse.extra)
                        , refreshResponse.status, refreshResponse.requestId, refreshResponse.logData, "click", "enter_hashtag_refresh");
            case 5:
                BaseResponse activityResponse = (BaseResponse) obj;
                // data must be a non-null UgActivityResult, because statusCode is read from it
                // directly.
                int status = ((UgActivityResult) activityResponse.data).statusCode;
                // Status 0 or 51 passes the response through unchanged. Any other code turns the
                // stream into an error whose message is retry.
                if (status == 0 || status == 51) {
                    return Observable4.just(activityResponse);
                }
                return Observable4.error(new Exception("retry"));
            case 6:
                BaseListResponse loadMoreResponse = (BaseListResponse) obj;
                return new ResultWrapper2<>(new ConfigSource3(loadMoreResponse.data, (FeedExtra) loadMoreResponse.extra)
                        , loadMoreResponse.status, loadMoreResponse.requestId, loadMoreResponse.logData, "click", "enter_hashtag_loadmore");
            case 7:
                RoomLinkInfo linkInfo = (RoomLinkInfo) obj;
                HashMap<String, String> builder = new HashMap<>();
                builder.put("channel_id", String.valueOf(linkInfo.channelId));
                builder.put("connection_type", "anchor");
                // A null audience list counts as zero guests. For example, three ids give
                // guest_cnt 3 and is_guest_connection 1, and an empty list gives 0 and 0.
                int audienceCount = linkInfo.audienceIdList == null ? 0 : linkInfo.audienceIdList.size();
                builder.put("guest_cnt", String.valueOf(audienceCount));
                builder.put("is_guest_connection", audienceCount > 0 ? "1" : "0");
                return builder;
            case 8:
                return Unit.INSTANCE;
        }
        return null;
    }
}
