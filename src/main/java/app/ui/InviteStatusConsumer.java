/*
 * Handles the link-mic status response for an invite target. It looks up the target's status and
 * room by the parsed target room id. Based on blockReason and playType, it either primes the match
 * service and sends a panel or direct request through CoHostInviter, or shows a block reason and
 * reports failure. A null response or null data leaves every listener uncalled; trace markers
 * bracket the handling.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.text.a0;

public final class InviteStatusConsumer<T> implements Consumer2 {
    public final InviteAnchorInfo params;
    public final long currentRoomId;
    public final DataChannel dataChannel;

    public final MultiCoHostActionListener failureListener;
    public final MultiCoHostActionListener callback;
    public final InviteResultCallback inviteResultCallback;

    public final boolean showToast;
    public final Context context;

    /**
     * The first listener argument becomes callback and the second becomes failureListener. z
     * becomes showToast.
     */
    public InviteStatusConsumer(long j, Context context, InviteAnchorInfo inviteAnchorInfo, InviteResultCallback inviteResultCallback2, MultiCoHostActionListener multiCoHostActionListener, MultiCoHostActionListener multiCoHostActionListener2, DataChannel dataChannel2, boolean z) {


        this.params = inviteAnchorInfo;
        this.currentRoomId = j;
        this.showToast = z;
        this.callback = multiCoHostActionListener;
        this.dataChannel = dataChannel2;
        this.failureListener = multiCoHostActionListener2;
        this.context = context;
        this.inviteResultCallback = inviteResultCallback2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CohostInviteUtilKt@bc0b.invite$1");
        BaseResponse data = (BaseResponse) obj;
        if (data != null) {
            MGetUserLinkmicStatusResponse.ResponseData responseData = (MGetUserLinkmicStatusResponse.ResponseData) data.data;
            if (responseData != null) {
                // A target room id that cannot be parsed yields null, and both map lookups then
                // use a null key.
                Long targetId = NumberParsingJvm.parseLongOrNull(params.targetRoomId);
                Map<Long, MGetUserLinkmicStatusResponse.LinkmicStatus> map = responseData.linkmicStatusMap;
                MGetUserLinkmicStatusResponse.LinkmicStatus linkmicStatus = map != null ? map.get(targetId) : null;
                Map<Long, Room> map2 = responseData.roomInfo;
                Room room = map2 != null ? map2.get(targetId) : null;
                // Both the status and the room must be present. Otherwise the warning branch
                // reports failure code 1 to callback.
                if (linkmicStatus != null && room != null) {
                    int i = linkmicStatus.blockReason;
                    // blockReason 0 takes the invite path. The invite type and track info are
                    // stored on the match service first. A LinkMicToken is stored as well when
                    // requestFrom is non-null and fails the a0.LJJJ check.
                    if (i == 0) {
                        ServiceLocator7.getLiveMatchHelper().getService().setInviteType(params.inviteType);
                        ServiceLocator7.getLiveMatchHelper().getService().setTrackInfo(params.trackInfo);
                        String str = params.requestFrom;
                        if (str != null && !a0.LJJJ(str)) {
                            String str2 = params.requestFrom;
                            ServiceLocator7.getLiveMatchHelper().getService().setInteractInfo(new LinkMicToken(str2 == null ? "" : str2));
                        }
                        // Reads the current user's match entry and the current multi co-host link
                        // state from the data channel; the panel request uses both.
                        MatchUser matchUser = ServiceLocator7.getMultiHostService().getMatchUser(CohostUtils2.getCurrentUserId());
                        LinkStatus2 linkStatus2 = (LinkStatus2) this.dataChannel.get(MultiCoHostStateChannel.class);
                        int i2 = linkmicStatus.playType;
                        // playType picks the route: 0 or 3 use the panel, 1 uses the direct
                        // request, and any other value (for example 2) reports failure code 1 to
                        // callback.
                        if (i2 == 0 || i2 == 3) {
                            CoHostInviter.requestLinkmicWithPanel(dataChannel, params, room, linkStatus2, matchUser, this.context, failureListener, linkmicStatus, callback, inviteResultCallback, null);
                        } else if (i2 == 1) {
                            CoHostInviter.requestLinkmicDirect(dataChannel, room, params, linkStatus2, this.context, failureListener, linkmicStatus, callback, null);
                        } else {
                            MultiCoHostActionListener multiCoHostActionListener = callback;
                            if (multiCoHostActionListener != null) {
                                multiCoHostActionListener.onFailure(1);
                            }
                        }
                    } else {
                        // The generic text for blockReason is used when there is no detail code or
                        // showToast is false, so this toast can appear even with showToast false.
                        // Otherwise the detail code is mapped using the data channel. Example:
                        // blockReason 5 with detail 0 shows the generic reason for 5.
                        if (linkmicStatus.detailBlockReason == 0 || !this.showToast) {
                            BlockReason fromCode = BlockReasonMapper.fromCode(i);
                            if (fromCode != null) {
                                String reason = fromCode.getReason();
                                if (reason != null) {
                                    ToastUtils.showToast(reason);
                                }
                            }
                        } else {
                            ToastUtils.showToast(BlockReasonMapper.fromDetailCode(this.dataChannel, Integer.valueOf(linkmicStatus.detailBlockReason)));
                        }
                        // Reports the raw blockReason rather than 1, and sends it to
                        // failureListener rather than callback.
                        failureListener.onFailure(linkmicStatus.blockReason);
                    }
                } else {
                    // Logs the ids and whatever was found, to explain the early return.
                    Logger26.warn("CohostInviteUtil", StringBuilderUtils.build(StringBuilderUtils.obtain().append("return, currentRoomId=").append(this.currentRoomId).append(", targetUid=").append(this.params.receiveUid).append(", targetRoomId=").append(this.params.targetRoomId).append(", targetLinkmicStatus=").append(linkmicStatus).append(", targetRoom=").append(room)));
                    if (this.showToast) {
                        ToastUtils.showToastRes(R.string.ni5);
                    }
                    MultiCoHostActionListener multiCoHostActionListener2 = callback;
                    if (multiCoHostActionListener2 != null) {
                        multiCoHostActionListener2.onFailure(1);
                    }
                }
            }
        }
        TraceLogger.end("CohostInviteUtilKt@bc0b.invite$1");
    }
}
