/*
 * Two-argument callback that ignores both arguments and asks the DetailEmptyAssem to add its empty
 * item for the captured view, only while the view model's isEmpty() returns false.
 */
package app.ui;

import X._0mlQ;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateRefresh extends _0mlQ implements Function2 {
    public final DetailEmptyAssem assem;
    public final View view;

    public EmptyStateRefresh(View view, DetailEmptyAssem detailEmptyAssem) {
        super(2);
        this.assem = detailEmptyAssem;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: isEmpty() true leaves everything untouched; false calls addEmptyItem; Unit is
        // returned either way.
        if (!assem.getVm51().isEmpty()) {
            assem.addEmptyItem(view);
        }
        return Unit.INSTANCE;
    }
}
