/*
 * Click handler for the try-again button that throttles retries and then reloads the playbook list
 * for the selected tag type.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookRetryClickListener implements View.OnClickListener {
    public final PlaybookPolymerizationDialog2 owner;

    @Override
    public void onClick(View v) {
        PlaybookPolymerizationDialog2.log("click btnTryAgain");
        // Ignore retries within the configured interval
        if (System.currentTimeMillis() - owner.lastRetryTime <= LinkMicPlaybookSetting.INSTANCE.getRetryInterval() * 1000L) {
            PlaybookPolymerizationDialog2.log("click btnTryAgain return as too often");
            ToastUtils.showToast(R.string.oym);
            return;
        }
        // The time is stored only for accepted clicks, so rejected clicks do not extend the wait.
        owner.lastRetryTime = System.currentTimeMillis();
        int tagType = owner.getSelectedTagType();
        PlaybookPolymerizationDialog2 dialog = owner;
        PlaybookAnchorViewModel vm = dialog.viewModel;
        // Without a view model the tag value falls back to 0, but the request is still sent.
        dialog.requestPlaybookList(
                false,
                tagType,
                vm != null ? vm.getTagTypeValue(tagType) : 0,
                false,
                null
        );
    }

    public PlaybookRetryClickListener(PlaybookPolymerizationDialog2 dialog) {
        this.owner = dialog;
    }
}
