/*
 * Routes clicks from several list rows to one of four behaviours, chosen by the switchId fixed at
 * construction: drilling into or selecting a location, toggling a single selected chip in either
 * of two chip adapters, and sending a follow request for a suggested user. The four Object fields
 * hold different types in each branch and are cast inside onClick, so a caller must pass the
 * objects in the order that branch expects. Selection state lives on the adapters, not on this
 * listener, so the listeners for different rows share it through the adapter they reference.
 */
package Y;

import app.ui.FollowCompletableErrorHandler;
import app.ui.SubscriptionHandle;
import app.ui.RoomSetting;
import app.ui.MutableFollowRequest;
import app.ui.GenericRequestBuilder;
import app.ui.LiveInteractServices;
import app.ui.LinkRoomController;
import app.ui.LocationListAdapter;
import app.ui.ItemViewHolder23;
import app.ui.LocationCallback4;
import app.ui.FollowEventLogger;
import app.ui.FollowCandidateAdapter;
import app.ui.FollowCandidateInfoWithTrigger;
import app.ui.GuideViewHolder;
import app.ui.FlexChipAdapter;
import app.ui.TuxTextViewHolder;
import app.ui.ChipsAdapter;
import app.ui.TitleViewHolder6;
import app.ui.ObservableWrapper3;
import app.ui.Observable2;
import app.ui.MainScheduler;
import app.ui.TaskRunnable5;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.wallet.model.LocationObject;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;

import java.util.ArrayList;
import java.util.List;

public class ACListenerS21S0301000_26 implements View.OnClickListener {
    public Object adapter;
    public Object holder;
    public int position;
    public Object locations;
    /**
     * Picks the onClick branch; 0, 1, 2 and 3 have behaviour, and any other value makes a click do
     * nothing.
     */
    public final int switchId;

