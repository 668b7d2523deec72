/*
 * Zero-argument function that builds a new CommentListHolder around the captured view each time it
 * is invoked, which lets a caller create the holder lazily.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentHolderFactory extends Lambda implements Function0 {
    public final View view;

    public CommentHolderFactory(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return new CommentListHolder(this.view);
    }
}
