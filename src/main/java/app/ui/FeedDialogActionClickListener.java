/*
 * Click listener for the feed dialog: if the page state holds an action URL that passes hasText,
 * it dispatches that URL through IActionHandlerService with the anchor view's context, and in
 * every case it then dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;

public final class FeedDialogActionClickListener implements View.OnClickListener {
    public final SubSpaceFeedDialogFragment fragment;
    public final View anchorView;
    
    public FeedDialogActionClickListener(SubSpaceFeedDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }
    
    @Override
    public final void onClick(View v) {
        SpaceFeedState spaceFeedState = fragment.getPageState();
        if (spaceFeedState != null) {
            String actionUrl = spaceFeedState.actionUrl;
            // A null URL, or one hasText rejects, skips the dispatch but still reaches the dismiss
            // below.
            if (actionUrl != null && LiveUtilsKt.hasText(actionUrl)) {
                IActionHandlerService actionHandler = ServiceLocator26.getService(IActionHandlerService.class);
                // The context comes from anchorView, not from the clicked view.
                Context context = this.anchorView.getContext();
                SpaceFeedState spaceFeedState2 = fragment.getPageState();
                // Page state is read again; if it or its URL is now null, "" is dispatched
                // instead.
                String actionUrl2 = "";
                if (spaceFeedState2 != null) {
                    String url = spaceFeedState2.actionUrl;
                    if (url != null) {
                        actionUrl2 = url;
                    }
                }
                actionHandler.handle(context, actionUrl2);
            }
        }
        fragment.dismissAllowingStateLoss();
    }
}
