/*
 * Click handler for the avatar tile's action icon that retries a generation task and switches the
 * tile to its in-progress look. Nothing happens unless the task exists and reports canRetry(). A
 * restart happens only while its creating flag is set. The view swap happens on every click that
 * passes the first check.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class AvatarActionClickListener implements View.OnClickListener {

    /**
     * Task to retry; when null, clicks do nothing.
     */
    public final AvatarGenerateTask panel;
    public final ScalableTextView2 titleView;
    public final CircleProgressView5 progressView;
    public final LiveIconView iconView;
    public final ScalableTextView2 subtitleView;

    public AvatarActionClickListener(AvatarGenerateTask panel,
                                      ScalableTextView2 titleView,
                                      CircleProgressView5 progressView,
                                      LiveIconView iconView,
                                      ScalableTextView2 subtitleView) {
        this.panel = panel;
        this.titleView = titleView;
        this.progressView = progressView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onClick(View view) {
        AvatarGenerateTask task = this.panel;
        if (task != null && task.canRetry()) {
            AvatarGenerateTask target = this.panel;
            // creating is cleared before startGenerate(), so a second click restarts nothing until
            // the flag is set true again.
            if (target.creating && target.canRetry()) {
                target.creating = false;
                target.startGenerate();
            }

            // This runs whenever the outer canRetry() check passed, even if no restart happened:
            // title and progress are shown with visibility 0 (View.VISIBLE), and icon and subtitle
            // are hidden.
            ScalableTextView2 textView = this.titleView;
            if (textView != null) {
                ViewVisibility4.setVisibility(0, textView);
            }

            CircleProgressView5 progress = this.progressView;
            if (progress != null) {
                ViewVisibility4.setVisibility(0, progress);
            }

            View icon = this.iconView;
            ViewHider.hide(icon);

            View subtitle = this.subtitleView;
            if (subtitle != null) {
                ViewHider.hide(subtitle);
            }
        }
    }
}
