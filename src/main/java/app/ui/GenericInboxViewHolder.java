/*
 * View holder for chat sessions whose bind does nothing, so the view keeps whatever it showed
 * before.
 */
package app.ui;

import android.view.View;

public final class GenericInboxViewHolder<VO extends ChatSession> extends SessionViewHolderBase<VO> {
    public GenericInboxViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(VO item) {
    }
}
