/*
 * Handles results for several user-related actions: violation checks, follows, overlay permission
 * checks, combined requests, repost bubbles and admin setting panels, with kind selecting one of
 * seven bodies. Four untyped slots (context, target, payload and callback) hold the objects each
 * body needs. Each kind casts them to its own types before forwarding to a service, manager or
 * view method. Each body is wrapped in TraceLogger begin/end markers tagged with the originating
 * call.
 */
package Y;

import X.BooleanHolder;
import X.TraceLogger;
import X.Consumer2;
import X.LiveRepostManager;
import X.LiveUserService;
import X.FollowResultCallback2;
import X.UserActionMethod;
import X.ReportParams2;
import X.PermissionCheckTask;
import X.PermissionRequest2;
import X.LiveCombineRequest;
import X.ToolbarView;
import X.AiBeautyCache;
import X.ScalableTextView2;
import X.PermissionChecker5;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter;
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelData;
import com.bytedance.android.livesdk.chatroom.model.GetSettingPanelResponse;
import com.bytedance.android.livesdk.usermanage.UserManageService;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import alrelin.api.perception.ViolationStatusResponse;

import webcast.data.AutoShareLiveCardToBulletinBoard;

public class UserActionCallback implements Consumer2 {
    /**
     * Which slot holds a Context, a view, a list or a callback depends entirely on kind.
     */
    public Object callback;
    public Object context;
    public Object target;
    public Object payload;
    // Selects which callback body accept() runs.
    public final int kind;

    /**
     * Parameters are not stored in order: the first goes to context and the fourth to callback,
     * while target and payload keep their own slots.
     */
    public UserActionCallback(Object callback, Object target, Object payload, Object callback2, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = callback;
        this.payload = payload;
        this.callback = callback2;
    }

