/*
 * Turns a response into a pair of its parsed payload and the response itself, so callers keep the
 * wrapper's fields next to the typed data.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.k;

import kotlin.Pair;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class AudienceRoomInfoMapper<T, R>
implements ResultMapper {
    public static final AudienceRoomInfoMapper INSTANCE = new AudienceRoomInfoMapper<>();

    @Override
    public final Object apply(Object object) {
        BaseResponse baseResponse = (BaseResponse)object;
        // The data field is cast to k before parsing, so a response whose data is of another type
        // throws ClassCastException; parsing uses the shared Gson from GsonHolder3.
        return new Pair<>(GsonProtectorUtils.fromJson(GsonHolder3.getGson(), (k)baseResponse.data, AudienceRoomInfoResponse.ResponseData.class), baseResponse);
    }
}
