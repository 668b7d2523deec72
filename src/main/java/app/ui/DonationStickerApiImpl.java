/*
 * Implements DonationStickerApi by returning an error observable that carries a new
 * DonationStickerException from both calls.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.DonationStickerApi;
import com.bytedance.android.livesdk.chatroom.api.SessionCreationReq;
import com.bytedance.android.livesdkapi.depend.model.live.DonationTokenModel;

import java.util.Map;

public final class DonationStickerApiImpl implements DonationStickerApi {
    @Override
    public Observable4<DonationTokenModel> createDonateSession(String donateType, SessionCreationReq sessionCreationReq) {
        return Observable4.error(new DonationStickerException());
    }

    /**
     * The arguments are not read; every call fails in the same way.
     */
    @Override
    public Observable4<ExtraBaseResponse<Object>> setDecoration(long id, int type, Map<String, String> params) {
        return Observable4.error(new DonationStickerException());
    }
}
