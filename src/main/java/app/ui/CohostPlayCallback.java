/*
 * Reports settings-page events for a cohost entity through PlayEntityUtilKt. On play start it
 * reports a successful show. On dismissal it resets the entity state and, if the flag is set,
 * reports the dismiss. Both reports need the entity's current task and element, and nothing is
 * reported if either is null. onSuccess does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.cohost.playentity.CohostEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class CohostPlayCallback implements CoHostInviteCallback {

    public final CohostEntity entity;

    @Override
    public void onPlayStart() {
        CohostEntity entity = this.entity;
        PlaybookTask playbookTask = entity.currentEntity;
        PlaybookPlayerControl playbookPlayerControl = entity.currentElement;
        if (playbookTask != null && playbookPlayerControl != null) {
            PlayEntityUtilKt.callbackSettingPageShowSuccess(entity, 2, playbookTask, playbookPlayerControl, true);
        }
    }

    public CohostPlayCallback(CohostEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onDismiss(boolean isDismiss) {
        // The state is reset to 0 before the flag is checked, so the reset happens on every
        // dismissal, even when no report is sent.
        entity.setState(0);
        if (isDismiss) {
            CohostEntity entity = this.entity;
            PlaybookTask playbookTask = entity.currentEntity;
            PlaybookPlayerControl playbookPlayerControl = entity.currentElement;
            if (playbookTask != null && playbookPlayerControl != null) {
                PlayEntityUtilKt.callbackSettingPageDismiss(entity, 2, playbookTask, playbookPlayerControl);
            }
        }
    }

    @Override
    public void onSuccess() {
    }
}
