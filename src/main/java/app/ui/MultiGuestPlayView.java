/*
 * Declares the operations a multi-guest play screen offers its presenter: showing and hiding
 * panels, dialogs, previews, content and loading, updating per-guest audio, names and slots, and
 * reporting state such as muted, panel showing and view validity. It extends ViewContextProvider,
 * so each implementation also supplies a context, as the mute handler needs when it builds its
 * dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.link.PreviewDialogUICtrlCmd;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

import webcast.data.multi_guest_play.ShowContent;

public interface MultiGuestPlayView extends ViewContextProvider {
    void applyPanelConfig(PanelConfig panelConfig);

    void applyPreviewCommand(PreviewDialogUICtrlCmd previewDialogUICtrlCmd);

    void clearState();

    void dismissAll();

    void dismissDialog();

    void enableControls();

    ControlState getControlState();

    void hideContent();

    void hideLoading();

    void hidePanel();

    boolean isMuted();

    boolean isPanelShowing();

    boolean isViewValid();

    void onGuestRemoved(long j);

    void onLoadFailed(Throwable th);

    void refreshPanel();

    void resetPanel();

    void resetView();

    void setGuestAudio(int i, boolean z);

    void setLayoutState(PanelLayoutState panelLayoutState);

    void setPlayState(KaraokeErrorEvent2 karaokeErrorEvent);

    void setSpeakingEnabled(Boolean bool);

    void showConfirm();

    void showContent(ShowContent showContent);

    void showDialog(GuestDialogModel guestDialogModel);

    void showEmptyState();

    void showError();

    void showGuestId(long j);

    /**
     * The preview list is a raw List, so its element type is not checked at compile time.
     */
    void showPreview(List list, long j, boolean z, String str);

    void showToast(String str);

    void updateGuestName(long j, String str);

    void updatePlayers(List<LinkPlayerInfo> list);

    void updateSlot(int i, long j);
}
