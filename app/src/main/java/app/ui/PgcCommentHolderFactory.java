/*
 * Zero-argument function that builds a new PgcCommentListHolder from the captured view on each
 * invoke, which lets a holder be created on first use only.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PgcCommentHolderFactory extends Lambda implements Function0 {
    public final View view;

    public PgcCommentHolderFactory(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return new PgcCommentListHolder(this.view);
    }
}
