/*
 * Handles the show and hide callbacks of a PlaybookEditorDialog. When shown, it opens the AI
 * playbook list as a sheet through the fragment manager of the dialog's parent fragment. When
 * hidden, it turns off the view model's auto-start flag. It then shows a one-time dark tooltip
 * below the first icon in the title bar's end-icon group. The tooltip's once-only state is held in
 * the shared ConfigKeys.tooltipShown value.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookAIListFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookEditorActions implements PlaybookViewListener {
    public final PlaybookEditorDialog dialog;

    public PlaybookEditorActions(PlaybookEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewShown() {
        // Without a data channel no list fragment is created, because the fragment needs the
        // channel.
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            PlaybookAIListFragment fragment = new PlaybookAIListFragment(dataChannel, this.dialog.dialogOptions);
            Fragment parentFragment = this.dialog.getParentFragment();
            // Passes a null manager when the dialog has no parent fragment.
            PlaybookEditorUtils.showSheetFragment(parentFragment != null ? parentFragment.getParentFragmentManager() : null, fragment, "PlaybookAIListFragment");
        }
    }

    @Override
    public final void onViewHidden() {
        // Each link of the view model chain may be null; a missing link skips the reset but not
        // the tooltip logic.
        BasePlaybookEditorViewModel viewModel = this.dialog.getViewModel();
        if (viewModel != null) {
            AutoStartState autoStartState = viewModel.autoStartState;
            if (autoStartState != null) {
                MutableLiveData<Boolean> autoStartEnabled = autoStartState.autoStartEnabled;
                if (autoStartEnabled != null) {
                    // LiveData.setValue must run on the main thread, as these view callbacks do.
                    autoStartEnabled.setValue(Boolean.FALSE);
                }
            }
        }
        PlaybookEditorDialog playbookEditorDialog = this.dialog;
        ObservableValue<Boolean> tooltipShown = ConfigKeys.tooltipShown;
        // The tooltip on the first end icon is shown only once.
        if (!tooltipShown.getValue().booleanValue()) {
            PlaybookTitleBar titleBar = playbookEditorDialog.titleBar;
            if (titleBar != null) {
                ViewGroup endIconViewGroup = titleBar.getEndIconViewGroup();
                if (endIconViewGroup != null) {
                    View anchor = endIconViewGroup.getChildAt(0);
                    if (anchor != null) {
                        Context context = playbookEditorDialog.getContext();
                        if (context != null) {
                            // The flag is set only after the anchor and context are both found. A
                            // missing view therefore leaves the tooltip pending for a later hide.
                            tooltipShown.setValue(Boolean.TRUE);
                            TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
                            TooltipConfig config = tooltipBuilder.config;
                            config.anchorView = anchor;
                            config.position = TooltipPosition.BOTTOM;
                            tooltipBuilder.text = DisplayUtils3.getStringResource(R.string.wsy);
                            // Dark grey background, rgb(58, 58, 58).
                            tooltipBuilder.setBackgroundColor(Color.rgb(58, 58, 58));
                            // 8 dp is converted to pixels and rounded before it is used as the gap
                            // from the anchor.
                            int offset = RoundingUtils.roundToInt(DpConverter.dpToPx(8));
                            tooltipBuilder.config.offset = offset;
                            tooltipBuilder.build().show();
                        }
                    }
                }
            }
        }
    }
}
