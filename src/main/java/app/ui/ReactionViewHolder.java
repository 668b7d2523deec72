/*
 * Abstract RecyclerView holder declaring seven hooks for showing, hiding, resetting and updating
 * reaction and action UI. Subclasses supply every body, and a view adapter can drive any of them
 * through this one type.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState;

public abstract class ReactionViewHolder extends RecyclerView.ViewHolder {
    public abstract void hideActions();

    public abstract void hideReactions();

    public abstract void onViewDetachedFromWindow();

    public abstract void reset();

    public abstract void showActions();

    public abstract void showReactions();

    public abstract void updateReactions(MessageReactionsState.ReactionList.Count count);

    /**
     * Passes the item view to RecyclerView.ViewHolder, which rejects a null view.
     */
    public ReactionViewHolder(View view) {
        super(view);
    }
}
