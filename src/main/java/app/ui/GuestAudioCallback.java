/*
 * Handles the response to a guest audio management request by showing at most one toast. A
 * rate-limited response shows a plural message with the remaining time. Otherwise the mute type
 * picks the message, and types other than 0 and 2 show nothing.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestAudioCallback<T> implements Consumer2 {
    public final GuestMuteRequest manager;
    public final int muteType;
    public final User guestUser;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("VoiceManager@67c9.manageGuestAudio$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        GuestMicCameraManageResponse.ResponseData responseData;
        // A null response, or one without data, skips the rate-limit branch and falls through to
        // the mute-type checks.
        if (baseResponse != null && (responseData = (GuestMicCameraManageResponse.ResponseData) baseResponse.data) != null && responseData.ratelimit) {
            // Rate limited: show the remaining wait time
            int expirationTime = (int) ((GuestMicCameraManageResponse.ResponseData) baseResponse.data).expirationTime;
            ToastUtils.show(DisplayUtils3.getQuantityString(R.plurals.ni, expirationTime, UserNameFormatter.getUserName(guestUser), expirationTime));
        } else if (muteType == 0) {
            ToastUtils.show(DisplayUtils3.getString(R.string.p84, UserNameFormatter.getUserName(guestUser)));
        } else if (muteType == 2) {
            ToastUtils.show(DisplayUtils3.getString(R.string.p6i, UserNameFormatter.getUserName(guestUser)));
        }
        TraceLogger.end("VoiceManager@67c9.manageGuestAudio$1");
    }

    public GuestAudioCallback(GuestMuteRequest guestMuteRequest, int i, User user) {
        this.manager = guestMuteRequest;
        this.muteType = i;
        this.guestUser = user;
    }
}
