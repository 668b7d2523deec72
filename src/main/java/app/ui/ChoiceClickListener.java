/*
 * Click listener that forwards its choice to the view holder's ChoiceCallback.
 */
package app.ui;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final PlaybookChoice choice;
    public final TagViewHolder2 viewHolder;

    public ChoiceClickListener(PlaybookChoice playbookChoice, TagViewHolder2 tagViewHolder2) {
        this.choice = playbookChoice;
        this.viewHolder = tagViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        // A disabled choice swallows the click without any feedback. The holder's listener is read
        // at click time and is not captured at construction.
        if (!this.choice.disabled) {
            this.viewHolder.listener.onChoiceSelected(this.choice);
        }
    }
}
