/*
 * Handles the outcome of starting an interaction for one playbook task. On cancel it dispatches a
 * live-center dismiss event. On a result it may show a toast and may start the task again with a
 * live-center request. Both paths end by resetting the task's play rule when there is one.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookRuleCallback implements InteractionStartCallback {
    public final PlaybookAnchorServiceV2 service;
    public final Playbook playbook;
    public final PlaybookTask task;

    @Override
    public final void onCancel() {
        this.service.channel.dispatch(LiveCenterDismissEvent.class);
        PlayRule rule = this.task.playRule;
        if (rule != null) {
            rule.reset();
        }
    }

    @Override
    public final void onStartResult(boolean z, boolean z2) {
        // The two flags are independent: the toast and the new start can both run, or neither can.
        if (z) {
            ToastUtils.show(R.string.ww9);
        }
        if (z2) {
            PlaybookAnchorServiceV2 v = this.service;
            Playbook pb = this.playbook;
            AiPlaybookRequest request = new AiPlaybookRequest(0L, 0L, false, false, false, null, null, null, false, 0,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, -1);
            request.isFromLiveCenter = true;
            // The nested start gets IgnoreBooleanCallback instead of another PlaybookRuleCallback,
            // so its result does not trigger a further start from here.
            v.startPlaybookTask(pb, request, task, new IgnoreBooleanCallback());
        }
        PlayRule rule = this.task.playRule;
        if (rule != null) {
            rule.reset();
        }
    }

    public PlaybookRuleCallback(PlaybookAnchorServiceV2 v, Playbook playbook, PlaybookTask task) {
        this.service = v;
        this.playbook = playbook;
        this.task = task;
    }
}
