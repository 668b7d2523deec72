/*
 * A two-argument observer callback that ignores both arguments and queries the assem's view model
 * instead. When isEmpty() returns false it calls addEmptyItem with the stored view; otherwise it
 * does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// EmptyVisibilityObserver: adds the empty view to the assem unless the
// view model reports it as empty.

public final class EmptyVisibilityObserver extends Lambda implements Function2 {

    public final DetailEmptyAssem assem;
    public final View view;

    public EmptyVisibilityObserver(View view, DetailEmptyAssem assem) {
        super(2);
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final Object invoke(Object collection, Object ignored) {
        boolean hasItems = !this.assem.vm().isEmpty();
        if (hasItems) {
            this.assem.addEmptyItem(this.view);
        }
        // Unit is returned so the callback meets the Kotlin Function2 contract.
        return Unit.INSTANCE;
    }
}
