/*
 * Binds a CommentRowModel to its CommentView by setting the style and the comment data, and
 * forwards a weakly held listener when one is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;

import java.lang.ref.WeakReference;

public final class CommentViewHolder extends CommentModelViewHolder<CommentRowModel> {
    public final CommentView view;
    public final WeakReference<InternalEventListener> listenerRef;

    public CommentViewHolder(CommentView view) {
        super(view);
        this.view = view;
        // The listener is held only weakly, so this holder never keeps it alive.
        this.listenerRef = new WeakReference<>(null);
    }

    @Override
    public final void bind(CommentRowModel model) {
        // Comment style is set on every bind, so a recycled view drops the previous row's style.
        this.view.setCommentStyle(model.commentStyle && SettingModeOneK.isModeOne());
        // When the comment struct is null, setData is skipped and the view keeps whatever data it
        // was last given.
        CommentStruct struct = model.commentStruct;
        if (struct != null) {
            this.view.setData(struct);
        }
        // The listener is forwarded only while the weak reference still returns one.
        if (this.listenerRef.get() != null) {
            this.view.setOnInternalEventListener(this.listenerRef.get());
        }
    }
}
