/*
 * Two-argument callback that ignores both arguments and branches on the view model's isEmpty():
 * when true it hides the captured view and drops the error item, otherwise it hands the view to
 * addEmptyItem.
 */
package app.ui;

import X._0mlQ;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateVisibilityUpdater extends _0mlQ implements Function2 {
    public final DetailEmptyAssem assem;
    public final View view;

    public EmptyStateVisibilityUpdater(View view, DetailEmptyAssem detailEmptyAssem) {
        super(2);
        this.assem = detailEmptyAssem;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        if (assem.getVm51().isEmpty()) {
            // 8 is the value of View.GONE.
            ViewUtils5.setVisibility(8, view);
            // The manager may be null; the view is hidden regardless, and only the removal is
            // skipped.
            PostFeed listManager = assem.getVm51().commentListManager;
            if (listManager != null) {
                listManager.removeErrorItem();
            }
        } else {
            assem.addEmptyItem(view);
        }
        return Unit.INSTANCE;
    }
}
