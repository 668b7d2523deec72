/*
 * Reports settings-page events for a match entity through PlayEntityUtilKt. Play start reports a
 * successful show when both the current task and element exist. Success calls callOnPlayReady and
 * needs only the task. Dismissal always resets the entity state to 0, and reports the dismiss when
 * the flag is set and both task and element exist.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class MatchPlayCallback implements CoHostInviteCallback {

    public final MatchEntity entity;

    @Override
    public void onPlayStart() {
        MatchEntity entity = this.entity;
        PlaybookTask playbookTask = entity.currentEntity;
        PlaybookPlayerControl playbookPlayerControl = entity.currentElement;
        if (playbookTask != null && playbookPlayerControl != null) {
            PlayEntityUtilKt.callbackSettingPageShowSuccess(entity, 2, playbookTask, playbookPlayerControl, true);
        }
    }

    @Override
    public void onSuccess() {
        MatchEntity entity = this.entity;
        PlaybookTask playbookTask = entity.currentEntity;
        if (playbookTask == null) return;
        // Only the task is required here, unlike the other reports. The element is passed as
        // found, so it may be null.
        PlayEntityUtilKt.callOnPlayReady(entity, null, playbookTask, entity.currentElement, true, false);
    }

    public MatchPlayCallback(MatchEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onDismiss(boolean isDismiss) {
        entity.setState(0);
        if (isDismiss) {
            MatchEntity entity = this.entity;
            PlaybookTask playbookTask = entity.currentEntity;
            PlaybookPlayerControl playbookPlayerControl = entity.currentElement;
            if (playbookTask != null && playbookPlayerControl != null) {
                PlayEntityUtilKt.callbackSettingPageDismiss(entity, 2, playbookTask, playbookPlayerControl);
            }
        }
    }
}
