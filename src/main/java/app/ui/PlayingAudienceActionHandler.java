package app.ui;

import Y.ActionConsumer4;
import Y.ErrorConsumer;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;
import com.bytedance.android.livesdk.userservice.UserService;

public final class PlayingAudienceActionHandler implements InviterSelectCallback {
    public final TakeStagePlayingManageAudienceFragment fragment;

    public PlayingAudienceActionHandler(TakeStagePlayingManageAudienceFragment takeStagePlayingManageAudienceFragment) {
        this.fragment = takeStagePlayingManageAudienceFragment;
    }

    @Override
    public final void onAction(PlayingPerformerItem playingPerformerItem, TakeStageInviterItem takeStageInviterItem) {
        switch (playingPerformerItem) {
            case SEND_GIFT:
                {
                    // The fragment is read through its AbsView type to reach the dialog field.
                    InteractDialogFragmentBaseContract$AbsView view = this.fragment;
                    IGiftService giftService = ServiceManager.getService(IGiftService.class);
                    if (giftService != null) {
                        giftService.openGiftDialog("gift");
                    }
                    InteractDialog dialog = view.dialog;
                    // With no dialog the code breaks out of the switch, which also ends the
                    // method.
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    break;
                }
            case WATCH_LIVE:
                {
                    TakeStagePlayingManageAudienceFragment audienceFragment = this.fragment;
                    TaskHandle task = audienceFragment.queryUserTask;
                    // A user query from an earlier tap may still be running
                    if (LiveUtilsKt.isFalse(task != null ? Boolean.valueOf(task.isDisposed()) : null)) {
                        // A second tap on the user already being looked up is logged and ignored,
                        // so the running query is kept.
                        if (audienceFragment.queryingUserId == takeStageInviterItem.userId) {
                            Logger.warn("TakeStagePlayingManageAudienceFragment",
                                    StringBuilderPool.release(StringBuilderPool.acquire().append("jumpWatchLive")
                                    .append(", jumpWatchLive, queryUserWithId is doing")));
                            break;
                        }
                        // Otherwise any earlier lookup for a different user is disposed before the
                        // new one starts.
                        TaskHandle previousTask = audienceFragment.queryUserTask;
                        if (previousTask != null) {
                            LiveUtilsKt.disposeSafely(previousTask);
                        }
                        // Cleared before reassignment, so the field does not keep a disposed task
                        // if starting the new query throws.
                        audienceFragment.queryUserTask = null;
                    }
                    // The id is recorded so that a repeat tap during this lookup matches the check
                    // above.
                    audienceFragment.queryingUserId = takeStageInviterItem.userId;
                    // observeOn moves both result and error delivery to the main thread, and the
                    // returned handle is kept for later disposal.
                    audienceFragment.queryUserTask = (TaskHandle) UserService.getInstance().user()
                            .queryUserWithId(takeStageInviterItem.userId, "CoHost_TakeTheStage_jumpWatchLive", "CoHost_TakeTheStage_jumpWatchLive")
                            .observeOn(AppSchedulers.mainThread())
                            .subscribe(new ActionConsumer4(audienceFragment, 265), new ErrorConsumer(1));
                    return;
                }
            default:
                break;
        }
    }
}
