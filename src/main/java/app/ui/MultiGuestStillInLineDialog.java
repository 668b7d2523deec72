/*
 * Bottom dialog listing the current user's pending still-in-line applies and invitations.
 * initViews binds the views, loads the host and user avatars, caps the list panel height by panel
 * type and attaches one row binder. It then either renders the lists handed to the constructor or,
 * when both are empty, shows a loading view and requests them from the server.
 * updateStillInLineList handles the fetched data by hiding the loading view and showing either the
 * empty layout or the rows. The panel type also picks whether the share section or the guest
 * section is visible.
 */
package app.ui;

import Y.CallbackConsumer6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineParams;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.chatroom.ui.SSLinearLayoutManager;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.GuestPanelClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiGuestStillInLineDialog extends BaseLayoutDialog {
   public ConstraintLayout guestLayout;
   public LinearLayout emptyLayout;
   public ImageView hostAvatarView;
   public ImageView userAvatarView;
   public TitleTextView shareHeaderView;
   public TitleTextView guestFooterView;
   /**
    * Becomes the row click action that CountdownCallback3 runs when an APPLY countdown ends; it
    * may be null, as when OpenPanelClickListener opens the dialog.
    */
   public final Function0<Unit> onDismissCallback;
   public final ApplyPanelType panelType;
   public final DataChannel dataChannel;
   public RecyclerView listView;
   public final int sourceType;
   /**
    * Not final: updateStillInLineList replaces it with fetched data, while invitedList keeps its
    * constructor value.
    */
   public List<GuestApplyStillInLineResponse.GuestApplyItem> applyList;
   public ConstraintLayout shareLayout;
   public GuideTextView loadingView;
   public final Context context;
   public final List<GuestApplyStillInLineResponse.GuestInvitedItem> invitedList;
   /**
    * One adapter instance, fed either locally in initViews or later by updateStillInLineList.
    */
   public final PlayListPresenter stillInLineAdapter = new PlayListPresenter();
   public CountDownTipView panelView;
   public final String sourceTag;

   public MultiGuestStillInLineDialog(
      Context context,
      ApplyPanelType panelType,
      MultiGuestCancelApplyFunction onDismissCallback,
      List applyList,
      List invitedList,
      DataChannel dataChannel,
      int sourceType,
      String sourceTag,
      int defaultsMask
   ) {
      // false means BaseLayoutDialog applies no 60% root cap; initViews caps the list panel
      // instead.
      super(context, false);
      // Bits 0x40 and 0x80 of the mask select the defaults for sourceType and sourceTag.
      int resolvedSourceType = (defaultsMask & 64) != 0 ? 0 : sourceType;
      // Example: mask 128, as OpenPanelClickListener passes, keeps the given sourceType and sets
      // sourceTag to null.
      String resolvedSourceTag = (defaultsMask & 128) != 0 ? null : sourceTag;
      this.context = context;
      this.panelType = panelType;
      this.onDismissCallback = onDismissCallback;
      this.applyList = applyList;
      this.invitedList = invitedList;
      this.dataChannel = dataChannel;
      this.sourceType = resolvedSourceType;
      this.sourceTag = resolvedSourceTag;
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.g8e;
   }

   @Override
   public final void initViews() {
      // Any of these lookups may yield null, which is why every later use is null-checked.
      this.rootView = this.findViewById(R.id.t2t);
      this.panelView = (CountDownTipView)this.findViewById(R.id.eir);
      this.loadingView = (GuideTextView)this.findViewById(R.id.n40);
      this.shareLayout = (ConstraintLayout)this.findViewById(R.id.xaq);
      this.guestLayout = (ConstraintLayout)this.findViewById(R.id.b_3);
      this.emptyLayout = (LinearLayout)this.findViewById(R.id.gx_);
      this.hostAvatarView = (ImageView)this.findViewById(R.id.aq5);
      this.userAvatarView = (ImageView)this.findViewById(R.id.axt);
      this.shareHeaderView = (TitleTextView)this.findViewById(R.id.iuv);
      this.guestFooterView = (TitleTextView)this.findViewById(R.id.vlv);

      // The host avatar comes from the owner of the current room.
      ImageRequestFactory hostImageFactory = ImageLoader.get();
      // With no room or no owner, hostAvatarUrls stays null and the host request is given null
      // urls.
      Room room = (Room)DataChannelGlobal.INSTANCE.get(RoomChannel.class);
      List<String> userAvatarUrls = null;
      List<String> hostAvatarUrls = null;
      if (room != null) {
         LinkPlayerInfo playerInfo = new LinkPlayerInfo();
         playerInfo.linkType = 2;
         User owner = room.getOwner();
         if (owner != null) {
            playerInfo.mUser = owner;
            User linkUser = playerInfo.mUser;
            if (linkUser != null) {
               ImageModel avatarThumb = linkUser.getAvatarThumb();
               if (avatarThumb != null) {
                  hostAvatarUrls = LivePlayerImageUtils.getUrls(avatarThumb);
               }
            }
         }
      }

      PlayerImageRequestBuilder hostRequest = hostImageFactory.load(hostAvatarUrls);
      // The chained assignment enables progressive loading on the host request and keeps TRUE for
      // the user request below.
      Boolean progressive = hostRequest.progressiveEnabled = Boolean.TRUE;
      hostRequest.placeholderRes = R.drawable.el6;
      hostRequest.into(this.hostAvatarView);

      ImageRequestFactory userImageFactory = ImageLoader.get();
      // The user avatar is loaded the same way from the current user, with null urls when there is
      // no user or thumbnail.
      User currentUser = CurrentUserProvider.getCurrentUser();
      if (currentUser != null) {
         ImageModel avatarThumb = currentUser.getAvatarThumb();
         if (avatarThumb != null) {
            userAvatarUrls = LivePlayerImageUtils.getUrls(avatarThumb);
         }
      }

      PlayerImageRequestBuilder userRequest = userImageFactory.load(userAvatarUrls);
      userRequest.progressiveEnabled = progressive;
      userRequest.placeholderRes = R.drawable.el6;
      userRequest.into(this.userAvatarView);

      ApplyPanelType type = this.panelType;
      // Share-type panels get 0.7 of the screen height and every other type 0.5; on a 2000-pixel
      // screen that caps the panel at 1400 or 1000 pixels.
      float heightRatio = type != ApplyPanelType.SHARE_PANEL && type != ApplyPanelType.BUBBLE_ABOVE_SHARE ? 0.5F : 0.7F;

      View panel = this.panelView;
      if (panel != null) {
         ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
         // The cap takes effect only when the panel's params are constraint-layout params, through
         // matchConstraintMaxHeight.
         if (layoutParams != null && layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams constraintParams = (ConstraintLayoutParams)layoutParams;
            if (constraintParams != null) {
               constraintParams.matchConstraintMaxHeight = (int)(ScreenUtils.getScreenHeight() * heightRatio);
            }
         }
      }

      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.ay6);
      this.listView = recyclerView;
      if (recyclerView != null) {
         // The layout manager is set before the adapter so the list can lay out rows as soon as
         // items arrive.
         recyclerView.setLayoutManager(new SSLinearLayoutManager(this.context));
      }

      RecyclerView list = this.listView;
      if (list != null) {
         list.setAdapter(this.stillInLineAdapter);
      }

      View closeView = this.findViewById(R.id.bdt);
      if (closeView != null) {
         UIUtils.setOnClickListener(new GuestPanelClickListener(this, 0), closeView);
      }

      MultiTypeListAdapter adapter = this.stillInLineAdapter;
      Function0<Unit> cancelCallback = this.onDismissCallback;
      // Rows receive both the cancel callback and a bound dismiss of this dialog, so a row can
      // close the panel itself.
      DismissFunction dismissFunction = new DismissFunction(this);
      ApplyPanelType binderPanelType = this.panelType;
      // The LinkedHashMap keeps insertion order of the extra event params forwarded to each row.
      HashMap sourceParams = new LinkedHashMap<>();
      sourceParams.put("sub_apply_panel_type", "still_in_line");
      // Every StillInLineData item in the adapter is rendered by this binder.
      adapter.registerBinder(StillInLineData.class, new StillInLineAdapter(cancelCallback, dismissFunction, binderPanelType, sourceParams));

      List<GuestApplyStillInLineResponse.GuestApplyItem> currentApplyList = this.applyList;
      List<GuestApplyStillInLineResponse.GuestInvitedItem> currentInvitedList = this.invitedList;
      // A fetch happens only when both lists are null or empty; one non-empty list is enough to
      // render locally.
      if ((currentApplyList == null || currentApplyList.isEmpty())
         && (currentInvitedList == null || currentInvitedList.isEmpty())) {
         // Nothing was handed in, so the list is loaded from the server.
         GuideTextView loading = this.loadingView;
         if (loading != null) {
            // 0 is View.VISIBLE; the loading view stays up until updateStillInLineList hides it.
            UIUtils.setLoadingViewVisibility(loading, 0);
         }

         Logger.info("MultiGuestStillInLineDialog", "MultiGuestStillInLineDialog fetchStillInLineData");
         MultiLiveApi api = (MultiLiveApi)ServiceManager.get().create(MultiLiveApi.class);
         GuestApplyStillInLineParams params = new GuestApplyStillInLineParams();
         params.userId = UserService.getInstance().user().getCurrentUserId();
         Long roomId = LiveUtilsKt.getRoomId();
         // channelId stays 0 unless the link session id parses as a long: "12345" gives 12345,
         // while a non-numeric id, a null id or a missing controller leaves 0.
         long channelId = 0L;
         // A missing room id is sent as 0.
         params.roomId = roomId != null ? roomId.longValue() : 0L;
         LinkRoomController controller = MultiGuestV3ServiceHolder.getService().getLinkRoomController();
         if (controller != null) {
            String sessionId = controller.getLinkSessionId();
            if (sessionId != null) {
               Long parsedId = StringParseUtils.toLongOrNull(sessionId);
               if (parsedId != null) {
                  channelId = parsedId;
               }
            }
         }

         params.channelId = channelId;
         // The request runs on the IO scheduler and its callbacks run on the main thread; the
         // first consumer receives the response and the second any error.
         api.getStillInLineData(params)
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainSchedulers.mainThread())
            .subscribe(new CallbackConsumer6(this, 57), new CallbackConsumer6(this, 241));
      } else {
         MultiTypeListAdapter listAdapter = this.stillInLineAdapter;
         List<GuestApplyStillInLineResponse.GuestApplyItem> applyItems = this.applyList;
         // Null lists become empty lists for buildItems, while the show report below still gets
         // the raw fields.
         List applySource = applyItems == null ? new ArrayList<>() : applyItems;
         List<GuestApplyStillInLineResponse.GuestInvitedItem> invitedItems = this.invitedList;
         List invitedSource = invitedItems == null ? new ArrayList<>() : invitedItems;
         listAdapter.setItems(StillInLineListHelper.buildItems(this.sourceType, applySource, invitedSource));
         MultiGuestEventReporter.reportStillInLineShow(this.panelType, this.applyList, this.invitedList, this.dataChannel, this.sourceTag);
      }

      ApplyPanelType visiblePanelType = this.panelType;
      // Share-type panels hide the share layout and show the guest layout and both title views;
      // guest-type panels do the reverse (8 is View.GONE). Any other type leaves the views as
      // inflated.
      switch (visiblePanelType) {
         case SHARE_PANEL:
         case BUBBLE_ABOVE_SHARE: {
            ConstraintLayout share = this.shareLayout;
            if (share != null) {
               UIUtils.setLayoutVisibility(8, share);
            }

            ConstraintLayout guest = this.guestLayout;
            if (guest != null) {
               UIUtils.setLayoutVisibility(0, guest);
            }

            TitleTextView header = this.shareHeaderView;
            if (header != null) {
               UIUtils.setTitleViewVisibility(header, 0);
            }

            TitleTextView footer = this.guestFooterView;
            if (footer != null) {
               UIUtils.setTitleViewVisibility(footer, 0);
            }
            break;
         }
         case GUEST_PANEL:
         case BUBBLE_ABOVE_MULTI: {
            ConstraintLayout share = this.shareLayout;
            if (share != null) {
               UIUtils.setLayoutVisibility(0, share);
            }

            ConstraintLayout guest = this.guestLayout;
            if (guest != null) {
               UIUtils.setLayoutVisibility(8, guest);
            }

            TitleTextView header = this.shareHeaderView;
            if (header != null) {
               UIUtils.setTitleViewVisibility(header, 8);
            }

            TitleTextView footer = this.guestFooterView;
            if (footer != null) {
               UIUtils.setTitleViewVisibility(footer, 8);
            }
            break;
         }
         default:
            break;
      }
   }

   /**
    * Both lists must be non-null, since isEmpty is called on them directly.
    */
   public final void updateStillInLineList(int sourceType, List applyList, List invitedList) {
      // With nothing to show, the empty layout appears and loading is hidden (4 is
      // View.INVISIBLE); the adapter keeps its old items and no show event is reported.
      if (applyList.isEmpty() && invitedList.isEmpty()) {
         LinearLayout empty = this.emptyLayout;
         if (empty != null) {
            UIUtils.setEmptyViewVisibility(0, empty);
         }

         GuideTextView loading = this.loadingView;
         if (loading != null) {
            UIUtils.setLoadingViewVisibility(loading, 4);
         }
         return;
      }

      GuideTextView loading = this.loadingView;
      if (loading != null) {
         UIUtils.setLoadingViewVisibility(loading, 4);
      }

      // Only applyList is stored; invitedList is final, so its field keeps the constructor value
      // even though the new invited list is rendered.
      this.applyList = applyList;
      this.stillInLineAdapter.setItems(StillInLineListHelper.buildItems(sourceType, applyList, invitedList));
      MultiGuestEventReporter.reportStillInLineShow(this.panelType, applyList, invitedList, this.dataChannel, this.sourceTag);
   }
}
