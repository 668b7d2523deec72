/*
 * Runs one of eleven UI and camera jobs, chosen by taskId, against a shared target and flag. Five
 * jobs build a rank sticker and put it into the room's DataChannel; the add methods behind them
 * differ only in target type, sticker type, id seed and position. In those five, a true flag marks
 * the sticker as auto-shown and suppresses the confirmation toast. The other jobs update a music
 * row's loading or playing state, a loop checkbox or a bookmark, or switch the camera torch
 * through applyTorch. Most jobs sit between TraceLogger begin and end calls with ignorable errors
 * swallowed; run$1 has no catch and run$5 has neither trace nor catch.
 */
package Y;

import app.ui.ViewHider;
import common.ToastUtils;
import app.ui.TraceLogger;
import common.ExceptionFilter;
import app.ui.TuxCheckBox;
import app.ui.RankCacheKeys;
import app.ui.OutreachGsonHolder;
import app.ui.MusicSelectAdapter;
import app.ui.MusicModelAdapter;
import app.ui.MusicItemActionHolder;
import app.ui.MusicItemViewHolder3;
import app.ui.MusicItemViewHolder4;
import common.CameraController;
import common.CameraInstance;
import common.CameraParamsUtil;
import common.RankStickerSettings;
import common.TeamRankStickerHolder;
import app.ui.ClassRankStickerManager;
import app.ui.DailyRankStickerManager;
import app.ui.HourlyRankStickerPresenter;
import app.ui.GameDailyRankStickerPresenter;
import app.ui.AnchorBookmarkView;