    @Override
    public final void accept(Object obj) {
        // A kind with no case does nothing.
        switch (this.kind) {
            case 0: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("UserManageService@d46e.violationReport$2");
                    ViolationStatusResponse violationStatusResponse = (ViolationStatusResponse) value;
                    ViolationStatusResponse.ResponseData responseData = violationStatusResponse.data;
                    if (responseData != null) {
                        // Only status 0 and status 1 are acted on; a null data block or any other
                        // status ends with no call.
                        if (responseData.status == 0) {
                            ((UserManageService) self.target).onNoViolation((Context) self.context, (ReportParams2) self.payload);
                        } else if (responseData.status == 1) {
                            ((UserManageService) self.target).onViolation((Context) self.context, responseData, (DataChannel) self.callback, (ReportParams2) self.payload);
                        }
                    }
                    TraceLogger.end("UserManageService@d46e.violationReport$2");
                    return;
                }
            case 1: {
                UserActionCallback self = this;
                    Object value = obj;
                    // The follow response itself is ignored, and the stored context, follow pair
                    // and callback are forwarded as they are.
                    TraceLogger.begin("LiveUserService@518d.handleFollow$1");
                    ((LiveUserService) self.target).onFollowResult((Context) self.context, (FollowPair) self.payload, (FollowResultCallback2) self.callback);
                    TraceLogger.end("LiveUserService@518d.handleFollow$1");
                    return;
                }
            case 2: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("FloatWindowPermitCheckInterceptor@d0b8.checkPermissionV2$2$dispose$1");
                    // Works as a lifecycle observer: every event other than ON_RESUME is ignored.
                    if (value == Lifecycle.Event.ON_RESUME) {
                        boolean permitted = PermissionChecker5.hasPermission(((PermissionRequest2) self.target).context);
                        // Once permission is granted, an open dialog is dismissed; a null or
                        // hidden dialog is left alone.
                        if (permitted) {
                            LiveDialogFragment liveDialogFragment = (LiveDialogFragment) self.context;
                            if (liveDialogFragment != null && liveDialogFragment.isShowing()) {
                                ((LiveDialogFragment) self.context).dismiss();
                            }
                        }
                        // The payload flag suppresses the re-check for one resume only, because it
                        // is cleared right after. Example: with the flag true and permission still
                        // denied, no re-check runs and the flag becomes false. On the next denied
                        // resume, the task runs with source back_from_overlay.
                        if (!((BooleanHolder) self.payload).element && !permitted) {
                            PermissionCheckTask checkTask = (PermissionCheckTask) self.callback;
                            checkTask.source = "back_from_overlay";
                            checkTask.execute();
                        }
                        ((BooleanHolder) self.payload).element = false;
                    }
                    TraceLogger.end("FloatWindowPermitCheckInterceptor@d0b8.checkPermissionV2$2$dispose$1");
                    return;
                }
            case 3: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveCombineReqeust@92d7.checkCombine$4");
                    // The listed keys are removed from keyValues first, so sendRequests runs with
                    // those keys already gone.
                    Iterator it = ((List) self.target).iterator();
                    while (it.hasNext()) {
                        ((LiveCombineRequest) self.context).keyValues.remove(it.next());
                    }
                    ((LiveCombineRequest) self.context).sendRequests((List) self.payload, (Function2) self.callback);
                    TraceLogger.end("LiveCombineReqeust@92d7.checkCombine$4");
                    return;
                }
            case 4: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveRepostManager@c2f7.handleRepostBubble$3");
                    FollowPair followPair = (FollowPair) value;
                    // The bubble shows only if every guard passes: a non-null pair that is
                    // following, a non-zero user id, a room, and an owner whose id equals that
                    // user id. Unfollows and follows of other users do nothing.
                    if (followPair != null) {
                        if (followPair.isFollowing()) {
                            if (followPair.userId != 0L) {
                                Room room = (Room) self.target;
                                if (room != null) {
                                    User owner = room.getOwner();
                                    // Only react when the followed user is the room's owner.
                                    if (owner != null && followPair.userId == owner.getId()) {
                                        ((LiveRepostManager) self.context).showRepostBubble((ToolbarView) self.payload, (DataChannel) self.callback);
                                    }
                                }
                            }
                        }
                    }
                    TraceLogger.end("LiveRepostManager@c2f7.handleRepostBubble$3");
                    return;
                }
            case 5: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initAutoShareToBB$result$1");
                    // The response data is dereferenced directly; only the inner panel data and
                    // the auto-share setting are null-checked.
                    GetSettingPanelData settingPanelData = ((GetSettingPanelResponse) ((BaseResponse) value).data).data;
                    if (settingPanelData != null) {
                        AutoShareLiveCardToBulletinBoard autoShareLiveCardToBulletinBoard = settingPanelData.autoShareLiveCardToBulletinBoard;
                        if (autoShareLiveCardToBulletinBoard != null) {
                            LiveAdminSettingGuideAdapter liveAdminSettingGuideAdapter = (LiveAdminSettingGuideAdapter) self.target;
                            View view = (View) self.context;
                            ScalableTextView2 scalableTextView2 = (ScalableTextView2) self.payload;
                            View view2 = (View) self.callback;
                            // The setting is stored in the static AiBeautyCache field before the
                            // card is bound, so every bind from this response also updates the
                            // cached value.
                            AiBeautyCache.autoShareToBulletinBoard = autoShareLiveCardToBulletinBoard;
                            liveAdminSettingGuideAdapter.bindAutoShareCard(view, scalableTextView2, view2, autoShareLiveCardToBulletinBoard);
                        }
                    }
                    TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initAutoShareToBB$result$1");
                    return;
                }
            case 6: {
                UserActionCallback self = this;
                    Object value = obj;
                    TraceLogger.begin("UserActionMethod@38d4.followFromWeb$1");
                    ((UserActionMethod) self.target).onFollowResult((Context) self.context, (FollowPair) self.payload, (CompletionBlock) self.callback);
                    TraceLogger.end("UserActionMethod@38d4.followFromWeb$1");
                    return;
                }
        }
    }
}