    /**
     * Arguments map in order to adapter, holder, locations, position and, last, switchId.
     */
    public ACListenerS21S0301000_26(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.switchId = i2;
        this.adapter = obj;
        this.holder = obj2;
        this.locations = obj3;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switchId;
        if (i == 0) {
            LocationListAdapter locationAdapter = (LocationListAdapter) this.adapter;
            // Below the deepest level a click only reports the item at the current level and
            // returns, without changing the selection; for example, with currentLevel 1 and
            // maxLevel 2 the listener gets onLocationAtLevel(1, item).
            if (locationAdapter.currentLevel < locationAdapter.maxLevel) {
                LocationCallback4 listener = locationAdapter.locationListener;
                if (listener != null) {
                    listener.onLocationAtLevel(locationAdapter.currentLevel, (LocationObject) ListProtector.get((List) this.locations, this.position));
                    return;
                }
                return;
            } else if (!((ItemViewHolder23) this.holder).toggleView.isChecked()) {
                LocationCallback4 callback = ((LocationListAdapter) this.adapter).locationListener;
                if (callback != null) {
                    callback.onLocation((LocationObject) ListProtector.get((List) this.locations, this.position));
                }
                ((LocationListAdapter) this.adapter).selectedPosition = this.position;
                ((LocationListAdapter) this.adapter).notifyDataSetChanged();
            }
        } else if (i == 1) {
            TitleViewHolder6 titleViewHolder6 = (TitleViewHolder6) this.holder;
            int i2 = ((ChipsAdapter) this.adapter).selectedPosition;
            int bindingAdapterPosition = titleViewHolder6.getBindingAdapterPosition();
            // RecyclerView reports -1 when the holder is no longer bound to a position, so clicks
            // on a stale row are dropped.
            if (bindingAdapterPosition != -1) {
                ChipsAdapter chipsAdapter = (ChipsAdapter) this.adapter;
                // clicking the selected chip again clears the selection
                chipsAdapter.selectedPosition = bindingAdapterPosition == i2 ? -1 : bindingAdapterPosition;
                // Both the old and the new row are redrawn with the "sel" payload; e.g. with 2
                // selected, clicking 5 selects 5 and refreshes 2 and 5, while clicking 5 again
                // sets -1 and refreshes only 5, through the first call.
                if (i2 != -1) {
                    ((ChipsAdapter) this.adapter).notifyItemChanged(i2, "sel");
                }
                if (bindingAdapterPosition != i2) {
                    ((ChipsAdapter) this.adapter).notifyItemChanged(bindingAdapterPosition, "sel");
                }
                ChipsAdapter chipsAdapter2 = (ChipsAdapter) this.adapter;
                // The callback gets the position captured at construction, not the live binding
                // position, and true only when this click left the chip selected.
                chipsAdapter2.onChipClick.invoke((AIPlaygroundChipsModel) this.locations, Integer.valueOf(this.position), Boolean.valueOf(chipsAdapter2.selectedPosition == bindingAdapterPosition));
            }
        } else if (i == 2) {
            TuxTextViewHolder tuxTextViewHolder = (TuxTextViewHolder) this.holder;
            int i3 = ((FlexChipAdapter) this.adapter).selectedPosition;
            int bindingAdapterPosition2 = tuxTextViewHolder.getBindingAdapterPosition();
            if (bindingAdapterPosition2 != -1) {
                FlexChipAdapter flexChipAdapter = (FlexChipAdapter) this.adapter;
                // Same toggle rules as the chip branch above, applied to the flex chip adapter's
                // own selection.
                flexChipAdapter.selectedPosition = bindingAdapterPosition2 == i3 ? -1 : bindingAdapterPosition2;
                if (i3 != -1) {
                    ((FlexChipAdapter) this.adapter).notifyItemChanged(i3, "sel");
                }
                if (bindingAdapterPosition2 != i3) {
                    ((FlexChipAdapter) this.adapter).notifyItemChanged(bindingAdapterPosition2, "sel");
                }
                FlexChipAdapter flexChipAdapter2 = (FlexChipAdapter) this.adapter;
                flexChipAdapter2.onChipClick.invoke((AIPlaygroundChipsModel) this.locations, Integer.valueOf(this.position), Boolean.valueOf(flexChipAdapter2.selectedPosition == bindingAdapterPosition2));
            }
        } else if (i == 3) {
            // With no current room stored in the global data channel under RoomSetting, the click
            // does nothing.
            Room room = (Room) DataChannelGlobal.instance.get(RoomSetting.class);
            if (room != null) {
                long id = room.getId();
                // In this branch the fields carry other types: adapter is the candidate info,
                // holder the candidate adapter, and locations the guide view holder.
                FollowCandidateInfoWithTrigger candidateInfo = (FollowCandidateInfoWithTrigger) this.adapter;
                FollowCandidateAdapter candidateAdapter = (FollowCandidateAdapter) this.holder;
                int i4 = this.position;
                GuideViewHolder guideViewHolder = (GuideViewHolder) this.locations;
                LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
                String linkMicId = null;
                // The session and mic ids are optional and stay null when there is no link
                // controller or RTC user info; they only feed the log event.
                String linkSessionId = linkRoomController != null ? linkRoomController.getLinkSessionId() : null;
                LinkRoomController linkRoomController2 = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
                if (linkRoomController2 != null) {
                    RtcUserInfo rtcUserInfo = linkRoomController2.getRtcUserInfo();
                    if (rtcUserInfo != null) {
                        linkMicId = rtcUserInfo.getLinkMicId();
                    }
                }
                User user = candidateInfo.user;
                long id2 = user.getId();
                String str = candidateAdapter.fromSource.getStr();
                // The logged rank is 1-based from position (position 0 is logged as 1) and sits
                // next to the candidate count taken here.
                Long size = (long) ((ArrayList) candidateAdapter.items).size();
                Long value = (long) candidateAdapter.followReason.getValue();
                String str2 = candidateInfo.clientAITriggerRule;
                String str3 = candidateInfo.clientAIRequestId;
                GenericRequestBuilder request = new GenericRequestBuilder<>();
                request.setUserId(id2);
                request.setRoomId(id);
                MutableFollowRequest followRequest = request.build();
                // Results are observed on the main scheduler; each emitted result is logged with
                // the candidate's context, and errors go to a shared handler.
                Observable2 followObservable = UserService.getInstance().user().follow(followRequest).observeOn(MainScheduler.get())
                        .doOnNext(new FollowEventLogger<>(user, id2, str, size, value, (long) (i4 + 1), linkMicId, linkSessionId, str2, str3, candidateAdapter.followReason))
                        .doOnError(FollowCompletableErrorHandler.instance);
                SubscriptionHandle subscription = new ObservableWrapper3<>(followObservable).onSuccess(new TaskRunnable5(guideViewHolder, 9)).prepare().subscribe();
                // Adding the subscription to the adapter's composite container lets the adapter
                // dispose it together with its other subscriptions.
                candidateAdapter.compositeDisposable.add(subscription);
            }
        }
    }
}
