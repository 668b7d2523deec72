/*
 * Runs one of seven comment-screen UI actions, chosen by the kind given at construction. The
 * constructor stores an untyped target and a string, and run() dispatches on kind to a static
 * runner. That runner casts target to the type its action expects. Each runner wraps its work
 * between TraceSection.begin and end, catches any Throwable, and rethrows it unless
 * ExceptionFilter.shouldSwallow accepts it. A kind paired with the wrong target type therefore
 * fails with a ClassCastException, which goes through that same filter.
 */
package app.tasks;

import app.ui.AbilityHost;
import app.ui.AbilityProvider2;
import app.ui.ActivityResolver2;
import app.ui.ByteArrayEncoder;
import app.ui.EmojiAnimController;
import app.ui.ExceptionFilter;
import app.ui.PhotoCommentControl;
import app.ui.QuickPostProgressView;
import app.ui.TooltipPosition;
import app.ui.TopViewDirHolder;
import app.ui.ToastBuilder3;
import app.ui.TraceSection;
import app.ui.UpvoteRepository2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.DetailBottomFakeInput;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility;
import com.ss.android.ugc.tiktok.lite.R;

public class CommentUiRunnable implements Runnable {

    /**
     * Selects the action in run(). Values 0 to 6 each map to one runner, and any other value makes
     * run() do nothing.
     */
    public final int kind;
    /**
     * Receiver of the action, whose required type depends on kind: for example a View for kinds 2
     * and 3, a Context for kind 5 and a CommentImageModel for kind 4.
     */
    public Object target;
    /**
     * String argument of the action: the value given to removeUpvote, the announced text, the
     * cache key, the toast text, the emoji, or the id whose pending handler work is cleared.
     */
    public String text;

    public CommentUiRunnable(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: runShowRepostGuideTooltip(this); break;
            case 1: runClearPostProgress(this); break;
            case 2: runAnnounceAccessibility1(this); break;
            case 3: runAnnounceAccessibility2(this); break;
            case 4: runPreloadPhotoControlLocalData(this); break;
            case 5: runDisplayToast(this); break;
            case 6: runQuickEmojiClick(this); break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object identity string with kind, so runnables of different kinds
        // can be told apart in logs, e.g. "5_app.tasks.CommentUiRunnable@1a2b".
        return kind + "_" + super.toString();
    }

    public static final void runShowRepostGuideTooltip(CommentUiRunnable r) {
        TraceSection.begin("BaseCommentCell@3af4.tryShowRepostGuideTooltip$1");
        try {
            r.showRepostGuideTooltip();
        } catch (Throwable t) {
            // A swallowed throwable ends the action quietly and still reaches TraceSection.end; a
            // rethrown one leaves before it.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("BaseCommentCell@3af4.tryShowRepostGuideTooltip$1");
    }

    public final void showRepostGuideTooltip() {
        UpvoteRepository2 repo = UpvoteRepository2.shared;
        // The upvote state is dismissed before the tooltip is considered, and removeUpvote(text)
        // below runs even when no host or ability is found.
        repo.dismissUpvote();
        AbilityHost host = ((BaseCommentCell) target).getAbilityHost();
        if (host != null) {
            ICommentListAssemAbility ability = AbilityProvider2.resolveAbility(((BaseCommentCell) target).getFragment(), host);
            if (ability != null) {
                // The popup is anchored to the cell's itemView and placed above it.
                ability.showPopupMenu(((BaseCommentCell) target).itemView, R.string.r8h, TooltipPosition.TOP);
            }
        }
        repo.removeUpvote(text);
    }

    /**
     * Announces text on the target View, then sends a focus event; runAnnounceAccessibility2 does
     * exactly the same and differs only in its trace section name.
     */
    public static final void runAnnounceAccessibility1(CommentUiRunnable r) {
        TraceSection.begin("CommentAccessibilityDelegate@2ec5.performAccessibilityAction$1");
        try {
            ((View) r.target).announceForAccessibility(r.text);
            // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
            ((View) r.target).sendAccessibilityEvent(8);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("CommentAccessibilityDelegate@2ec5.performAccessibilityAction$1");
    }
    public static final void runAnnounceAccessibility2(CommentUiRunnable r) {
        TraceSection.begin("CommentAccessibilityDelegate@2ec5.performAccessibilityAction$2");
        try {
            ((View) r.target).announceForAccessibility(r.text);
            // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
            ((View) r.target).sendAccessibilityEvent(8);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("CommentAccessibilityDelegate@2ec5.performAccessibilityAction$2");
    }

    public static final void runPreloadPhotoControlLocalData(CommentUiRunnable r) {
        TraceSection.begin("CommentPhotoControlUtil@6f34.preloadPhotoControlLocalData$1");
        try {
            int timeCircle = PhotoCommentControl.timeCircleMillis;
            String info = PhotoCommentControl.resolveImageKey((CommentImageModel) r.target);
            String data;
            // Both steps must give non-null. An image with no resolvable key, or one whose
            // TopViewDirHolder encodes to null, leaves the cache untouched; otherwise the encoded
            // string is stored under text.
            if (info != null && (data = ByteArrayEncoder.encode(new TopViewDirHolder(info))) != null) {
                PhotoCommentControl.cacheLocalData(r.text, data);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("CommentPhotoControlUtil@6f34.preloadPhotoControlLocalData$1");
    }

    public static final void runDisplayToast(CommentUiRunnable r) {
        TraceSection.begin("CommentExceptionUtils@3bf8.displayToast$1");
        try {
            try {
                // Only a Context that resolves to an Activity gets a toast; otherwise nothing is
                // shown.
                Activity activity = ActivityResolver2.findActivity((Context) r.target);
                if (activity != null) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(activity);
                    toastBuilder.setText(r.text);
                    toastBuilder.show();
                }
            } catch (Exception ex) {
                // Exceptions from building or showing the toast are handed to Logger here, so only
                // non-Exception throwables reach the outer filter.
                Logger.throwException(ex);
            }
            
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("CommentExceptionUtils@3bf8.displayToast$1");
    }

    public static final void runQuickEmojiClick(CommentUiRunnable r) {
        TraceSection.begin("DetailBottomFakeInput@ad3e.onQuickEmojiClick$1");
        try {
            EmojiAnimController controller = ((DetailBottomFakeInput) r.target).emojiAnimController;
            // With no animation controller the quick emoji click is ignored.
            if (controller != null) {
                // fails on a null text before the emoji is played
                r.text.toString();
                controller.playEmoji(r.text);
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("DetailBottomFakeInput@ad3e.onQuickEmojiClick$1");
    }

    /**
     * Clears the post identified by text from the target view in order: pending handler work
     * first, then its config and state entries, then updateView so the view reflects the removal.
     */
    public final void clearPostProgress() {
        // target: QuickPostProgressView
        Iterable iterable = QuickPostProgressView.durationProgressMap.keySet();
        QuickPostProgressView view = (QuickPostProgressView) this.target;
        String id = text;
        for (Object x : iterable) {
            long l = ((Number)x).longValue();
            view.handler.removeCallbacksAndMessages(id);
        }
        ((QuickPostProgressView) target).postConfigMap.remove(text);
        ((QuickPostProgressView) target).postStateMap.remove(text);
        ((QuickPostProgressView) target).updateView();
    }

    public static final void runClearPostProgress(CommentUiRunnable r) {
        TraceSection.begin("LiveQuickPostProgressView@21a3.removePostConfigModel$2");
        try {
            r.clearPostProgress();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("LiveQuickPostProgressView@21a3.removePostConfigModel$2");
    }

}
