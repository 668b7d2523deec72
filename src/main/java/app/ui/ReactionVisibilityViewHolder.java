/*
 * Reaction holder that only changes the visibility of its root view. Both hide methods pass 4 and
 * both show methods pass 0 to ViewUtils5.setVisibility, while reset, updateReactions and
 * onViewDetachedFromWindow do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState;

public final class ReactionVisibilityViewHolder extends ReactionViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final View rootView;

    public ReactionVisibilityViewHolder(View view) {
        super(view);
        // rootView is the same view given to the superclass, kept here for the visibility calls.
        this.rootView = view;
    }

    @Override // app.ui.ReactionViewHolder
    public final void reset() {
    }

    @Override // app.ui.ReactionViewHolder
    public final void updateReactions(MessageReactionsState.ReactionList.Count count) {
    }

    @Override // app.ui.ReactionViewHolder
    public final void onViewDetachedFromWindow() {
    }

    @Override // app.ui.ReactionViewHolder
    public final void hideReactions() {
        // 4 is View.INVISIBLE's value. Reactions and actions share one view, so hiding either one
        // hides both, and the view keeps its layout space.
        ViewUtils5.setVisibility(4, this.rootView);
    }

    @Override // app.ui.ReactionViewHolder
    public final void hideActions() {
        ViewUtils5.setVisibility(4, this.rootView);
    }

    @Override // app.ui.ReactionViewHolder
    public final void showActions() {
        // 0 is View.VISIBLE's value; showActions and showReactions have the same effect on the
        // shared root view.
        ViewUtils5.setVisibility(0, this.rootView);
    }

    @Override // app.ui.ReactionViewHolder
    public final void showReactions() {
        ViewUtils5.setVisibility(0, this.rootView);
    }
}
