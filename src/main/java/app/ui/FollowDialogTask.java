/*
 * Runnable that shows a follow guide for a list of candidates, in one of two ways chosen by
 * LinkmicMultiguestFollowGuideStrategySetting. When the setting is on, it turns the candidates
 * into FollowGuideInfo entries and sends them, with the room id, the link session id and the
 * trigger data, to MultiLiveApi.guideFollow on the IO scheduler; a PopupConsumer handles the
 * result on the main thread. When the setting is off, it orders the candidates locally by role and
 * calls the controller's showPanel directly. run brackets this with trace markers and rethrows any
 * error ExceptionFilter does not handle.
 */
package app.ui;

import Y.PopupConsumer;
import Y.RoleComparator;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multilive.model.FollowGuideParams;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiguestFollowGuideStrategySetting;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.List;

public final class FollowDialogTask implements Runnable {
    public final FollowPopUpPanelController controller;
    public final List<FollowCandidateInfo> candidates;
    public final DialogHost8 dialogHost;
    public final FollowReason reason;
    /**
     * Sent unchanged in the server request; the local path does not use it.
     */
    public final int triggerType;
    /**
     * Serialized to JSON for the request; a null result or a null JSON becomes an empty string.
     */
    public final TriggerResult2 triggerResult;

    public final void showFollowGuide() {
        if (LinkmicMultiguestFollowGuideStrategySetting.INSTANCE.enable()) {
            FollowPopUpPanelController followPopUpPanelController = this.controller;
            List<FollowCandidateInfo> list = this.candidates;
            DialogHost8 dialogHost8 = this.dialogHost;
            FollowReason reason = this.reason;
            int i = this.triggerType;
            TriggerResult2 triggerResult = this.triggerResult;
            // The server path needs a data channel, a link room controller and a session id; if
            // any of them is missing the method returns without showing anything and does not fall
            // back to local ordering.
            if (followPopUpPanelController.dataChannel != null) {
                LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
                if (linkRoomController != null) {
                    String str = linkRoomController.getLinkSessionId();
                    if (str != null) {
                        Long valueOf;
                        try {
                            // The session id must parse as a long, e.g. "123" becomes channelId
                            // 123; a null result or any thrown error ends the method silently.
                            valueOf = CastLongProtector.parseLong(str);
                            if (valueOf == null) {
                                return;
                            }
                        } catch (Throwable unused) {
                            return;
                        }
                        long longValue = valueOf;
                        // The capacity is taken from the candidate count.
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                        for (FollowCandidateInfo followCandidateInfo : list) {
                            FollowGuideParams.FollowGuideInfo followGuideInfo = new FollowGuideParams.FollowGuideInfo();
                            followGuideInfo.guideUserId = followCandidateInfo.user.getId();
                            // Identity code sent to the server for each candidate role
                            int identity;
                            // For example, a GUEST candidate is sent with identity 2; any role
                            // outside the four listed is sent as 0.
                            switch (followCandidateInfo.role) {
                                case HOST:
                                    identity = 1;
                                    break;
                                case GUEST:
                                    identity = 2;
                                    break;
                                case SEND_GIFT:
                                    identity = 3;
                                    break;
                                case SEND_LIKE:
                                    identity = 4;
                                    break;
                                default:
                                    identity = 0;
                                    break;
                            }
                            followGuideInfo.guideUserIdentity = identity;
                            // The follow status is cast to int to fit the request field.
                            followGuideInfo.guideFollowStatus = (int) followCandidateInfo.followStatus;
                            arrayList.add(followGuideInfo);
                        }
                        ArrayList arrayList2 = new ArrayList(arrayList);
                        FollowGuideParams followGuideParams = new FollowGuideParams();
                        // The room id comes from the controller's data channel, which was checked
                        // for null above.
                        followGuideParams.roomId = LiveUtilsKt.getChannelId(followPopUpPanelController.dataChannel);
                        followGuideParams.triggerType = i;
                        followGuideParams.followGuideInfoList = arrayList2;
                        followGuideParams.channelId = longValue;
                        String str3;
                        if (triggerResult == null || (str3 = triggerResult.toJson()) == null) {
                            str3 = "";
                        }
                        followGuideParams.triggerParamsJsonStr = str3;
                        NetworkApiFactory.getInstance();
                        MultiLiveApi multiLiveApi = (MultiLiveApi) NetworkApiFactory.createApi(MultiLiveApi.class);
                        // The request runs on the IO scheduler and its result is observed on the
                        // main thread. The subscription is added to the controller's
                        // compositeDisposable, and PopupConsumer receives the original candidate
                        // list, dialog host, reason and trigger result.
                        ObservableSubscribeKt.subscribe(multiLiveApi.guideFollow(followGuideParams).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()), followPopUpPanelController.compositeDisposable, new PopupConsumer(list, followPopUpPanelController, dialogHost8, reason, triggerResult, 1), ObserverDefaults.DEFAULT_ON_ERROR, null, null, 56);
                        return;
                    }
                }
            }
        } else {
            FollowPopUpPanelController followPopUpPanelController = this.controller;
            List<FollowCandidateInfo> list = this.candidates;
            // Local order: gift senders, like senders, host, then guests
            ArrayList<FollowCandidateInfo> ordered = new ArrayList<>();
            // Each role group is filtered out of the full list in its own pass, so a candidate
            // whose role is none of the four is left out of the panel.
            ArrayList<FollowCandidateInfo> giftSenders = new ArrayList<>();
            for (FollowCandidateInfo followCandidateInfo : list) {
                if (followCandidateInfo.role == FollowCandidateRole.SEND_GIFT) {
                    giftSenders.add(followCandidateInfo);
                }
            }
            // Groups are appended in turn, e.g. [guest A, gift B, host C] becomes [B, C, A]; gift
            // senders, like senders and guests are each sorted with their own RoleComparator.
            ordered.addAll(ListUtils17.sortedWith(new RoleComparator(17), giftSenders));
            ArrayList<FollowCandidateInfo> likeSenders = new ArrayList<>();
            for (FollowCandidateInfo followCandidateInfo : list) {
                if (followCandidateInfo.role == FollowCandidateRole.SEND_LIKE) {
                    likeSenders.add(followCandidateInfo);
                }
            }
            ordered.addAll(ListUtils17.sortedWith(new RoleComparator(18), likeSenders));
            ArrayList<FollowCandidateInfo> hosts = new ArrayList<>();
            for (FollowCandidateInfo followCandidateInfo : list) {
                if (followCandidateInfo.role == FollowCandidateRole.HOST) {
                    hosts.add(followCandidateInfo);
                }
            }
            // Hosts are appended in their input order, without sorting.
            ordered.addAll(hosts);
            ArrayList<FollowCandidateInfo> guests = new ArrayList<>();
            for (FollowCandidateInfo followCandidateInfo : list) {
                if (followCandidateInfo.role == FollowCandidateRole.GUEST) {
                    guests.add(followCandidateInfo);
                }
            }
            ordered.addAll(ListUtils17.sortedWith(new RoleComparator(19), guests));
            // Neither the trigger type nor the trigger result reaches this call; its last two
            // arguments are null.
            followPopUpPanelController.showPanel(ordered, this.dialogHost, this.reason, null, null);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FollowPopUpPanelController@cbf8.showFollowDialog$3");
        try {
            showFollowGuide();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FollowPopUpPanelController@cbf8.showFollowDialog$3");
    }

    public FollowDialogTask(FollowPopUpPanelController followPopUpPanelController, List<FollowCandidateInfo> list, DialogHost8 dialogHost8, FollowReason followReason, int i, TriggerResult2 triggerResult2) {
        this.controller = followPopUpPanelController;
        this.candidates = list;
        this.dialogHost = dialogHost8;
        this.reason = followReason;
        this.triggerType = i;
        this.triggerResult = triggerResult2;
    }
}
