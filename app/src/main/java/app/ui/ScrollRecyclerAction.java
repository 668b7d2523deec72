/*
 * Scrolls a RecyclerView found under a stored root view to a fixed adapter position, packaged as a
 * no-argument function that returns Unit.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollRecyclerAction extends Lambda implements Function0 {
    public final View view;

    public final int position;

    public ScrollRecyclerAction(int i, View view) {
        super(0);
        this.view = view;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.view;
        // The lookup result is cast straight to RecyclerView, so this id must name a RecyclerView
        // inside the root view.
        int i = com.ss.android.ugc.tiktok.lite.R.id.ekj;
        ((RecyclerView) view.findViewById(i)).scrollToPosition(this.position);
        return Unit.INSTANCE;
    }
}
