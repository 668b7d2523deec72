/*
 * setVolume handles the setting page's shown event and setSpeed handles its dismissal. Each
 * branches on type 1 or 2 and logs stateId and type first. On a type-2 show, the pending callback
 * in callbackRef fires once with true and the holder is then emptied. A dismissal closes the guest
 * service's detail dialog for type 1, or reopens it for the active play id for type 2. The other
 * callbacks only log or do nothing.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.guest.PlaybookGuestService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;

/**
 * 玩法设置页事件监听。
 * 监听设置页的显示成功与关闭，按类型分别处理。
 */
public final class PlaybookGuestSettingListener implements PlaybookSettingPageListener {

    public final PlaybookGuestService guestService;
    /**
     * Holder shared with whoever created this listener; clearing its element here is visible to
     * every other holder of the same ObjectRef.
     */
    public final ObjectRef<Function1<Boolean, Unit>> callbackRef;
    /**
     * Only the task's name is used, as the logged source when dialogs are closed.
     */
    public final PlaybookTask task;

    public PlaybookGuestSettingListener(PlaybookGuestService guestService, ObjectRef<Function1<Boolean, Unit>> callbackRef, PlaybookTask task) {
        this.guestService = guestService;
        this.callbackRef = callbackRef;
        this.task = task;
    }

    @Override
    public final void start() {
        // no-op
    }

    @Override
    public final void pause() {
        // no-op
    }

    @Override
    public final void stop() {
        // no-op
    }

    @Override
    public final void release() {
        // no-op
    }

    @Override
    public final void setPosition(long position) {
        // no-op
    }

    @Override
    public final void onSave(String activeId, long stateId) {
        // no-op
    }

    @Override
    public final void setSpeed(int type, long stateId) {
        String tag = PlayKeyUtils.buildPlayKey(0, "PlaybookGuestService");
        String message = StringBuilderPool.release(StringBuilderPool.obtain()
                .append("onSettingPageDismiss stateId:").append(stateId).append(" type:").append(type));
        // Stays null unless type is 2 and an active playbook exists; null means no dialog is
        // reopened.
        Long playId = null;
        LinkMicALogger.iWithDefaults(12, tag, message, null, null);
        if (type == 1) {
            // 关闭当前打开的弹窗
            PlaybookGuestService service = this.guestService;
            String source = this.task.name;
            LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookGuestService"),
                    StringBuilderPool.release(StringBuilderPool.obtain().append("closeAllDialog source:").append(source)),
                    null, null);
            // Closes any open detail dialog and always drops the reference, so a later type-2
            // dismissal can open a fresh one.
            LiveSheetFragment fragment = service.detailDialog;
            if (fragment != null) {
                fragment.close(1);
            }
            service.detailDialog = null;
        } else if (type == 2) {
            // Type 2 reads the play id through view model, LiveData and its value; any missing
            // link leaves playId null.
            BasePlaybookViewModel viewModel = this.guestService.viewModel;
            if (viewModel != null) {
                LiveData playbookData = viewModel.activePlaybookData;
                if (playbookData != null) {
                    ActivePlaybook active = (ActivePlaybook) playbookData.getValue();
                    if (active != null) {
                        playId = active.playId;
                    }
                }
            }
            Logger26.log("PlaybookGuestDetailDialog",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("onSettingPageDismiss playId:").append(playId)));
            // 详情弹窗未打开时重新打开
            if (playId != null) {
                PlaybookGuestService service = this.guestService;
                // Reopens only when no detail dialog is currently tracked, so an already open
                // dialog is not duplicated.
                if (service.detailDialog == null) {
                    service.showDetailDialog(playId, "settingPageDismiss");
                }
            }
        }
    }

    @Override
    public final void onTaskSaved(long stateId, String activeId, boolean fromUser) {
        // Only logs; none of the parameters are used.
        LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookGuestService"), "clickTask onSuccess", null, null);
    }

    @Override
    public final void setVolume(int type, long stateId) {
        LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookGuestService"),
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("onSettingPageShowSuccess stateId:").append(stateId).append(" type:").append(type)),
                null, null);
        // Type 1 just notifies the service; types other than 1 and 2 are logged and otherwise
        // ignored.
        if (type == 1) {
            this.guestService.onSettingPageShown();
        } else if (type == 2) {
            // The callback fires with true before the service is notified, and the holder is
            // emptied afterwards so a repeated type-2 event does not fire it again.
            Function1<Boolean, Unit> callback = this.callbackRef.element;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
            this.guestService.onSettingPageShown();
            this.callbackRef.element = null;
        }
    }
}
