/*
 * Carries a target, a boolean and an index, and run() maps the index to one of four
 * comment-publishing handlers. Indexes 0 and 1 do the same thing: they pass the flag to
 * setLoading(loading, true) on the host's callbacks when there are any. Indexes 2 and 3 act only
 * when the flag is true: they look up an ICommentPageContainer through the view model's
 * abilityHost, then either pass an empty string to setAwemeId or call onCommentPageHidden.
 */
package Y;

import X.TraceSection;
import X.ExceptionFilter;
import X.AbilityHost;
import X.AbilityResolver;
import X.CommentPublishHolder;
import X.MusicDownloadCallbacks2;

import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer;

public class ARunnableS37S0110000_24 implements Runnable {
    public final int index;
    public Object target;
    public boolean flag;

    public ARunnableS37S0110000_24(Object target, boolean flag, int index) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    public static final void applyLoadingState(ARunnableS37S0110000_24 runnable) {
        // No trace section or catch here; a null callbacks object makes the call a no-op, and the
        // second argument is always true.
        CommentPublishHolder owner = (CommentPublishHolder) runnable.target;
        boolean loading = runnable.flag;
        MusicDownloadCallbacks2 dialog = owner.host.callbacks;
        if (dialog != null) {
            dialog.setLoading(loading, true);
        }
    }

    public static final void refreshLoadingState(ARunnableS37S0110000_24 runnable) {
        // The same body as the index-0 handler; the two indexes give the same result.
        CommentPublishHolder owner = (CommentPublishHolder) runnable.target;
        boolean loading = runnable.flag;
        MusicDownloadCallbacks2 dialog = owner.host.callbacks;
        if (dialog != null) {
            dialog.setLoading(loading, true);
        }
    }

    public static final void clearContainerAwemeId(ARunnableS37S0110000_24 runnable) {
        TraceSection.begin("CommentPublishViewModel@7f7.tryShowReminderDialog$1$1");
        try {
            // A false flag skips the whole lookup, so only the trace section is recorded.
            if (runnable.flag) {
                AbilityHost host = ((CommentPublishViewModel) runnable.target).abilityHost;
                if (host != null) {
                    // The container is resolved through AbilityResolver with a null third
                    // argument; a missing host or an unresolved container ends the handler
                    // quietly.
                    ICommentPageContainer container = AbilityResolver.getAbility(host, ICommentPageContainer.class, null);
                    if (container != null) {
                        container.setAwemeId("");
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("CommentPublishViewModel@7f7.tryShowReminderDialog$1$1");
    }

    public static final void notifyContainerHidden(ARunnableS37S0110000_24 runnable) {
        TraceSection.begin("CommentPublishViewModel@7f7.tryShowReminderDialog$1$2");
        try {
            // The same guard chain as the handler above: a true flag, a non-null host and a
            // resolved container are needed before onCommentPageHidden is called.
            if (runnable.flag) {
                AbilityHost host = ((CommentPublishViewModel) runnable.target).abilityHost;
                if (host != null) {
                    ICommentPageContainer container = AbilityResolver.getAbility(host, ICommentPageContainer.class, null);
                    if (container != null) {
                        container.onCommentPageHidden();
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("CommentPublishViewModel@7f7.tryShowReminderDialog$1$2");
    }

    @Override
    public final void run() {
        // Any index outside 0 to 3 falls to the default case and does nothing.
        switch (this.index) {
            case 0:
                applyLoadingState(this);
                break;
            case 1:
                refreshLoadingState(this);
                break;
            case 2:
                clearContainerAwemeId(this);
                break;
            case 3:
                notifyContainerHidden(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.index + "_" + super.toString();
    }
}
