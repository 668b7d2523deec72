/*
 * Turns a dialog cancel into one of two actions chosen by kind. Kind 0 dismisses the dialog and
 * then runs the owner as an optional Runnable. Kind 1 logs a cancel event built from the owner
 * panel's view model. Other kinds do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.topic.review.panel.TopicReviewPanel;

import java.util.LinkedHashMap;

public class CancelHandler implements DialogInterface.OnCancelListener {
    // Selects which of the cancel behaviours below this instance runs.
    public final int kind;

    public Object owner;

    public CancelHandler(Object first, int kind) {
        this.kind = kind;
        owner = first;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
        case 0 : {
            onCancelForRunnable(this, dialogInterface);
            return;
        }
        case 1 : {
            onCancelForTopicReview(this, dialogInterface);
            return;
        }
        }
    }

    public static final void onCancelForRunnable(CancelHandler handler, DialogInterface dialogInterface) {
        // The dialog is dismissed before the callback runs, so the runnable sees it already
        // closed; a null owner only skips the callback.
        dialogInterface.dismiss();
        Runnable runnable = (Runnable) handler.owner;
        if (runnable != null) {
            runnable.run();
        }
    }

    public static final void onCancelForTopicReview(CancelHandler handler, DialogInterface it) {
        // Enter method, previous page and topic title are read from the view model's event
        // parameters by key, and a missing key yields null because LinkedHashMap.get returns null
        // for absent keys.
        TopicReviewLogger.logEvent(TopicReviewLogger.INSTANCE,
                (String) ((LinkedHashMap) ((TopicReviewPanel) handler.owner).getViewModel().eventParams).get("enter_method"),
                (String) ((LinkedHashMap) ((TopicReviewPanel) handler.owner).getViewModel().eventParams).get("previous_page"),
                CategoryResolver.resolve(((TopicReviewPanel) handler.owner).getViewModel().category),
                ((TopicReviewPanel) handler.owner).getViewModel().topicId,
                (String) ((LinkedHashMap) ((TopicReviewPanel) handler.owner).getViewModel().eventParams).get("topic_title"),
                null, "cancel", 321);
    }
}
