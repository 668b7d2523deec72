/*
 * Hosts the emote picker inside an input panel and builds one of two views for it. When
 * FansClubEmotePanelStyleSetting is off and the data channel is not an anchor's, createView builds
 * an EmotePanelView; otherwise it builds an EmoteBarView and may reload subscription emotes.
 * onPanelStateChanged and updateEnterFrom repeat the same test to reach whichever view was built.
 * enterFrom, sendShowEventFirst and panelListener are read once at creation. refreshPanelMode
 * keeps the EmotePanelView input limit in step with anchorMode.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.level.FansClubEnableEmotePanelRequestUpdateSettings;
import com.bytedance.android.livesdk.livesetting.level.FansClubEnableLoadAllStickersSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import emotes.util.FansClubEmotePanelStyleSetting;

public final class EmotePanelWidget extends ActionHolder6 {
    /**
     * Set only by the EmotePanelView branch of createView; it stays null in the sticker branch.
     */
    public EmotePanelView emotePanelView;
    /**
     * Set only by the sticker branch of createView; it stays null when an EmotePanelView is built.
     */
    public EmoteBarView stickerPanelView;
    /**
     * Read once by createView and handed to the built view as its selection listener.
     */
    public EmotePanelListenerWrapper panelListener;
    public EmotePanelListener panelEventListener;
    public EmotePanelExtListener panelCallback;
    /**
     * Empty until updateEnterFrom runs; copied into the view at creation and pushed to it again on
     * each update.
     */
    public String enterFrom = "";
    /**
     * Holds the last show flag from onPanelStateChanged; when true, the view created next is told
     * to send its show event first.
     */
    public boolean sendShowEventFirst;

    public EmotePanelWidget(Context context, InputScene inputHolder) {
        super(context, inputHolder);
    }

    @Override
    public final void onAttach() {
        // Lets an EmotePanelView that is already built pick up the current anchorMode; with no
        // view yet, it does nothing.
        refreshPanelMode();
    }

    @Override
    public final View createView() {
        EmotePanelCallback panelCallback = new EmotePanelCallback(this);
        if (!FansClubEmotePanelStyleSetting.INSTANCE.getValue() && !LiveUtilsKt.isAnchor(this.dataChannel)) {
            Context context = this.hostContext;
            DataChannel dataChannel = this.dataChannel;
            boolean visible = this.panelVisible;
            EmotePanelListenerWrapper listener = this.panelListener;
            boolean sendShowEventBeforeSelect = this.sendShowEventFirst;
            String enterFrom = this.enterFrom;
            EmotePanelView panelView = new EmotePanelView(context, dataChannel);
            panelView.setOnEmojiSelectListener(listener);
            panelView.setEnterFrom(enterFrom);
            if (sendShowEventBeforeSelect) {
                panelView.setSendShowEventFirst(true);
            }
            panelView.initPanel(visible);
            // The 70dp value becomes the header's bottom padding and, when the header is hidden,
            // the root's bottom padding. With a visible header, the root's bottom padding copies
            // its top padding instead.
            int maxPadding = (int) DisplayUtils3.dp2px(70.0f);
            View rootView = panelView.rootView;
            if (rootView != null) {
                int i2 = maxPadding;
                int paddingLeft = rootView.getPaddingLeft();
                View roomView = panelView.rootView;
                int paddingTop = roomView.getPaddingTop();
                View roomView2 = panelView.rootView;
                int paddingRight = roomView2.getPaddingRight();
                View roomView3 = panelView.headerView;
                // A visibility of 0 is View.VISIBLE.
                if (roomView3 != null && roomView3.getVisibility() == 0) {
                    View roomView4 = panelView.rootView;
                    i2 = roomView4.getPaddingTop();
                }
                rootView.setPadding(paddingLeft, paddingTop, paddingRight, i2);
                View roomView5 = panelView.headerView;
                if (roomView5 != null) {
                    int paddingLeft2 = roomView5.getPaddingLeft();
                    View roomView6 = panelView.headerView;
                    int paddingTop2 = roomView6 != null ? roomView6.getPaddingTop() : 0;
                    View roomView7 = panelView.headerView;
                    roomView5.setPadding(paddingLeft2, paddingTop2, roomView7 != null ? roomView7.getPaddingRight() : 0, maxPadding);
                }
            }
            // Stored before refreshPanelMode, which acts only on emotePanelView.
            this.emotePanelView = panelView;
            refreshPanelMode();
            // The room owner may always send; others need both emote qualifications
            setInputEnabled(RoomFansClubUtils.isCurrentUserOwner() || (EmoteSubscriptionRules.isFansEmoteAllowed(false, LiveUtilsKt.getRoom(panelView.getDataChannel())) && EmoteSubscriptionRules.isSubEmoteAllowed(false, LiveUtilsKt.getRoom(panelView.getDataChannel()))));
            panelView.setEmoteSelectPanelCallback(panelCallback);
            return panelView;
        }
        Context context2 = this.hostContext;
        DataChannel dataChannel2 = this.dataChannel;
        Boolean bool = this.anchorMode;
        EmotePanelListenerWrapper listener2 = this.panelListener;
        boolean sendShowEventBeforeSelect2 = this.sendShowEventFirst;
        String enterFrom2 = this.enterFrom;
        // The sticker view takes the listener and the action callback in its constructor rather
        // than through setters.
        EmoteBarView stickerPanel = new EmoteBarView(context2, dataChannel2, bool, listener2, panelCallback);
        stickerPanel.setEnterFrom(enterFrom2);
        if (sendShowEventBeforeSelect2) {
            stickerPanel.setSendShowEventFirst(true);
        }
        // The room comes from the global data channel and may be null, and the owner is then null
        // too.
        Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        User owner = room == null ? null : room.getOwner();
        // Sub emotes reload only when the view's context yields a lifecycle owner and the
        // request-update setting is on.
        if (HostPageUtil.getLifecycleOwner(stickerPanel.getContext(), false) != null && FansClubEnableEmotePanelRequestUpdateSettings.INSTANCE.getValue()) {
            SubEmoteManager.useQualificationCheck = FansClubEnableLoadAllStickersSettings.INSTANCE.getValue();
            Resources resources = stickerPanel.getResources();
            SubscribeInfo subscribeInfo;
            String packageId;
            // Falls back to an empty package id when the room, owner, subscribe info or id is
            // missing, the same chain RoomFansClubUtils.getOwnerPackageId walks.
            if (owner == null || (subscribeInfo = owner.getSubscribeInfo()) == null || (packageId = subscribeInfo.packageId) == null) {
                packageId = "";
            }
            // Passes 0 as the room id when there is no room.
            SubEmoteManager.reloadSubEmotes(resources, packageId, stickerPanel.emoteState.fansClubOnly, UserService.getInstance().user().getCurrentUserId(), room != null ? room.getId() : 0L);
        }
        this.stickerPanelView = stickerPanel;
        // Has no effect on this view, since refreshPanelMode touches only emotePanelView.
        refreshPanelMode();
        return stickerPanel;
    }

    @Override
    public void onPanelStateChanged(String from, boolean show) {
        // Saved even when no view exists yet, so a view created later inherits the flag.
        this.sendShowEventFirst = show;
        // Same test as createView, so the call reaches the view that was built, while the other
        // field is null.
        if (FansClubEmotePanelStyleSetting.INSTANCE.getValue() || LiveUtilsKt.isAnchor(this.dataChannel)) {
            EmoteBarView emoteBarView = this.stickerPanelView;
            if (emoteBarView != null) {
                emoteBarView.onVisibilityChanged(show, this.animate);
                return;
            }
            return;
        }
        EmotePanelView emotePanelView = this.emotePanelView;
        if (emotePanelView != null) {
            emotePanelView.onPanelVisibilityChanged(show, this.animate);
        }
    }

    @Override
    public final void onDetach() {
        EmotePanelListenerWrapper emotePanelListenerWrapper = this.panelListener;
        if (emotePanelListenerWrapper != null) {
            emotePanelListenerWrapper.onPanelAttached(this);
        }
        EmotePanelExtListener emotePanelExtListener = this.panelCallback;
        if (emotePanelExtListener != null) {
            emotePanelExtListener.onCleared();
        }
    }

    @Override
    public final void onHide() {
        EmotePanelExtListener emotePanelExtListener = this.panelCallback;
        if (emotePanelExtListener != null) {
            emotePanelExtListener.onHide();
        }
    }

    /**
     * Writes inputLimit and refreshes the emotes only when the value changes. Example: anchorMode
     * true with inputLimit false sets it true and refreshes once; a second call returns at once.
     */
    public final void refreshPanelMode() {
        if (this.anchorMode) {
            EmotePanelView emotePanelView = this.emotePanelView;
            if (emotePanelView != null && !emotePanelView.inputLimit) {
                emotePanelView.inputLimit = true;
                emotePanelView.refreshEmotes();
                return;
            }
            return;
        }
        EmotePanelView emotePanelView2 = this.emotePanelView;
        if (emotePanelView2 != null && emotePanelView2.inputLimit) {
            emotePanelView2.inputLimit = false;
            emotePanelView2.refreshEmotes();
        }
    }

    public final void updateEnterFrom(String from, String eventSource) {
        String curEnterFrom;
        // If from equals "fans_sticker", the result is "fans_club_sticker" whatever eventSource
        // holds. Otherwise a blank eventSource gives "comment_panel_fans_club_icon", and any other
        // eventSource is used as is. Example: from "gift" with eventSource "" gives the icon
        // value.
        if (StringUtil.equalsOrBothEmpty(from, "fans_sticker")) {
            curEnterFrom = "fans_club_sticker";
        } else if (StringUtil.isBlank(eventSource)) {
            curEnterFrom = "comment_panel_fans_club_icon";
        } else {
            curEnterFrom = eventSource;
        }
        // Stored in the field first, so a view built later also receives it.
        this.enterFrom = curEnterFrom;
        EmotePanelView emotePanelView = this.emotePanelView;
        if (emotePanelView != null) {
            emotePanelView.setEnterFrom(curEnterFrom);
        }
        if (FansClubEmotePanelStyleSetting.INSTANCE.getValue() || LiveUtilsKt.isAnchor(this.dataChannel)) {
            EmoteBarView emoteBarView = this.stickerPanelView;
            if (emoteBarView != null) {
                emoteBarView.setEnterFrom(this.enterFrom);
                return;
            }
            return;
        }
        EmotePanelView emotePanelView2 = this.emotePanelView;
        if (emotePanelView2 != null) {
            emotePanelView2.setEnterFrom(this.enterFrom);
        }
    }
}
