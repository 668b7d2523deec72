/*
 * Push callback that chooses between two notice prompts from a shared comment state and then
 * clears that state. If the commented flag is set, it opens a notice screen whose panel type comes
 * from an experiment option. Otherwise, if the state is loaded and no digg is recorded for its
 * config, it shows a notice dialog, but only while another experiment is enabled. Both tryShow2
 * and onShownBack log the two flags and reset them to false, so a later call does nothing until
 * something sets them again.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.GuideOutPushUGNewExp;

public final class CommentHideTrigger implements PushCallback {
    public final CommentHideState state;
    public final String commentId;

    public CommentHideTrigger(CommentHideState state, String commentId) {
        this.state = state;
        this.commentId = commentId;
    }

    @Override
    public final void tryShow2() {
        int logLevel = LogConfig.level;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                .append("tryShow(comment_hide): commented(").append(state.commented).append("); digged(").append(state.loaded).append(')'));
        if (state.commented) {
            String panelType = AddOptionForGuidanceExp.getOption("comment");
            // When the experiment returns no option, the panel type falls back to "normal".
            if (panelType.length() == 0) panelType = "normal";
            // A null comment id is passed on as an empty string, so the params never carry null
            // for it.
            String commentId = this.commentId != null ? this.commentId : "";
            ExitEventParams params = new ExitEventParams(
                    panelType, commentId, "exit_comment",
                    "comment", "", "bottom", null, null, "social_338_comment", 4032
            );
            // The popup trigger id is set only when the logger config reports the "338" key as
            // enabled.
            if (AppLogger2.INSTANCE.getConfig().isEnabled("338")) {
                params.popupTriggerId = "social_338_comment";
            }
            InboxSettings.INSTANCE.openNoticeScreen(state.config, params);
        } else if (state.loaded && !CommentDiggChecker.hasDigged(state.config)) {
            if (GuideOutPushUGNewExp.isEnabled()) {
                String commentId = this.commentId != null ? this.commentId : "";
                ExitEventParams params = new ExitEventParams(
                        null, commentId, "exit_comment",
                        "like_comment", state.text, "bottom",
                        null, null, null, 8129
                );
                InboxSettings.INSTANCE.showNoticeDialog(state.config, params);
            }
        }
        // The reset runs on every path, including when neither branch fired, so stale flags cannot
        // trigger a prompt on a later call.
        state.commented = false;
        state.loaded = false;
    }

    @Override
    public final void onShownBack() {
        int logLevel = LogConfig.level;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                .append("System.onShownBack(comment_hide): commented(").append(state.commented).append("); digged(").append(state.loaded).append(')'));
        state.commented = false;
        state.loaded = false;
    }
}
