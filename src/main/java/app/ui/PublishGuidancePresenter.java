/*
 * Guidance handling for the publish flow. Hiding does nothing. Showing opens the notice screen on
 * the host with a push-guide parameter built from an experiment option and from an enter-from
 * value resolved from the last clicked view. The remaining fields are fixed.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp;

public final class PublishGuidancePresenter implements GuidanceAction {

    public final HostActivity host;

    public PublishGuidancePresenter(HostActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    public void hidePublishGuidance() {
    }

    @Override
    public void showPublishGuidance() {
        String str;
        String enterFrom = EnterFromResolver.resolve(ViewClickUtils.getLastClickTarget());
        String option = AddOptionForGuidanceExp.getOption("publish");
        // A null or empty option falls back to "normal".
        if (TextUtils.isEmpty(option)) {
            str = "normal";
        } else {
            str = option;
        }
        // The positional arguments fix the scene as "publish" and the position as "bottom", with
        // zero times and empty strings.
        InboxSettings.INSTANCE.openNoticeScreen(this.host, new GuideOutPushParam(str, enterFrom, "", "publish", "", "bottom", 0L, 0L, "", null, null, ""));
    }
}
