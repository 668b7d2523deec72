/*
 * Receives the outcome of one editor session for a playbook task and ties it back to the editor
 * view model and to the anchor service's sheet windows. A successful edit writes the returned
 * params into the task and applies the task to the editor model. Saves and cancels are logged
 * through PlaybookLogger with the time elapsed since startTime. When the editor reports it closed,
 * every sheet fragment the anchor service holds is hidden and flagged as hidden by the user, and
 * onHide shows them all again. Prepare and fail events are only logged, and retry does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.livesdk.entity.PlayRule;

import java.util.Collection;
import java.util.LinkedHashMap;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookEditCallback implements NoticeboardListener {
    /**
     * Start of the edit session in milliseconds since the epoch; each logged duration is
     * System.currentTimeMillis() minus this value.
     */
    public final long startTime;
    public final PlaybookTask task;
    public final BasePlaybookEditorViewModel editorViewModel;
    /**
     * Passed to PlaybookLogger as the activityId argument, so it must not be null, because
     * logFunctionCall calls length() on it.
     */
    public final String editParams;
    public final StageNode playbookItem;

    public PlaybookEditCallback(long j, PlaybookTask playbookTask, BasePlaybookEditorViewModel basePlaybookEditorViewModel, String str, StageNode stageNode) {
        this.startTime = j;
        this.task = playbookTask;
        this.editorViewModel = basePlaybookEditorViewModel;
        this.editParams = str;
        this.playbookItem = stageNode;
    }

    @Override
    public void onEditPrepared(long stateId, String str) {
        Logger19.iWithDefaults(12, "Editor_PlaybookEditorViewModel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onEditPrepared stateId=").append(stateId).append(" params=").append(str)), null, null);
    }

    @Override
    public void onEditFail(long stateId, String str) {
        Logger19.iWithDefaults(12, "Editor_PlaybookEditorViewModel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onEditFail stateId=").append(stateId).append(" failMessage=").append(str)), null, null);
    }

    @Override
    public void onSuccess(long stateId, String str, boolean showSaveButton) {
        Logger19.iWithDefaults(12, "Editor_PlaybookEditorViewModel", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onEditSuccess stateId=").append(stateId).append(" params=").append(str)), null, null);
        // The save is logged only when showSaveButton is set; errorCode 0 makes PlaybookLogger
        // emit a save event and a success feature-set event, plus a function-call event.
        if (showSaveButton) {
            PlayRule playRule = this.task.rule;
            Playbook playbook = this.editorViewModel.playbook;
            String str2 = this.editParams;
            PlaybookLogger.INSTANCE.logSave(playRule, playbook, 0L, "", "edit", str2, System.currentTimeMillis() - this.startTime, 0L, null, false);
        }
        // The task takes the new params before applyEdit, so the editor model receives the task
        // already updated with them.
        this.task.updateParams(str);
        this.editorViewModel.editorModel.applyEdit(this.playbookItem, this.task);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onCancel() {
        // A cancel is logged as a save with errorCode -1 and the message "edit cancel", which
        // PlaybookLogger turns into save and error events.
        PlaybookLogger.INSTANCE.logSave(this.task.rule, this.editorViewModel.playbook, -1L, "edit cancel", "edit", this.editParams, System.currentTimeMillis() - this.startTime, 0L, null, false);
    }

    @Override
    public void onCloseChanged(boolean closed) {
        // The show event is logged on every close change, whether closed is true or false.
        PlaybookLogger.INSTANCE.logShow(this.task.rule, this.editorViewModel.playbook, 0L, "edit", this.editParams, null, 0L, false);
        if (closed) {
            // The anchor service is looked up by the editor view model's data channel; if none is
            // found, no fragment is hidden.
            PlaybookAnchorServiceV2 playbookAnchorServiceV2 = PlaybookServiceLocator.get(this.editorViewModel.dataChannel);
            BasePlaybookSheetFragment basePlaybookSheetFragment = null;
            if (playbookAnchorServiceV2 == null) {
                return;
            }
            BasePlaybookSheetFragment basePlaybookSheetFragment2 = playbookAnchorServiceV2.sheetFragment;
            // The field is already typed BasePlaybookSheetFragment, so this instanceof test only
            // filters out null.
            if (!(basePlaybookSheetFragment2 instanceof BasePlaybookSheetFragment)) {
                basePlaybookSheetFragment2 = null;
            }
            if (basePlaybookSheetFragment2 != null) {
                // userWindowHidden is set before hideWindow on each fragment; onHide does not
                // reset it.
                basePlaybookSheetFragment2.userWindowHidden = true;
                basePlaybookSheetFragment2.hideWindow();
            }
            BasePlaybookSheetFragment basePlaybookSheetFragment3 = playbookAnchorServiceV2.secondaryFragment;
            if (!(basePlaybookSheetFragment3 instanceof BasePlaybookSheetFragment)) {
                basePlaybookSheetFragment3 = null;
            }
            if (basePlaybookSheetFragment3 != null) {
                basePlaybookSheetFragment3.userWindowHidden = true;
                basePlaybookSheetFragment3.hideWindow();
            }
            BasePlaybookSheetFragment basePlaybookSheetFragment4 = playbookAnchorServiceV2.tertiaryFragment;
            if (basePlaybookSheetFragment4 instanceof BasePlaybookSheetFragment) {
                basePlaybookSheetFragment = basePlaybookSheetFragment4;
            }
            if (basePlaybookSheetFragment != null) {
                basePlaybookSheetFragment.userWindowHidden = true;
                basePlaybookSheetFragment.hideWindow();
            }
            // fragmentsByKey must be a LinkedHashMap or this cast throws; its fragments are
            // visited in the map's insertion order, after the three fixed slots.
            for (BasePlaybookSheetFragment basePlaybookSheetFragment5 : (Collection<BasePlaybookSheetFragment>) ((LinkedHashMap) playbookAnchorServiceV2.fragmentsByKey).values()) {
                BasePlaybookSheetFragment basePlaybookSheetFragment6 = basePlaybookSheetFragment5 instanceof BasePlaybookSheetFragment ? basePlaybookSheetFragment5 : null;
                if (basePlaybookSheetFragment6 != null) {
                    basePlaybookSheetFragment6.userWindowHidden = true;
                    basePlaybookSheetFragment6.hideWindow();
                }
            }
        }
    }

    @Override
    public void onHide() {
        // With no anchor service for this data channel, nothing is shown again.
        PlaybookAnchorServiceV2 playbookAnchorServiceV2 = PlaybookServiceLocator.get(this.editorViewModel.dataChannel);
        if (playbookAnchorServiceV2 == null) {
            return;
        }
        BasePlaybookSheetFragment basePlaybookSheetFragment = playbookAnchorServiceV2.sheetFragment;
        if (!(basePlaybookSheetFragment instanceof BasePlaybookSheetFragment)) {
            basePlaybookSheetFragment = null;
        }
        if (basePlaybookSheetFragment != null) {
            basePlaybookSheetFragment.showWindow();
        }
        BasePlaybookSheetFragment basePlaybookSheetFragment2 = playbookAnchorServiceV2.secondaryFragment;
        if (!(basePlaybookSheetFragment2 instanceof BasePlaybookSheetFragment)) {
            basePlaybookSheetFragment2 = null;
        }
        if (basePlaybookSheetFragment2 != null) {
            basePlaybookSheetFragment2.showWindow();
        }
        BasePlaybookSheetFragment basePlaybookSheetFragment3 = playbookAnchorServiceV2.tertiaryFragment;
        if (!(basePlaybookSheetFragment3 instanceof BasePlaybookSheetFragment)) {
            basePlaybookSheetFragment3 = null;
        }
        if (basePlaybookSheetFragment3 != null) {
            basePlaybookSheetFragment3.showWindow();
        }
        for (BasePlaybookSheetFragment basePlaybookSheetFragment4 : (Collection<BasePlaybookSheetFragment>) ((LinkedHashMap) playbookAnchorServiceV2.fragmentsByKey).values()) {
            if (!(basePlaybookSheetFragment4 instanceof BasePlaybookSheetFragment)) {
                basePlaybookSheetFragment4 = null;
            }
            if (basePlaybookSheetFragment4 != null) {
                basePlaybookSheetFragment4.showWindow();
            }
        }
    }
}