import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra;
import com.bytedance.android.livesdk.dataChannel.InsertStickerChannel;
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.choosemusic.cutpanel.CutMusicPanel;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS46S0110000_34 implements Runnable {
    /**
     * Picks one of run$0 to run$10 in run; any other value does nothing.
     */
    public final int taskId;
    /**
     * The cast depends on taskId: TeamRankStickerHolder (0), MusicModelAdapter (1), CutMusicPanel
     * (2), AnchorBookmarkView (3, 4), MusicSelectAdapter (5), CameraInstance (6),
     * ClassRankStickerManager (7), DailyRankStickerManager (8), GameDailyRankStickerPresenter (9)
     * and HourlyRankStickerPresenter (10).
     */
    public Object target;
    /**
     * For sticker jobs it means auto-shown. Otherwise it is the loading, loop, collected or
     * playing state, or the wanted torch state.
     */
    public boolean flag;
    /**
     * Leaves flag false, so with taskId 1 the loading state is set to false.
     */
    public ARunnableS46S0110000_34(MusicModelAdapter musicModelAdapter, int i) {
        this.taskId = i;
        this.target = musicModelAdapter;
        this.flag = false;
    }

    public ARunnableS46S0110000_34(Object target, boolean flag, int i) {
        this.taskId = i;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Inserts a class-rank sticker of type 11. A true flag gives showType "auto_show" and no
     * toast; a false flag gives "active_set" and shows the rank_sticker_added toast.
     */
    public final void addClassRankSticker() {
        RankStickerExtra rankStickerExtra = new RankStickerExtra();
        rankStickerExtra.rankType = RankTypeV2.CLASS.type;
        rankStickerExtra.showType = this.flag ? "auto_show" : "active_set";
        DataChannel roomInputChannel = ((ClassRankStickerManager) this.target).channel;
        // Starts from a sticker with default fields; only type, position, id and extra are filled
        // in below.
        RoomSticker roomSticker = new RoomSticker(false, null, null, 0, 0, 0, 0, "", "", 0, false, null, "", false, "", "", false);
        roomSticker.type = 11;
        // Each coordinate is the sum of two separately converted dp values, a 12 dp margin plus an
        // offset (81 dp across, 31 dp down), rather than one converted total.
        roomSticker.xPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(81);
        roomSticker.yPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(31);
        // The id is derived by alignId from a seed for each rank type: 1007 class, 1002 daily,
        // 1010 game daily, 1004 hourly and 1003 team.
        roomSticker.id = RankStickerSettings.alignId(1007L, RankTypeV2.CLASS);
        // The rank type and showType travel as JSON, produced with the shared Gson instance
        // through GsonProtectorUtils.
        roomSticker.extra = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rankStickerExtra);
        // Publishing on InsertStickerChannel hands the sticker to whatever observes the room's
        // channel.
        roomInputChannel.put(InsertStickerChannel.class, roomSticker);
        if (!this.flag) {
            ToastUtils.showMessage(R.string.rank_sticker_added);
        }
    }

    /**
     * Same steps as the class sticker, with sticker type 8 and the daily rank type.
     */
    public final void addDailyRankSticker() {
        RankStickerExtra rankStickerExtra = new RankStickerExtra();
        rankStickerExtra.rankType = RankTypeV2.DAILY.type;
        rankStickerExtra.showType = this.flag ? "auto_show" : "active_set";
        DataChannel roomInputChannel = ((DailyRankStickerManager) this.target).channel;
        RoomSticker roomSticker = new RoomSticker(false, null, null, 0, 0, 0, 0, "", "", 0, false, null, "", false, "", "", false);
        roomSticker.type = 8;
        roomSticker.xPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(81);
        roomSticker.yPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(31);
        roomSticker.id = RankStickerSettings.alignId(1002L, RankTypeV2.DAILY);
        roomSticker.extra = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rankStickerExtra);
        roomInputChannel.put(InsertStickerChannel.class, roomSticker);
        if (!this.flag) {
            ToastUtils.showMessage(R.string.rank_sticker_added);
        }
    }

    /**
     * Same steps as the class sticker, with sticker type 12 and the game-daily rank type.
     */
    public final void addGameDailyRankSticker() {
        RankStickerExtra rankStickerExtra = new RankStickerExtra();
        rankStickerExtra.rankType = RankTypeV2.GAME_DAILY.type;
        rankStickerExtra.showType = this.flag ? "auto_show" : "active_set";
        DataChannel roomInputChannel = ((GameDailyRankStickerPresenter) this.target).channel;
        RoomSticker roomSticker = new RoomSticker(false, null, null, 0, 0, 0, 0, "", "", 0, false, null, "", false, "", "", false);
        roomSticker.type = 12;
        roomSticker.xPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(81);
        roomSticker.yPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(31);
        roomSticker.id = RankStickerSettings.alignId(1010L, RankTypeV2.GAME_DAILY);
        roomSticker.extra = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rankStickerExtra);
        roomInputChannel.put(InsertStickerChannel.class, roomSticker);
        if (!this.flag) {
            ToastUtils.showMessage(R.string.rank_sticker_added);
        }
    }

    /**
     * Same steps as the class sticker, with sticker type 10 and the hourly rank type.
     */
    public final void addHourlyRankSticker() {
        RankStickerExtra rankStickerExtra = new RankStickerExtra();
        rankStickerExtra.rankType = RankTypeV2.HOURLY.type;
        rankStickerExtra.showType = this.flag ? "auto_show" : "active_set";
        DataChannel roomInputChannel = ((HourlyRankStickerPresenter) this.target).channel;
        RoomSticker roomSticker = new RoomSticker(false, null, null, 0, 0, 0, 0, "", "", 0, false, null, "", false, "", "", false);
        roomSticker.type = 10;
        roomSticker.xPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(81);
        roomSticker.yPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(31);
        roomSticker.id = RankStickerSettings.alignId(1004L, RankTypeV2.HOURLY);
        roomSticker.extra = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rankStickerExtra);
        roomInputChannel.put(InsertStickerChannel.class, roomSticker);
        if (!this.flag) {
            ToastUtils.showMessage(R.string.rank_sticker_added);
        }
    }

    /**
     * Inserts a team-rank sticker of type 9 and then clears rankCacheFlag. Unlike the other four,
     * its offset depends on the new-style setting.
     */
    public final void addRankSticker() {
        RankStickerExtra rankStickerExtra = new RankStickerExtra();
        rankStickerExtra.rankType = RankTypeV2.TEAM.type;
        rankStickerExtra.showType = this.flag ? "auto_show" : "active_set";
        DataChannel roomInputChannel = ((TeamRankStickerHolder) this.target).channel;
        RoomSticker roomSticker = new RoomSticker(false, null, null, 0, 0, 0, 0, "", "", 0, false, null, "", false, "", "", false);
        roomSticker.type = 9;
        // With the new style the offset is 12 plus 80 dp across and 12 plus 40 dp down; otherwise
        // it is 12 plus 60 and 12 plus 30.
        roomSticker.xPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(TeamRankStickerSetting.INSTANCE.getUseNewStyle() ? 80 : 60);
        roomSticker.yPosition = ViewHider.dpToPx(12) + ViewHider.dpToPx(TeamRankStickerSetting.INSTANCE.getUseNewStyle() ? 40 : 30);
        roomSticker.id = RankStickerSettings.alignId(1003L, RankTypeV2.TEAM);
        roomSticker.extra = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rankStickerExtra);
        roomInputChannel.put(InsertStickerChannel.class, roomSticker);
        RankCacheKeys.rankCacheFlag.set(false);
        if (!this.flag) {
            ToastUtils.showMessage(R.string.rank_sticker_added);
        }
    }

    /**
     * Sets the torch to flag only when it differs from the current flash mode, pausing autofocus
     * around the parameter change and restarting it afterwards.
     */
    public final void applyTorch() {
        boolean torchOn = this.flag;
        CameraController cameraController = ((CameraInstance) this.target).controller;
        Camera camera = cameraController.camera;
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                String flashMode;
                // The torch counts as on only for mode "on" or "torch". Null parameters or a null
                // mode count as off, so a request to turn the torch on goes ahead.
                boolean flashOn = parameters != null && (flashMode = parameters.getFlashMode()) != null
                        && ("on".equals(flashMode) || "torch".equals(flashMode));
                if (torchOn != flashOn) {
                    // Focus is cancelled before the new parameters are applied and restarted
                    // afterwards.
                    if (cameraController.autoFocus != null) {
                        cameraController.autoFocus.cancelFocus();
                    }
                    // The parameters are fetched again after focus is cancelled, and it is this
                    // fresh copy that is edited and written back.
                    Camera.Parameters parameters2 = cameraController.camera.getParameters();
                    CameraParamsUtil.setTorchFlag(parameters2, torchOn);
                    cameraController.camera.setParameters(parameters2);
                    if (cameraController.autoFocus != null) {
                        // Clears pending, then restarts focusing only if autofocus is enabled and
                        // not already running; a failed start resets focus instead.
                        cameraController.autoFocus.pending = false;
                        if (cameraController.autoFocus.enabled && !cameraController.autoFocus.focusing) {
                            try {
                                cameraController.autoFocus.camera.autoFocus(cameraController.autoFocus.callback);
                                cameraController.autoFocus.focusing = true;
                            } catch (RuntimeException e) {
                                cameraController.autoFocus.resetFocus();
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                // camera failures leave the torch state unchanged
            }
        }
    }

    /**
     * Adds the team sticker, swallowing ignorable errors.
     */
    public static final void run$0(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("TeamRankStickerCenter@ad4a.addSticker$addRunnable$1");
        try {
            task.addRankSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("TeamRankStickerCenter@ad4a.addSticker$addRunnable$1");
    }

    /**
     * Shows the loading state on the row at playPosition. It does nothing when no RecyclerView is
     * attached, or when no matching holder exists there, for example because the row is off-screen
     * and the lookup gives null.
     */
    public static final void run$1(ARunnableS46S0110000_34 task) {
        final MusicModelAdapter adapter = (MusicModelAdapter) task.target;
        final boolean load = task.flag;
        TraceLogger.begin("MusicAdapter@4345.playMusicAfterLoading$1L");
        if (adapter.recyclerView == null) {
            TraceLogger.end("MusicAdapter@4345.playMusicAfterLoading$1L");
            return;
        }
        RecyclerView.ViewHolder holder = adapter.recyclerView.findViewHolderForAdapterPosition(adapter.playPosition);
        if (holder instanceof MusicItemActionHolder) {
            ((MusicItemViewHolder3) holder).updateLoadingState(load, true);
        }
        TraceLogger.end("MusicAdapter@4345.playMusicAfterLoading$1L");
    }

    /**
     * Adds the hourly sticker, swallowing ignorable errors.
     */
    public static final void run$10(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("HourlyRankStickerCenter@74c7.addSticker$addRunnable$1");
        try {
            task.addHourlyRankSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HourlyRankStickerCenter@74c7.addSticker$addRunnable$1");
    }

    /**
     * Sets the loop checkbox to flag; a panel whose checkbox is null is left as it is.
     */
    public static final void run$2(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("CutMusicPanel@9796.setInitLoopState$1");
        try {
            final CutMusicPanel panel = (CutMusicPanel) task.target;
            TuxCheckBox checkBox = panel.loopCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(task.flag);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CutMusicPanel@9796.setInitLoopState$1");
    }

    /**
     * run$3 and run$4 do the same thing and differ only in their trace label.
     */
    public static final void run$3(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("MovieTokAnchorMaker@5959.bindData$2$updateCollectionStatus$1");
        try {
            final AnchorBookmarkView bookmarkView = (AnchorBookmarkView) task.target;
            final boolean collected = task.flag;
            bookmarkView.updateCollectedState(collected);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MovieTokAnchorMaker@5959.bindData$2$updateCollectionStatus$1");
    }

    public static final void run$4(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("BookAnchorMaker@51bd.bindData$2$updateCollectionStatus$1");
        try {
            final AnchorBookmarkView bookmarkView = (AnchorBookmarkView) task.target;
            final boolean collected = task.flag;
            bookmarkView.updateCollectedState(collected);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BookAnchorMaker@51bd.bindData$2$updateCollectionStatus$1");
    }

    /**
     * Marks the row at holderPosition as playing or not, passing true and the negated
     * showSimilarHeader. Any exception here goes straight to the caller.
     */
    public static final void run$5(ARunnableS46S0110000_34 task) {
        final MusicSelectAdapter adapter = (MusicSelectAdapter) task.target;
        boolean isPlaying = task.flag;
        if (adapter.recyclerView != null) {
            RecyclerView.ViewHolder holder = adapter.recyclerView.findViewHolderForAdapterPosition(adapter.holderPosition);
            if (holder instanceof MusicItemViewHolder4) {
                ((MusicItemViewHolder4) holder).setPlayingState(isPlaying, true, !adapter.showSimilarHeader);
            }
        }
    }

    /**
     * Switches the torch. applyTorch already absorbs camera RuntimeExceptions, so this catch sees
     * only other errors.
     */
    public static final void run$6(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("CameraInstance@2707.setTorch$1");
        try {
            task.applyTorch();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CameraInstance@2707.setTorch$1");
    }

    /**
     * Adds the class sticker, swallowing ignorable errors.
     */
    public static final void run$7(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("ClassRankStickerCenter@75bc.addSticker$addRunnable$1");
        try {
            task.addClassRankSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ClassRankStickerCenter@75bc.addSticker$addRunnable$1");
    }

    /**
     * Adds the daily sticker, swallowing ignorable errors.
     */
    public static final void run$8(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("DailyRankStickerCenter@a3bf.addSticker$addRunnable$1");
        try {
            task.addDailyRankSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DailyRankStickerCenter@a3bf.addSticker$addRunnable$1");
    }

    /**
     * Adds the game-daily sticker, swallowing ignorable errors.
     */
    public static final void run$9(ARunnableS46S0110000_34 task) {
        TraceLogger.begin("GameDailyRankStickerCenter@73ed.addSticker$addRunnable$1");
        try {
            task.addGameDailyRankSticker();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameDailyRankStickerCenter@73ed.addSticker$addRunnable$1");
    }


    @Override
    public final void run() {
        int i = taskId;
        switch (i) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            case 4:
                run$4(this);
                break;
            case 5:
                run$5(this);
                break;
            case 6:
                run$6(this);
                break;
            case 7:
                run$7(this);
                break;
            case 8:
                run$8(this);
                break;
            case 9:
                run$9(this);
                break;
            case 10:
                run$10(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // For example, taskId 6 gives "6_" followed by Object's default class@hash text.
        int i = taskId;

        return String.valueOf(i) + "_" + ARunnableS46S0110000_34.super.toString();

    }
}
