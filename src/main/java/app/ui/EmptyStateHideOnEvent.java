/*
 * Two-argument callback for a DetailEmptyAssem that hides the captured view and clears the error
 * item of the view model's list manager whenever its second argument is non-null.
 */
package app.ui;

import X._0mlQ;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateHideOnEvent extends _0mlQ implements Function2 {
    public final View view;
    public final DetailEmptyAssem assem;

    public EmptyStateHideOnEvent(View view, DetailEmptyAssem detailEmptyAssem) {
        super(2);
        this.view = view;
        this.assem = detailEmptyAssem;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is never read; a null second argument makes the call a no-op apart
        // from returning Unit.
        if (obj2 != null) {
            // 8 is the value of View.GONE.
            ViewUtils5.setVisibility(8, view);
            PostFeed listManager = assem.getVm51().commentListManager;
            // commentListManager may be null, in which case only the view is hidden.
            if (listManager != null) {
                listManager.removeErrorItem();
            }
        }
        return Unit.INSTANCE;
    }
}
