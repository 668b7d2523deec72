/*
 * Adapts a DefaultCommentPageContainerFragment to CommentPageCallbacks. Expanding and collapsing
 * follow the same three steps with different values. First they report a split value together with
 * the aweme, enterFrom and enterMethod read from the event context source. Then they write that
 * value into the event model of the context source, and finally they set the panel controller's
 * expanded flag. Dismissal goes to the fragment, and the collapsed notice goes to its host
 * context. Each nullable link is checked first, so a missing context, model, panel or host skips
 * only its own step.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.model.CommentEventModel;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentPageCallback implements CommentPageCallbacks {
    public final DefaultCommentPageContainerFragment fragment;

    public CommentPageCallback(DefaultCommentPageContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismissPage() {
        this.fragment.dismiss();
    }

    @Override
    public final void expandPage() {
        EventReporter41 tracker = EventReporter41.INSTANCE;
        String enterFrom = CommentContextSourceKt.enterFrom(this.fragment.getEventContextSource());
        String enterMethod = CommentContextSourceKt.enterMethod(this.fragment.getEventContextSource());
        Aweme aweme = CommentContextSourceKt.aweme(this.fragment.getEventContextSource());
        // expandPage uses 9 and collapsePage uses 6. In both, the report and the event model get
        // the same number, so the two stay in agreement.
        tracker.reportSplitPercent(9, aweme, enterFrom, enterMethod);

        CommentContextSource ctx = this.fragment.getContextSource();
        if (ctx != null) {
            CommentEventModel model = ctx.getEventModel();
            if (model != null) {
                model.setSplitPercent(9);
            }
        }

        // The expanded flag is set only after the report and the model update.
        CommentPanelController panel = this.fragment.getPanelController();
        if (panel != null) {
            panel.setExpanded(true);
        }
    }

    @Override
    public final void onPageCollapsed() {
        // hostContext is read directly from the field, so a null host drops the collapsed notice
        // without an error.
        CommentHostContext host = this.fragment.hostContext;
        if (host != null) {
            host.onCollapsed();
        }
    }

    @Override
    public final void collapsePage() {
        EventReporter41 tracker = EventReporter41.INSTANCE;
        String enterFrom = CommentContextSourceKt.enterFrom(this.fragment.getEventContextSource());
        String enterMethod = CommentContextSourceKt.enterMethod(this.fragment.getEventContextSource());
        Aweme aweme = CommentContextSourceKt.aweme(this.fragment.getEventContextSource());
        tracker.reportSplitPercent(6, aweme, enterFrom, enterMethod);

        CommentContextSource ctx = this.fragment.getContextSource();
        if (ctx != null) {
            CommentEventModel model = ctx.getEventModel();
            if (model != null) {
                model.setSplitPercent(6);
            }
        }

        CommentPanelController panel = this.fragment.getPanelController();
        if (panel != null) {
            panel.setExpanded(false);
        }
    }
}
