/*
 * Handles a subscription-queue info response by building a parameter map and opening a queue page
 * whose URL comes from the subscription queue URL settings. The room id, context and extra
 * parameters are captured at construction and read in accept. The page chosen depends on whether a
 * positive room id was given and on the response queue's presence, id, owning room and status. An
 * empty URL opens nothing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SubQueue;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSubscriptionQueueUrl;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.Map;

import webcast.api.sub.SubQueueInfoResponse;

public final class PcsQueueNavigateCallback<T> implements Consumer2 {
    public final long $roomId;
    public final Context $context;
    public final Map<String, String> $extraParams;

    public PcsQueueNavigateCallback(long roomId, Context context, Map<String, String> extraParams) {
        this.$roomId = roomId;
        this.$context = context;
        this.$extraParams = extraParams;
    }

    @Override
    public final void accept(Object o) {
        // The body has no early return, so the end call at the bottom pairs with this begin unless
        // something throws in between.
        TraceSection.begin("LiveSdkPcsNavigateService@c645.openPcsQueueEntranceScheme$dispose$1");
        BaseResponse baseResponse = (BaseResponse) o;
        // A null response or null data skips navigation entirely.
        if (baseResponse != null) {
            SubQueueInfoResponse.ResponseData responseData = (SubQueueInfoResponse.ResponseData) baseResponse.data;
            if (responseData != null) {
                long roomId = this.$roomId;
                Context context = this.$context;
                Map<String, String> extraParams = this.$extraParams;
                HashMap<String, String> params = new HashMap<>();
                SubQueue subQueue = responseData.queue;
                if (subQueue != null) {
                    // Queue fields are added only when the response carries a queue; type and
                    // audit status are stored as their string forms.
                    params.put("queue_id", subQueue.id);
                    params.put("queue_title", subQueue.title);
                    params.put("queue_type", String.valueOf(subQueue.type));
                    params.put("audit_status", String.valueOf(subQueue.auditStatus));
                }
                // The anchor id is the current user's id, read when the callback runs.
                params.put("anchor_id", String.valueOf(UserService.getInstance().user().getCurrentUser().getId()));
                // A room id of 0 or below counts as no room: it is left out of the params and
                // selects the room-less branch further down.
                if (roomId > 0L) {
                    params.put("room_id", String.valueOf(roomId));
                }
                // Extra params are added last, so they overwrite any same-named keys set above.
                params.putAll(extraParams);
                String anchorQueuePreviewPanel;
                // With a positive room id, a missing queue, an empty queue id or status 4 selects
                // the start panel. A queue with a non-empty id that belongs to this room and has
                // status 2 selects the host manage page. Every other case, including a null id,
                // selects the preview panel.
                if (roomId > 0L) {
                    SubQueue currentQueue = responseData.queue;
                    if (currentQueue != null) {
                        String queueId = currentQueue.id;
                        // A null id passes this check; only an empty string goes straight to the
                        // start panel.
                        if (queueId == null || queueId.length() != 0) {
                            SubQueue statusQueue = responseData.queue;
                            if (statusQueue != null) {
                                if (statusQueue.status == 4) {
                                    anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                            .getAnchorQueueStartPanel();
                                } else {
                                    String statusQueueId = statusQueue.id;
                                    if (statusQueueId != null && statusQueueId.length() > 0) {
                                        SubQueue roomQueue = responseData.queue;
                                        SubQueue manageQueue;
                                        // The queue belongs to this room and has status 2
                                        if (TextUtils.equals(String.valueOf(roomId), roomQueue != null ? roomQueue.roomId : null)
                                                && (manageQueue = responseData.queue) != null && manageQueue.status == 2) {
                                            anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                                    .getHostLiveManageQueue();
                                        } else {
                                            anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                                    .getAnchorQueuePreviewPanel();
                                        }
                                    } else {
                                        anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                                .getAnchorQueuePreviewPanel();
                                    }
                                }
                            } else {
                                anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                        .getAnchorQueuePreviewPanel();
                            }
                        } else {
                            anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                    .getAnchorQueueStartPanel();
                        }
                    } else {
                        anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                .getAnchorQueueStartPanel();
                    }
                } else {
                    // Without a room, a queue id that ViewUtils.hasText accepts opens global
                    // management; a missing queue or id opens the start page.
                    SubQueue globalQueue = responseData.queue;
                    String globalQueueId = globalQueue != null ? globalQueue.id : null;
                    if (globalQueueId == null || !ViewUtils.hasText(globalQueueId)) {
                        anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                .getAnchorQueueStart();
                    } else {
                        anchorQueuePreviewPanel = LiveSubscriptionQueueUrl.INSTANCE.getSettingValue()
                                .getAnchorQueueGlobalManagement();
                    }
                }
                // An empty URL from the settings means no page is opened and the built params are
                // dropped.
                if (anchorQueuePreviewPanel.length() != 0) {
                    ServiceLocator12.getService(IPcsService.class).getF2Ability().openSchema(context, anchorQueuePreviewPanel, params);
                }
            }
        }
        TraceSection.end("LiveSdkPcsNavigateService@c645.openPcsQueueEntranceScheme$dispose$1");
    }
}
