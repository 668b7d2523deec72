/*
 * Single-result observer that routes onSubscribe, onSuccess and onError to handlers for one of
 * four jobs picked by kind, casting target to the type that job expects. Kind 0 copies a loaded
 * user's push status onto an audience end marker, and kind 1 deletes a file however the call ends.
 * Kind 2 spreads freshly loaded user info across the room's data channel and shared stores, and
 * kind 3 shows a loaded cover image. Kinds 2 and 3 register their subscription with the owner's
 * disposables. On error, kind 0 does nothing, kind 2 forwards only server errors and kind 3
 * forwards everything.
 */
package app.ui;

import Y.ActionConsumer4;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.CoverImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.browser.IBrowserService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.usermanage.BanCapabilityParams;
import com.bytedance.android.live.usermanage.ILiveBanCapabilityApi;
import com.bytedance.android.livesdk.dataChannel.BanTalkEvent;
import com.bytedance.android.livesdk.dataChannel.LoadUserAttrSuccess;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ResultObserver2 implements ResultObserver3 {
    
    public final int kind;
    
    public Object target;
    
    /**
     * Used for cover observers; the controller becomes the target that the kind-3 handlers cast
     * back to CoverController.
     */
    public ResultObserver2(CoverController controller, String label, int kind) {
        this.kind = kind;
        this.target = controller;
    }
    
    /**
     * The object must match what kind expects: an AudienceEndMarker for 0, a File for 1, a
     * UserHelper for 2 and a CoverController for 3.
     */
    public ResultObserver2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
	@Override
	public final void onError(Throwable th) {
        // Kinds outside 0..3 ignore the error, and the same holds in onSubscribe and onSuccess.
        switch (kind) {
            case 0:
                ResultObserver2.onFollowInfoError(this, th);
                break;
            case 1:
                ResultObserver2.deleteFileOnError(this, th);
                break;
            case 2:
                ResultObserver2.onUserInfoError(this, th);
                break;
                
            case 3:
                ResultObserver2.onCoverError(this, th);
                break;
            default:

                break;
        }
    }
    
	@Override
	public final void onSubscribe(RxDisposable disposable) {
        switch (kind) {
            case 0:
                ResultObserver2.onFollowInfoSubscribe(this, disposable);
                break;
            case 1:
                ResultObserver2.onFileSubscribe(this, disposable);
                break;
            case 2:
                ResultObserver2.onUserInfoSubscribe(this, disposable);
                break;
            case 3:
                ResultObserver2.onCoverSubscribe(this, disposable);
                break;
            default:

                break;
        }
    }
    
	@Override
	public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                ResultObserver2.onFollowInfoLoaded(this, obj);
                break;
            case 1:
                ResultObserver2.deleteFileOnSuccess(this, obj);
                break;
            case 2:
                ResultObserver2.onUserInfoLoaded(this, obj);
                break;
            case 3:
                ResultObserver2.onCoverLoaded(this, obj);
                break;
            default:

                break;
        }
    }
    
    public static final void onFollowInfoError(ResultObserver2 this$0, Throwable it) {
        AudienceEndMarker audienceEndMarker = (AudienceEndMarker)this$0.target;
    }
    
    public static final void deleteFileOnError(ResultObserver2 this$0, Throwable t) {
        Map<String, Object> params = CommonParams6.params;
        File file = (File)this$0.target;
        // A null or missing file is skipped, and any exception from the check or the delete is
        // swallowed, so this path does not throw.
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }

        }

    }
    
    public static final void onUserInfoError(ResultObserver2 this$0, Throwable throwable) {
        // Only an ApiServerException reaches the helper's handleApiError; any other throwable is
        // dropped.
        if (throwable instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException)throwable;
            if (apiServerException != null)
            {
                ((UserHelper)this$0.target).handleApiError(apiServerException);
            }

        }

    }
    
    public static final void onCoverError(ResultObserver2 this$0, Throwable th) {
        ((CoverController)this$0.target).handleCoverError(th);
    }

    public static final void onFollowInfoSubscribe(ResultObserver2 this$0, RxDisposable d) {
    }

    public static final void onFileSubscribe(ResultObserver2 this$0, RxDisposable it) {
    }

    /**
     * Keeps the subscription in the helper's disposables collection.
     */
    public static final void onUserInfoSubscribe(ResultObserver2 this$0, RxDisposable it) {
        ((UserHelper)this$0.target).disposables.add(it);
    }

    public static final void onCoverSubscribe(ResultObserver2 this$0, RxDisposable d) {
        ((CoverController)this$0.target).disposables.add(d);
    }

    public static final void onFollowInfoLoaded(ResultObserver2 this$0, Object t) {
        User user = (User)t;
        AudienceEndMarker audienceEndMarker = (AudienceEndMarker)this$0.target;
        // Nothing happens unless the marker, the user and the follow info are all present; the
        // marker is cast to AudienceEndMarkerImpl and the push status is narrowed to int for its
        // host.
        if (audienceEndMarker != null)
        {
            AudienceEndMarkerImpl marker = (AudienceEndMarkerImpl)audienceEndMarker;
            if (user != null)
            {
                if (user.getFollowInfo() != null)
                {
                    marker.host.setPushStatus((int)user.getFollowInfo().getPushStatus());
                }

            }
        }

    }
    
    public static final void deleteFileOnSuccess(ResultObserver2 this$0, Object t) {
        Map<String, Object> params = CommonParams6.params;
        // Same delete as the error path, so the file is removed whether the call succeeds or
        // fails.
        File file = (File)this$0.target;
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }

        }

    }
    
    public static final void onUserInfoLoaded(ResultObserver2 this$0, Object t) {
        CurrentUser2 currentUser2 = (CurrentUser2)t;
        // All work is skipped once the helper's view is no longer valid.
        if (((UserHelper)this$0.target).view.isViewValid())
        {
            UserHelper userHelper = (UserHelper)this$0.target;
            User user = (User)currentUser2;
            UserAttr emptyAttr = null;
            // The current user's attributes are replaced only when the loaded user carries
            // attributes and a current user exists.
            if (user != null && user.getUserAttr() != null) {
                UserCenter userCenter = UserService.getInstance().user();
                if (userCenter != null) {
                    CurrentUser2 currentUser = userCenter.getCurrentUser();
                    if (currentUser != null) {
                        currentUser.setUserAttr(user != null ? user.getUserAttr() : emptyAttr);
                    }
                }
            }
            DataChannel channel = userHelper.dataChannel;
            // Publishes the loaded user on the data channel before the shared current-user value
            // is set and the refresh flag is cleared.
            if (user != null) {
                channel.put(RoomUserChannel.class, user);
            }
            ((LiveData) UserStore.currentUser).setValue(currentUser2);
            LiveSharedPrefs.userInfoNeedRefresh.setValue(Boolean.FALSE);
            UserAttr userAttr = user != null ? user.getUserAttr() : emptyAttr;
            if (userAttr != null) {
                DataChannel banChannel = ((UserHelper)this$0.target).dataChannel;
                boolean isMuted = userAttr.isMuted;
                long muteDuration = userAttr.muteDuration;
                // a duration of -1 means a permanent ban
                boolean permanent = muteDuration == -1L;
                // BanTalkInfo is posted once before LoadUserAttrSuccess and again after it, with
                // the same values.
                banChannel.post(BanTalkEvent.class, new BanTalkInfo(isMuted, permanent, muteDuration));
                ((UserHelper)this$0.target).dataChannel.post(LoadUserAttrSuccess.class, userAttr);
                DataChannel repeatChannel = ((UserHelper)this$0.target).dataChannel;
                boolean repeatMuted = userAttr.isMuted;
                long repeatDuration = userAttr.muteDuration;
                boolean repeatPermanent = repeatDuration == -1L;
                repeatChannel.post(BanTalkEvent.class, new BanTalkInfo(repeatMuted, repeatPermanent, repeatDuration));
            }
            // With no attributes, the browser service is told the user is not muted.
            LiveServices.getService(IBrowserService.class).setUserMuted(userAttr != null && userAttr.isMuted);
            // Only an admin in a known room requests ban capability, for the list 14 and 15 with
            // the room and owner ids; the two ActionConsumer4 instances receive the result and the
            // error after applySchedulers.
            if (userAttr != null && userAttr.isAdmin) {
                UserHelper adminHelper = (UserHelper)this$0.target;
                Room room = (Room) adminHelper.dataChannel.get(RoomChannel.class);
                if (room != null) {
                    long ownerUserId = room.getOwnerUserId();
                    long id = room.getId();
                    List list = CollectionHelper.listOf(new Integer[]{14, 15});
                    LiveClient.getInstance();
                    ((ILiveBanCapabilityApi) LiveClient.createApi(ILiveBanCapabilityApi.class))
                            .getLiveBanCapability(new BanCapabilityParams(list, id, ownerUserId)).compose(RxTransformers.applySchedulers())
                            .subscribe(new ActionConsumer4(adminHelper, 253), new ActionConsumer4(adminHelper, 254));
                }
            }
        }

    }
    
    public static final void onCoverLoaded(ResultObserver2 this$0, Object t) {
        BaseResponse response = (BaseResponse)t;
        // Throws NullPointerException at once if the response has no data.
        response.data.getClass();
        CoverController coverController = (CoverController)this$0.target;
        CoverImageModel data = (CoverImageModel)response.data;

        // If the view is no longer valid, the current cover is cleared and nothing is shown.
        if (!coverController.view.isViewValid())
        {
            coverController.currentCover = null;
            return;
        }
        // Builds the image from the cover's uri and url list before handing it to the controller.
        ImageModel imageModel = new ImageModel();
        imageModel.mUri = data.uri;
        imageModel.setUrls(data.urlList);
        coverController.showCover(imageModel);

    }

}
