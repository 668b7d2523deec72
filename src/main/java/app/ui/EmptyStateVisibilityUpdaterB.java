/*
 * Two-argument callback for the subscription package's DetailEmptyAssem that ignores both
 * arguments and branches on isEmpty(): when true it hides the captured view and removes the
 * loading row, otherwise it calls addEmptyItem.
 */
package app.ui;

import X._0mlQ;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateVisibilityUpdaterB extends _0mlQ implements Function2 {
    public final DetailEmptyAssem assem;
    public final View view;

    public EmptyStateVisibilityUpdaterB(View view, DetailEmptyAssem detailEmptyAssem) {
        super(2);
        this.assem = detailEmptyAssem;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        if (assem.getVm51().isEmpty()) {
            // 8 is the value of View.GONE.
            ViewUtils5.setVisibility(8, view);
            // The comment list may be null; the view is hidden regardless, and only the row
            // removal is skipped.
            SubSpaceCommentList commentList = assem.getVm51().commentList;
            if (commentList != null) {
                commentList.removeLoadingRow();
            }
        } else {
            assem.addEmptyItem(view);
        }
        return Unit.INSTANCE;
    }
}
